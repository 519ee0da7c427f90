/*
 * Gathers a saved receipt for display in three nested value types: a Header with customer details
 * and totals, LineItems in a list, and SerialItems in each line's own list. The outer object
 * creates its header and an empty line list up front and offers no setters for them. So getHeader
 * and getLines never return null, and callers fill the returned objects in place. No total or line
 * value is computed here; every number is stored as a caller sets it.
 */
package app.receipt;

import app.model.TicketRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved receipt as the view screen shows it: the header with customer and totals, and the lines
 * with their serials. Built by ReceiptService.getReceiptDetail.
 */
public class Receipt {

    /**
     * A mutable bag of display values; each getter returns what its setter stored, and unset
     * Strings and the ticket read null.
     */
    public static class Header {
        private String subtitle;
        /**
         * Kept by reference to the caller's TicketRecord.
         */
        private TicketRecord ticket;
        private String customerName;
        private String customerCode;
        private String taxNumber;
        private String taxOffice;
        private String description;
        /**
         * Gross, discount, invoice discount, net, VAT and grand totals are independent doubles:
         * for example, grossTotal 100 and discountTotal 10 do not make netTotal 90 unless a caller
         * sets it so.
         */
        private double grossTotal;
        private double discountTotal;
        private double vatRate;
        private double invoiceDiscountTotal;
        private double netTotal;
        private double vatTotal;
        private double grandTotal;
        /**
         * A symbol string kept apart from the numbers; the totals themselves carry no currency.
         */
        private String currencySymbol;

        public String getSubtitle() { return subtitle; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
        public TicketRecord getTicket() { return ticket; }
        public void setTicket(TicketRecord ticket) { this.ticket = ticket; }
        public String getCustomerName() { return customerName; }
        public void setCustomerName(String customerName) { this.customerName = customerName; }
        public String getCustomerCode() { return customerCode; }
        public void setCustomerCode(String customerCode) { this.customerCode = customerCode; }
        public String getTaxNumber() { return taxNumber; }
        public void setTaxNumber(String taxNumber) { this.taxNumber = taxNumber; }
        public String getTaxOffice() { return taxOffice; }
        public void setTaxOffice(String taxOffice) { this.taxOffice = taxOffice; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public double getGrossTotal() { return grossTotal; }
        public void setGrossTotal(double grossTotal) { this.grossTotal = grossTotal; }
        public double getDiscountTotal() { return discountTotal; }
        public void setDiscountTotal(double discountTotal) { this.discountTotal = discountTotal; }
        /** The invoice-discount percent (FatAltIskO) shown beside its total. */
        public double getVatRate() { return vatRate; }
        public void setVatRate(double vatRate) { this.vatRate = vatRate; }
        public double getInvoiceDiscountTotal() { return invoiceDiscountTotal; }
        public void setInvoiceDiscountTotal(double invoiceDiscountTotal) { this.invoiceDiscountTotal = invoiceDiscountTotal; }
        public double getNetTotal() { return netTotal; }
        public void setNetTotal(double netTotal) { this.netTotal = netTotal; }
        public double getVatTotal() { return vatTotal; }
        public void setVatTotal(double vatTotal) { this.vatTotal = vatTotal; }
        public double getGrandTotal() { return grandTotal; }
        public void setGrandTotal(double grandTotal) { this.grandTotal = grandTotal; }
        public String getCurrencySymbol() { return currencySymbol; }
        public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }
    }

    /**
     * One receipt line with its quantity, stock, price, six discount values, stock balance and
     * serials.
     */
    public static class LineItem {
        private double quantity;
        /**
         * Stored only; the class never rounds quantity to this many places.
         */
        private int decimalPlaces;
        private int lineType;
        /**
         * lineNo and parentLineNo are plain ints, with no check that a parent number matches any
         * line's lineNo.
         */
        private int lineNo;
        private int parentLineNo;
        private String stockName;
        private String stockCode;
        private String unit;
        private double unitPrice;
        private String currency;
        /**
         * Not computed: quantity 3 at unitPrice 10.0 leaves lineTotal at 0 until a caller sets
         * 30.0 or another figure.
         */
        private double lineTotal;
        /**
         * The six discounts have getters only and are written together through setDiscounts, whose
         * arguments map in order to discount1 through discount6.
         */
        private double discount1, discount2, discount3, discount4, discount5, discount6;
        private double stockBalance;
        /**
         * Created empty with each line and never replaced, since there is no setter; serials are
         * added through the list that getSerials returns.
         */
        private List<SerialItem> serials = new ArrayList<>();

        public double getQuantity() { return quantity; }
        public void setQuantity(double quantity) { this.quantity = quantity; }
        public int getDecimalPlaces() { return decimalPlaces; }
        public void setDecimalPlaces(int decimalPlaces) { this.decimalPlaces = decimalPlaces; }
        public int getLineType() { return lineType; }
        public void setLineType(int lineType) { this.lineType = lineType; }
        public int getLineNo() { return lineNo; }
        public void setLineNo(int lineNo) { this.lineNo = lineNo; }
        public int getParentLineNo() { return parentLineNo; }
        public void setParentLineNo(int parentLineNo) { this.parentLineNo = parentLineNo; }
        public String getStockName() { return stockName; }
        public void setStockName(String stockName) { this.stockName = stockName; }
        public String getStockCode() { return stockCode; }
        public void setStockCode(String stockCode) { this.stockCode = stockCode; }
        public String getUnit() { return unit; }
        public void setUnit(String unit) { this.unit = unit; }
        public double getUnitPrice() { return unitPrice; }
        public void setUnitPrice(double unitPrice) { this.unitPrice = unitPrice; }
        public String getCurrency() { return currency; }
        public void setCurrency(String currency) { this.currency = currency; }
        public double getLineTotal() { return lineTotal; }
        public void setLineTotal(double lineTotal) { this.lineTotal = lineTotal; }
        public double getDiscount1() { return discount1; }
        public double getDiscount2() { return discount2; }
        public double getDiscount3() { return discount3; }
        public double getDiscount4() { return discount4; }
        public double getDiscount5() { return discount5; }
        public double getDiscount6() { return discount6; }
        /**
         * All six are overwritten on each call, so changing one discount means passing the other
         * five again.
         */
        public void setDiscounts(double d1, double d2, double d3, double d4, double d5, double d6) {
            discount1 = d1; discount2 = d2; discount3 = d3; discount4 = d4; discount5 = d5; discount6 = d6;
        }
        public double getStockBalance() { return stockBalance; }
        public void setStockBalance(double stockBalance) { this.stockBalance = stockBalance; }
        public List<SerialItem> getSerials() { return serials; }
    }

    /**
     * One serial of a line: direction, serial number and quantity, set only through the
     * constructor.
     */
    public static class SerialItem {
        private int direction;
        private String serialNo;
        private double quantity;

        public SerialItem(int direction, String serialNo, double quantity) {
            this.direction = direction;
            this.serialNo = serialNo;
            this.quantity = quantity;
        }

        /**
         * With no setters, a SerialItem keeps the values it was built with.
         */
        public int getDirection() { return direction; }
        public String getSerialNo() { return serialNo; }
        public double getQuantity() { return quantity; }
    }

    /**
     * Initialised here and never reassigned, so a new Receipt is an empty header with no lines.
     */
    private Header header = new Header();
    private List<LineItem> lines = new ArrayList<>();

    public Header getHeader() { return header; }
    public List<LineItem> getLines() { return lines; }
}
