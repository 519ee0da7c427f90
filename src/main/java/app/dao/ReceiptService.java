/*
 * Moves stock lines between the basket and stored receipts in both directions. addToBasket writes
 * a line with its serials and promotion lines into the basket tables. saveReceipt reads the basket
 * of one receipt type and customer and writes a header, one stock line per basket line and one
 * serial row per serial; it then moves the balances, clears that basket and recalculates the
 * customer's risk. moveFisToSepet and cancelFis both end in takeBack, which moves the balances the
 * other way and deactivates the header. The three callback methods report through a MessageLog,
 * cancelFis throws instead, and the read methods return their result; apart from countByType,
 * which uses the inherited handle, tables are reached through DAOs created per call.
 */
package app.dao;

import android.database.Cursor;

import app.auth.AppSession;
import app.auth.Direction;
import app.auth.EInvoiceType;
import app.auth.EsoApp;
import app.auth.LineType;
import app.auth.NetworkUtils;
import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.auth.StockAction;
import app.base.BaseDao;
import app.callback.ResultCallback;
import app.data.DateLabel;
import app.data.DocumentRecord;
import app.data.Invoice;
import app.data.InvoiceSummary;
import app.data.MessageLog;
import app.data.ReceiptTypeInfo;
import app.data.Shipment;
import app.database.EsoBayiDatabaseHelper;
import app.exception.PrintException;
import app.model.BasketItem;
import app.model.BasketSerial;
import app.model.Customer;
import app.model.EventRecord;
import app.model.FisModel;
import app.model.MeasureRecord;
import app.model.PriceRecord;
import app.model.Product;
import app.model.ScoreConfig;
import app.model.TicketRecord;
import app.receipt.Receipt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The receipt work of the customer and warehouse screens: a line into the basket (tSepet,
 * tSepetSeri), the basket saved as a receipt (tFisUstBilgi, tFisStokHareket, tFisStokSeriHareket)
 * with the stock and serial balances moved, a saved receipt read for viewing, moved back into the
 * basket or cancelled, and the receipt counts per type.
 *
 * DocumentRecord as saveReceipt reads it: version = receipt type id, recordNumber = cari id,
 * code = receipt no, notes = description, date = receipt date, status = return type id,
 * tags = the basket line ids, title/author/reference/category = e-waybill plate, driver TCKN,
 * driver first name, driver last name.
 */
public class ReceiptService extends BaseDao {

    /**
     * The helper is built from the session's context; the BaseDao constructor reads the user scope
     * now, and openReadable reads it again before each count.
     */
    public ReceiptService() {
        super(new EsoBayiDatabaseHelper(AppSession.getInstance().getContext()));
    }

    /** The current user's id, the argument of the queries' RefKayitKul=?. */
    private static String kullanici() {
        // This is the same value addBaseValues writes into RefKayitKul, so the count queries only
        // see rows inserted under the current user.
        return String.valueOf(AppSession.getInstance().getProfileLevel());
    }

    //region Sepet
    /**
     * Stores the line with its serials, then its promotion lines under it. A line already in the
     * basket is replaced with its promotion lines and serials.
     */
    public void addToBasket(Invoice invoice, List<Invoice> members, ResultCallback callback) {
        // Success is marked only after the main line and every promotion line are stored; an
        // exception from any save goes into the log, and the callback still runs exactly once.
        MessageLog log = new MessageLog();
        try {
            BasketItem line = invoice.getCompany();
            // The main line is stored first because its returned id becomes the parent basket id
            // of each promotion line.
            int lineId = saveBasketLine(invoice);
            if (members != null) {
                for (Invoice promo : members) {
                    // Promotion lines copy the main line's receipt type, customer, document number
                    // and date, so saveReceipt's findByType lookup, which selects by type and
                    // customer, also finds them.
                    promo.getCompany().setParentBasketId(lineId);
                    promo.getCompany().setReceiptTypeId(line.getReceiptTypeId());
                    promo.getCompany().setCustomerId(line.getCustomerId());
                    promo.getCompany().setDocumentNo(line.getDocumentNo());
                    promo.getCompany().setDocumentDate(line.getDocumentDate());
                    saveBasketLine(promo);
                }
            }
            // As ResultCallback reads it, setError(true) marks the operation as succeeded.
            log.setError(true);
            log.addLine("Kalem sepete eklendi.");
        } catch (Exception ex) {
            log.addException(ex);
        }
        callback.onResult(log);
    }

    private int saveBasketLine(Invoice invoice) {
        BasketDao basketDao = new BasketDao();
        BasketItem item = invoice.getCompany();
        // A line that is already stored (id > 0) has its row deleted and its id reset to 0, so
        // save stores it again as a new row.
        if (item.getId() > 0) {
            basketDao.deleteById(item.getId());
            item.setId(0);
        }
        int id = basketDao.save(item);
        // A result of 0 or less from save is not used as an id; the id is then taken from the
        // stored line with the same receipt type, customer, stock and line type, or stays 0 if
        // there is none.
        if (id <= 0) {
            BasketItem stored = basketDao.find(item.getReceiptTypeId(), item.getCustomerId(), item.getStockId(), item.getStockTypeId());
            id = stored != null ? stored.getId() : 0;
        }
        item.setId(id);
        BasketSerialDao serialDao = new BasketSerialDao();
        // The old serials of this basket id are removed before the outgoing and then the incoming
        // serials are inserted, so a replaced line does not keep its earlier serials.
        serialDao.deleteByBasketId(id);
        List<BasketSerial> serials = new ArrayList<>(invoice.getOutgoingLines());
        serials.addAll(invoice.getIncomingLines());
        for (BasketSerial serial : serials) {
            serial.setBasketId(id);
            serialDao.insert(serial);
        }
        return id;
    }
    //endregion

    //region Fiş kaydet
    public void saveReceipt(DocumentRecord record, ResultCallback callback) {
        MessageLog log = new MessageLog();
        try {
            int fisTipiId = record.getVersion();
            int cariId = record.getRecordNumber();
            TicketRecord ticket = ReceiptType.findEntryByCode(fisTipiId);
            BasketDao basketDao = new BasketDao();
            List<BasketItem> items = new ArrayList<>();
            for (BasketItem item : basketDao.findByType(fisTipiId, cariId)) {
                // With null tags the whole basket of this type and customer is saved; otherwise
                // only the listed ids are. For example, with basket ids 4, 5 and 6 and tags [4,
                // 6], only 4 and 6 are saved.
                if (record.getTags() == null || record.getTags().contains(item.getId())) {
                    items.add(item);
                }
            }
            // An empty selection returns before anything is written, and the log carries no
            // success mark.
            if (items.size() == 0) {
                log.addLine("Sepetinizde ürün bulunamadı. Lütfen ürün ekleyiniz.");
                callback.onResult(log);
                return;
            }
            List<BasketItem> anaKalemler = new ArrayList<>();
            for (BasketItem item : items) {
                // Only main lines (LineType.AnaKalem) go into the sale totals, so promotion and
                // other lines receive no prices.
                if (item.getStockTypeId() == LineType.AnaKalem.getCode()) anaKalemler.add(item);
            }

            Customer customer = cariId > 0 ? new CariDao().getById(cariId) : null;
            // Prices are computed only for the FisIs receipt group with a real customer. Otherwise
            // the totals come from an InvoiceSummary built on the customer, which is null when
            // cariId is 0 or less.
            boolean fiyatli = ticket.getReceiptGroup() == ReceiptGroup.FisIs && cariId > 0;
            InvoiceSummary totals = fiyatli ? EsoApp.buildSaleTotals(new Shipment(cariId, anaKalemler)) : new InvoiceSummary(customer);
            PriceRecord fatAltIsk = fiyatli ? new FatAltIskDao().findByCari(cariId) : null;
            DateLabel duzeltilen = basketDao.getInvoiceInfo(fisTipiId, cariId);
            // A record without a date is saved with the current time.
            Date tarih = record.getDate() != null ? record.getDate() : NetworkUtils.now();

            FisModel fis = new FisModel();
            fis.setCariId(cariId);
            fis.setTeslimCariId(cariId);
            fis.setFisTipiId(fisTipiId);
            fis.setIadeTipiId(record.getStatus());
            fis.setEBelgeTuruId(EsoApp.getEBelgeType(ticket, customer, totals.getTaxTotal()).getCode());
            fis.setFisNo(record.getCode());
            fis.setTarih(tarih);
            int vadeGunu = customer != null ? customer.getRank() : 0;
            fis.setVadeGunu(vadeGunu);
            // The due date is the receipt date plus the customer's rank in days. The long literal
            // matters: with int arithmetic, 25 days, which is 2,160,000,000 ms, would pass
            // Integer.MAX_VALUE (2,147,483,647). Without a customer the due date equals the
            // receipt date.
            fis.setVadeTarihi(new Date(tarih.getTime() + vadeGunu * 86400000L));
            // A basket filled from a saved receipt carries that receipt's number (see moveFisToSepet).
            fis.setDuzeltmeKaydi(duzeltilen.hasLabel());
            fis.setTeslimTarihi(tarih);
            // The salesperson is 0 when the session has no profile.
            fis.setPlasiyerId(AppSession.getInstance().getProfile() != null ? AppSession.getInstance().getProfile().getPlasiyerId() : 0);
            fis.setAciklama(record.getNotes());
            fis.setBrutToplam(totals.getOpeningBalance());
            fis.setIskontoToplam(totals.getClosingBalance());
            fis.setFatAltIskT(totals.getCreditTotal());
            fis.setNetToplam(totals.getNetBalance());
            fis.setKdvToplam(totals.getCashTotal());
            fis.setGenelToplam(totals.getTaxTotal());
            if (fatAltIsk != null) {
                fis.setFatAltIskOranTutarTipiId(fatAltIsk.getRateByte());
                fis.setFatAltIskO(fatAltIsk.getUnitPrice());
                fis.setFatAltIskKosulKalemIdList(fatAltIsk.getCurrency());
            }
            fis.setEIrsaliyePlaka(record.getTitle());
            fis.setEIrsaliyeSofor1Tckn(record.getAuthor());
            fis.setEIrsaliyeSofor1Adi(record.getReference());
            fis.setEIrsaliyeSofor1Soyadi(record.getCategory());
            fis.setYazdirildi(false);
            fis.setCevrimIci(!AppSession.getInstance().isEnabled());
            // A new receipt starts as not transferred and active. moveFisToSepet and cancelFis
            // refuse it once Aktarildi is set, and countByType counts only rows with Aktif=1.
            fis.setAktarildi(false);
            fis.setAktif(true);
            // The header is written first because its id links every stock line and serial row
            // written below.
            int fisId = new ReceiptHeaderDao().insert(fis);
            // If the header insert fails, the method returns before any line is written or any
            // balance moves.
            if (fisId <= 0) {
                log.addLine("Fiş kaydedilemedi.");
                callback.onResult(log);
                return;
            }

            double fatAltIskOrani = fatAltIsk != null ? fatAltIsk.getUnitPrice() : 0;
            StokFiyatDao fiyatDao = new StokFiyatDao();
            StokDao stokDao = new StokDao();
            // Maps each basket id to the stock line id written for it, so a child's parent basket
            // id can be turned into its parent's line id.
            Map<Integer, Integer> satirIdleri = new HashMap<>();
            // Main lines come first and the other lines follow in basket order. A main line's id
            // is therefore already in satirIdleri when its promotion lines look it up, and the
            // line numbers follow this same order.
            List<BasketItem> sirali = new ArrayList<>(anaKalemler);
            for (BasketItem item : items) {
                if (!sirali.contains(item)) sirali.add(item);
            }
            int siraNo = 0;
            FisStokHareketDao satirDao = new FisStokHareketDao();
            FisStokSeriHareketDao seriDao = new FisStokSeriHareketDao();
            for (BasketItem item : sirali) {
                MeasureRecord satir = new MeasureRecord();
                satir.setColumnCount(fisId);
                satir.setIndex(item.getStockTypeId());
                // A line without a parent, or whose parent was not written before it, gets 0 as
                // its parent line.
                Integer ustSatir = satirIdleri.get(item.getParentBasketId());
                satir.setGroupCount(ustSatir != null ? ustSatir : 0);
                satir.setLevel(item.getStockId());
                Product stok = stokDao.findById(item.getStockId());
                satir.setSliceCount(stok != null ? stok.getCategoryId() : 0);
                satir.setAngle(item.getQuantity());
                satir.setRatioValue(stok != null ? stok.getDepth() : 0);
                // Only main lines of a priced receipt with a totals entry for their basket id get
                // prices; every other line is written with quantity, stock and note only.
                InvoiceSummary.DiscountEntry toplam = fiyatli && item.getStockTypeId() == LineType.AnaKalem.getCode()
                        ? totals.findByCode(item.getId()) : null;
                if (toplam != null) {
                    ScoreConfig fiyat = fiyatDao.getPrice(item.getStockId(), cariId);
                    satir.setScaleX(fiyat.getMaximum());
                    satir.setScaleY(toplam.getUnitPrice());
                    satir.setOriginX(toplam.getDiscount1());
                    satir.setOriginY(toplam.getDiscount2());
                    satir.setOffsetX(toplam.getDiscount3());
                    satir.setOffsetY(toplam.getDiscount4());
                    satir.setWidthValue(toplam.getDiscount5());
                    satir.setHeightValue(toplam.getDiscount6());
                    satir.setLengthValue(toplam.getGrossAmount());
                    satir.setSkew(toplam.getDiscountAmount());
                    satir.setTilt(toplam.getNetAmount());
                    satir.setDepthValue(toplam.getTaxAmount());
                    // The invoice-level discount is applied as a percent of the line's net amount.
                    // For example, a net of 200 at a rate of 5 gives 200 * 5 / 100 = 10.
                    satir.setWeightValue(toplam.getNetAmount() * fatAltIskOrani / 100);
                    satir.setDensityValue(toplam.getTotal());
                    satir.setUnitCode(fiyat.getLabel());
                }
                satir.setNote(item.getDescription());
                // Line numbers start at 1 and follow the write order.
                satir.setLabel(++siraNo);
                int satirId = satirDao.insertFisStokHareket(satir);
                // The id is recorded right after the insert so that later lines in sirali can
                // point to this line as their parent.
                satirIdleri.put(item.getId(), satirId);
                if (item.getSerials() != null) {
                    for (BasketSerial seri : item.getSerials()) {
                        EventRecord seriSatiri = new EventRecord();
                        // Each serial row is keyed by both the header id and the id of the stock
                        // line it belongs to.
                        seriSatiri.setEndHour(fisId);
                        seriSatiri.setStartMinute(satirId);
                        seriSatiri.setEndMinute(seri.getDirectionId());
                        seriSatiri.setTitle(seri.getSerialNo());
                        seriSatiri.setWeight(seri.getQuantity());
                        seriSatiri.setLocation(seri.getDescription());
                        seriDao.insertFisStokSeriHareket(seriSatiri);
                    }
                }
            }

            // Balances move only after every row is written, and undo is false here; the basket of
            // this type and customer is then cleared and the customer's risk recalculated.
            moveBalances(ticket, sirali, false);
            basketDao.deleteByFisAndCari(fisTipiId, cariId);
            new CariRiskDao().updateCalculatedRisk(cariId);

            log.setError(true);
            // The new header id reaches the caller through the log's level.
            log.setLevel(fisId);
            log.addLine(record.getCode() + " numaralı " + ticket.getReceiptType().getLabel() + " başarıyla kaydedilmiştir.");
        } catch (Exception ex) {
            log.addException(ex);
        }
        callback.onResult(log);
    }

    /**
     * A receipt moves the stock and serial balances by its direction (orders move nothing); with
     * undo the other way, for a receipt that is cancelled or taken back into the basket.
     */
    private void moveBalances(TicketRecord ticket, List<BasketItem> items, boolean undo) {
        ReceiptType type = ticket.getReceiptType();
        // Order receipt types return here, so they change neither stock nor serial balances.
        if (type == ReceiptType.MusteriSiparisi || type == ReceiptType.SaticiSiparisFisi) return;
        StockBalanceStore balanceStore = new StockBalanceStore();
        StokSeriDao serialStore = new StokSeriDao();
        for (BasketItem item : items) {
            // The stock balance moves only for Cikis and Giris directions; for any other direction
            // only the serials move.
            if (ticket.getDirection() == Direction.Cikis || ticket.getDirection() == Direction.Giris) {
                // dus is the direction XOR undo. A saved Cikis receipt decreases the balance and
                // undoing it increases it; a saved Giris receipt increases it and undoing it
                // decreases it.
                boolean dus = (ticket.getDirection() == Direction.Cikis) != undo;
                balanceStore.updateBalance(dus ? StockAction.BAKIYEDEN_DUS : StockAction.BAKIYEYE_EKLE, item.getStockId(), item.getQuantity());
            }
            if (item.getSerials() != null) {
                for (BasketSerial seri : item.getSerials()) {
                    // Serials follow their own direction id, not the receipt's, so one receipt can
                    // move serials both in and out.
                    boolean dus = (seri.getDirectionId() == Direction.Cikis.getCode()) != undo;
                    serialStore.updateSeriBalance(dus ? StockAction.BAKIYEDEN_DUS : StockAction.BAKIYEYE_EKLE, item.getStockId(), seri.getSerialNo(), seri.getQuantity());
                }
            }
        }
    }
    //endregion

    //region Kayıtlı fiş
    /** The lines of a saved receipt as basket lines (id = line id, parent = parent line id), serials filled. */
    private List<BasketItem> readLines(FisModel fis) {
        List<BasketItem> lines = new ArrayList<>();
        FisStokSeriHareketDao seriDao = new FisStokSeriHareketDao();
        for (MeasureRecord satir : new FisStokHareketDao().findByFisUstBilgiId(fis.getFisUstBilgiId())) {
            BasketItem item = new BasketItem();
            // The id holds the stored line id and the parent holds the parent line id, not basket
            // ids; moveFisToSepet uses this to rebuild the parent links as basket ids.
            item.setId(satir.getRowCount());
            item.setParentBasketId(satir.getGroupCount());
            item.setStockTypeId(satir.getIndex());
            item.setReceiptTypeId(fis.getFisTipiId());
            item.setCustomerId(fis.getCariId());
            item.setStockId(satir.getLevel());
            item.setQuantity(satir.getAngle());
            item.setDescription(satir.getNote());
            item.setDocumentNo(fis.getFisNo());
            item.setDocumentDate(fis.getTarih());
            item.setSerials(new ArrayList<BasketSerial>());
            // Serial rows are read per header and line, the same key saveReceipt wrote them with.
            for (EventRecord seriSatiri : seriDao.findFisStokSeriHareketList(fis.getFisUstBilgiId(), satir.getRowCount())) {
                BasketSerial seri = new BasketSerial();
                seri.setDirectionId(seriSatiri.getEndMinute());
                seri.setSerialNo(seriSatiri.getTitle());
                seri.setQuantity(seriSatiri.getWeight());
                seri.setDescription(seriSatiri.getLocation());
                item.getSerials().add(seri);
            }
            lines.add(item);
        }
        return lines;
    }

    public Receipt getReceiptDetail(int fisId) {
        Receipt receipt = new Receipt();
        FisModel fis = new ReceiptHeaderDao().findById(fisId);
        // If the header is missing, the result has the current mode as its ticket, a not-found
        // subtitle and no lines.
        if (fis == null) {
            receipt.getHeader().setTicket(AppSession.getInstance().getCurrentMode());
            receipt.getHeader().setSubtitle("Fiş bulunamadı.");
            return receipt;
        }
        TicketRecord ticket = ReceiptType.findEntryByCode(fis.getFisTipiId());
        Receipt.Header header = receipt.getHeader();
        header.setTicket(ticket);
        header.setSubtitle(ticket.getReceiptType().getLabel() + ": " + fis.getFisNo() + " - " + NetworkUtils.formatDate(fis.getTarih()));
        Customer customer = fis.getCariId() > 0 ? new CariDao().getById(fis.getCariId()) : null;
        if (customer != null) {
            header.setCustomerName(customer.getStreet());
            header.setCustomerCode(customer.getDistrict());
            header.setTaxNumber(customer.getTaxNumber());
            header.setTaxOffice(customer.getIdNumber());
        }
        header.setDescription(fis.getAciklama());
        header.setGrossTotal(fis.getBrutToplam());
        header.setDiscountTotal(fis.getIskontoToplam());
        header.setVatRate(fis.getFatAltIskO());
        header.setInvoiceDiscountTotal(fis.getFatAltIskT());
        header.setNetTotal(fis.getNetToplam());
        header.setVatTotal(fis.getKdvToplam());
        header.setGrandTotal(fis.getGenelToplam());
        header.setCurrencySymbol(AppSession.getInstance().getDefaultCurrency());

        StokDao stokDao = new StokDao();
        StockBalanceStore balanceStore = new StockBalanceStore();
        FisStokSeriHareketDao seriDao = new FisStokSeriHareketDao();
        for (MeasureRecord satir : new FisStokHareketDao().findByFisUstBilgiId(fisId)) {
            Receipt.LineItem line = new Receipt.LineItem();
            line.setLineNo(satir.getRowCount());
            line.setParentLineNo(satir.getGroupCount());
            line.setLineType(satir.getIndex());
            // The stock id serves as the code until a stock record is found, and it is then
            // replaced by that record's value.
            line.setStockCode(String.valueOf(satir.getLevel()));
            line.setQuantity(satir.getAngle());
            line.setUnitPrice(satir.getScaleY());
            line.setLineTotal(satir.getDensityValue());
            line.setDiscounts(satir.getOriginX(), satir.getOriginY(), satir.getOffsetX(),
                    satir.getOffsetY(), satir.getWidthValue(), satir.getHeightValue());
            line.setCurrency(AppSession.getInstance().getDefaultCurrency());
            for (EventRecord seriSatiri : seriDao.findFisStokSeriHareketList(fisId, satir.getRowCount())) {
                line.getSerials().add(new Receipt.SerialItem(seriSatiri.getEndMinute(), seriSatiri.getTitle(), seriSatiri.getWeight()));
            }
            Product stok = stokDao.findById(satir.getLevel());
            if (stok != null) {
                line.setStockName(stok.getName());
                line.setStockCode(stok.getUnit());
                line.setUnit(stok.getBarcode());
                // Decimal places are 2 when the stock's isDiscontinued flag is set and 0
                // otherwise.
                line.setDecimalPlaces(stok.isDiscontinued() ? 2 : 0);
            }
            // The balance shown is the stock's current balance, not a value stored with the
            // receipt.
            line.setStockBalance(balanceStore.getBalance(satir.getLevel()).getAverage());
            receipt.getLines().add(line);
        }
        return receipt;
    }

    /**
     * Empties the basket of the receipt's type and customer, fills it with the receipt's lines and
     * serials (each carrying the receipt's number and date, so the basket shows it is being edited)
     * and takes the receipt back: it leaves the list and its balances return.
     */
    public void moveFisToSepet(int fisId, ResultCallback callback) {
        MessageLog log = new MessageLog();
        try {
            FisModel fis = new ReceiptHeaderDao().findById(fisId);
            // A missing receipt and a receipt already transferred to the centre are both refused,
            // and the basket and balances stay unchanged.
            if (fis == null) {
                log.addLine("Fiş bulunamadı.");
            } else if (fis.isAktarildi()) {
                log.addLine(fis.getFisNo() + " numaralı fiş merkeze aktarıldığı için düzeltilemez.");
            } else {
                List<BasketItem> lines = readLines(fis);
                BasketDao basketDao = new BasketDao();
                BasketSerialDao serialDao = new BasketSerialDao();
                // The basket of the receipt's type and customer is cleared first, so any lines
                // already waiting there are lost.
                basketDao.deleteByFisAndCari(fis.getFisTipiId(), fis.getCariId());
                Map<Integer, Integer> sepetIdleri = new HashMap<>();
                for (BasketItem line : lines) {
                    int satirId = line.getId();
                    // The parent lookup only finds parents saved earlier in this loop; a parent
                    // not yet seen becomes 0.
                    Integer ust = sepetIdleri.get(line.getParentBasketId());
                    line.setParentBasketId(ust != null ? ust : 0);
                    line.setId(0);
                    // Each line is saved as a new basket row, and its old line id is mapped to the
                    // new basket id for the lines that follow.
                    int sepetId = basketDao.save(line);
                    sepetIdleri.put(satirId, sepetId);
                    for (BasketSerial seri : line.getSerials()) {
                        seri.setBasketId(sepetId);
                        serialDao.insert(seri);
                    }
                }
                // The receipt is taken back only after the basket has been rebuilt, so an
                // exception while rebuilding leaves the receipt active and its balances in place.
                takeBack(fis, lines);
                log.setError(true);
                log.addLine(fis.getFisNo() + " numaralı fiş düzeltilmek üzere sepetinize aktarıldı.");
            }
        } catch (Exception ex) {
            log.addException(ex);
        }
        callback.onResult(log);
    }

    /** Cancels a receipt not yet sent to the centre: it leaves the list and its balances return. */
    public void cancelFis(int fisId) throws PrintException {
        FisModel fis = new ReceiptHeaderDao().findById(fisId);
        // A missing receipt is ignored without error.
        if (fis == null) return;
        if (fis.isAktarildi()) {
            // The exception is thrown before anything changes, so a transferred receipt keeps its
            // balances and stays active.
            throw new PrintException(fis.getFisNo() + " numaralı fiş merkeze aktarıldığı için iptal edilemez.");
        }
        takeBack(fis, readLines(fis));
    }

    private void takeBack(FisModel fis, List<BasketItem> lines) {
        // Passing undo as true reverses each movement that saveReceipt's moveBalances call made
        // for these lines.
        moveBalances(ReceiptType.findEntryByCode(fis.getFisTipiId()), lines, true);
        // Deactivating the header removes it from the counts, which only include rows with
        // Aktif=1.
        new ReceiptHeaderDao().deactivate(fis.getFisUstBilgiId());
        new CariRiskDao().updateCalculatedRisk(fis.getCariId());
    }
    //endregion

    //region Fiş sayıları
    /** The active receipts of the customer, counted per receipt type (0 for a type without any). */
    public List<ReceiptTypeInfo> getReceiptSummariesByCari(int cariId) {
        // The extra condition is appended to the query, and its arguments are bound after the user
        // id, in order.
        return countByType(" AND RefCariId=?", kullanici(), String.valueOf(cariId));
    }

    /** The active receipts of every customer, counted per receipt type. */
    public List<ReceiptTypeInfo> getReceiptSummaries() {
        return countByType("", kullanici());
    }

    private List<ReceiptTypeInfo> countByType(String where, String... args) {
        Map<Integer, Integer> sayilar = new HashMap<>();
        openReadable();
        // Only active rows inserted by the current user are counted, grouped by receipt type.
        Cursor c = db.rawQuery("SELECT RefFisTipiId, COUNT(*) AS FisSayisi FROM tFisUstBilgi WHERE RefKayitKul=?"
                + " AND Aktif=1" + where + " GROUP BY RefFisTipiId", args);
        while (c.moveToNext()) {
            sayilar.put(c.getInt(c.getColumnIndexOrThrow("RefFisTipiId")), c.getInt(c.getColumnIndexOrThrow("FisSayisi")));
        }
        closeCursor(c);
        closeDatabase();
        List<ReceiptTypeInfo> result = new ArrayList<>();
        // Types without an entry and Tahsilat are left out, and the rest are listed in enum order.
        // If the query returns a single type with 3 receipts, that type gets 3 and every other
        // listed type gets 0.
        for (ReceiptType type : ReceiptType.values()) {
            if (type.getEntry() == null || type == ReceiptType.Tahsilat) continue;
            Integer sayi = sayilar.get(type.getCode());
            result.add(new ReceiptTypeInfo(type.getCode(), sayi != null ? sayi : 0));
        }
        return result;
    }
    //endregion
}
