/*
 * Shows the lines of a sales cart in a RecyclerView and keeps the on-screen list, the stored
 * basket rows and the cart's discount totals in step. The constructor wraps the incoming
 * BasketItem list into Invoice objects through AppSession and builds the totals. Each later
 * remove, clear or add-or-replace edits the list, notifies the RecyclerView and calls
 * refreshDiscounts again. Each row shows quantity, price, discount columns, promotion candidates
 * and serials according to the flags of its receipt type, and taps or changes leave the adapter as
 * EventBus events.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.auth.NetworkUtils;
import app.auth.Direction;
import app.auth.EsoApp;
import app.auth.LineType;
import app.auth.ReceiptGroup;
import app.auth.ReceiptType;
import app.auth.AppSession;

import app.dao.BasketDao;
import app.dao.StokDao;
import app.dao.StokPromDao;

import app.data.CartChangedEvent;
import app.data.Invoice;
import app.data.InvoiceSummary;
import app.data.Link;
import app.data.RowRef;
import app.data.Shipment;
import app.data.SlotRef;

import app.model.BasketItem;
import app.model.BasketSerial;
import app.model.Customer;
import app.model.Pricing;
import app.model.Product;
import app.model.TicketRecord;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CartLineAdapter extends RecyclerView.Adapter<CartLineAdapter.CartLineViewHolder> {
    LayoutInflater inflater;
    /**
     * Backing list in display order. Its index is the adapter position, and its first element
     * supplies the settings, receipt type and customer used for whole-cart operations.
     */
    ArrayList<Invoice> items;
    BasketDao reservations;
    StokPromDao promotionStore;
    StokDao productStore;
    /**
     * Discount totals for the whole cart, rebuilt by refreshDiscounts and read per line in
     * bindLine. The view holder has a TableLayout field with the same name, so inside the holder
     * this one must be reached as CartLineAdapter.this.discountTable.
     */
    InvoiceSummary discountTable;

    public CartLineAdapter(Context context, List<BasketItem> cartItems){
        this.inflater = LayoutInflater.from(context);
        // A null list is replaced with an empty one, so buildKalemResults always gets a list and
        // the adapter simply shows no rows.
        if (cartItems == null){
            cartItems = new ArrayList<BasketItem>();
        }
        this.items = AppSession.getInstance().buildKalemResults(cartItems);
        this.reservations = new BasketDao();
        this.promotionStore = new StokPromDao();
        this.productStore = new StokDao();
        // Called last because it reads items, which must already hold the wrapped lines. For an
        // empty cart it builds nothing, and discountTable stays null.
        refreshDiscounts();
    }

    /**
     * Unwraps each Invoice back to its BasketItem through getCompany, keeping list order.
     * refreshDiscounts hands this list to the Shipment it totals.
     */
    public List<BasketItem> getCartItems() {
        List<BasketItem> result = new ArrayList<BasketItem>();
        for (Invoice s: items) {
            result.add(s.getCompany());
        }
        return result;
    }

    @Override
    public void onBindViewHolder(CartLineViewHolder holder, int position) {
        Invoice current = items.get(position);

        holder.bindLine(current, position);
    }

    @Override
    public CartLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_cari_is_sepet_kalem, parent, false);
        CartLineViewHolder viewHolder = new CartLineViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() { return items.size(); }


    /**
     * Holds the views of one cart row. Holders are recycled across lines, which is why the bind
     * methods set both visible and hidden states and clear the dynamic tables before refilling
     * them.
     */
    class CartLineViewHolder extends RecyclerView.ViewHolder{
        int position = 0;
        Button deleteButton;
        LinearLayout lineLayout;
        Drawable lineBackground;
        LinearLayout serialsLayout;
        LinearLayout promotionsLayout;
        TextView seqNoText;
        TextView stockNameText;
        TextView quantityText;
        TextView lineTotalText;
        TextView stockBalanceText;
        TableLayout discountTable;
        TableLayout serialsTable;
        TableLayout promotionsTable;
        TextView discountValue1;
        TextView discountValue2;
        TextView discountValue3;
        TextView discountValue4;
        TextView discountValue5;
        TextView discountValue6;
        TextView discountHeader1;
        TextView discountHeader2;
        TextView discountHeader3;
        TextView discountHeader4;
        TextView discountHeader5;
        TextView discountHeader6;
        public CartLineViewHolder(View itemView) {
            super(itemView);
            lineLayout = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_llKalem);
            // Keeps the layout's original background so bindLine can restore it on a normal line
            // after this holder has shown a promotion line with a flat colour.
            lineBackground = lineLayout.getBackground();
            serialsLayout = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_llSeriler);
            promotionsLayout = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_llPromosyonlar);
            seqNoText = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtSiraNo);
            stockNameText = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtStokAdi);
            quantityText = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtMiktar2);
            lineTotalText = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtSatirToplam);
            stockBalanceText = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_lblStokBakiye);
            discountTable = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_tlIskonto);
            serialsTable = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_tlSeriler);
            promotionsTable = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_tlPromosyonlar);
            discountValue1 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_lblIskTd1);
            discountValue2 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtIskTd2);
            discountValue3 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtIskTd3);
            discountValue4 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtIskTd4);
            discountValue5 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtIskTd5);
            discountValue6 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_txtIskTd6);
            discountHeader1 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_lblIskTh1);
            discountHeader2 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_lblIskTh2);
            discountHeader3 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_lblIskTh3);
            discountHeader4 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_lblIskTh4);
            discountHeader5 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_lblIskTh5);
            discountHeader6 = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_lblIskTh6);
            deleteButton = itemView.findViewById(R.id.adapter_cari_is_sepet_kalem_btnSatirSil);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartLineViewHolder cartLineViewHolder = CartLineViewHolder.this;
                    // getAdapterPosition returns NO_POSITION (-1) when the row is no longer laid
                    // out. removeItem ignores negative positions, but CartChangedEvent is still
                    // posted.
                    removeItem(cartLineViewHolder.getAdapterPosition());
                    EventBus.getDefault().post(new CartChangedEvent());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    CartLineViewHolder cartLineViewHolder = CartLineViewHolder.this;
                    int adapterPos = cartLineViewHolder.getAdapterPosition();
                    // Same NO_POSITION guard as the delete button, needed here because
                    // items.get(-1) would throw. The tapped Invoice travels in a Link event.
                    if (adapterPos == RecyclerView.NO_POSITION) return;
                    Invoice res = items.get(adapterPos);
                    EventBus.getDefault().post(new Link(res));
                }
            });
            promotionsLayout.setVisibility(View.GONE);
        }

        /**
         * Fills the row from one Invoice in this order: header texts, the promotion block, then
         * either the priced block or the balance block chosen by the receipt type's flags, and
         * finally the serials table.
         */
        public void bindLine(Invoice current, int position) {
            this.position = position;
            // Every later step reads getPaymentTerms, so a line without it is skipped and the row
            // keeps whatever it showed before.
            if (current.getPaymentTerms() == null)
                return;
            // Lines whose stock type id equals LineType.PromKalem's code get a fixed colour
            // background. All other lines get the saved original background back.
            if (current.getCompany().getStockTypeId() == LineType.PromKalem.getCode()){
                lineLayout.setBackground(new ColorDrawable(Color.parseColor("#FFF5E7")));
            } else {
                lineLayout.setBackground(lineBackground);
            }
            // Quantity is formatted with the precision from getPriorityLevel. The same string is
            // reused in the quantity label and the line total text, so both agree.
            String qString = NetworkUtils.formatDecimal(current.getCompany().getQuantity(),
                    current.getPaymentTerms().getPriorityLevel());
            // Sequence numbers are 1-based, so adapter position 0 shows "1".
            seqNoText.setText(String.valueOf(position + 1));
            stockNameText.setText(current.getPaymentTerms().getName() + " (" + current.getPaymentTerms().getUnit() + ")");
            quantityText.setText(qString + current.getPaymentTerms().getBarcode());
            // The line's receipt type decides what the row shows. isDeferred enables promotions,
            // the FisIs group together with isArchived shows prices and discounts, and otherwise
            // isSpam shows the stock balance.
            TicketRecord stockTrans = ReceiptType.fromCode(current.getCompany().getReceiptTypeId()).getEntry();

            // Promotions need a selected customer. With no customer or no candidates, the
            // promotion block is hidden.
            promotionsLayout.setVisibility(View.GONE);
            // Candidates are looked up from the promotion store by the selected customer's
            // getPending value, the stock id and the line quantity; bindPromotions draws them.
            if (stockTrans.isDeferred()){
                Customer customer = AppSession.getInstance().getSelected();
                if (customer != null){
                    List<Pricing> candidates = EsoApp.getCandidatesByAmount(promotionStore, customer.getPending(),
                            current.getCompany().getStockId(), current.getCompany().getQuantity());

                    if (candidates.size() > 0){
                        bindPromotions(current, candidates);
                    }
                }
            }
            if (stockTrans.getReceiptGroup() == ReceiptGroup.FisIs && stockTrans.isArchived()){
                InvoiceSummary.DiscountEntry dt = null;

                // The holder field discountTable is a TableLayout, so the outer InvoiceSummary is
                // named explicitly. It is null until refreshDiscounts has built it from a
                // non-empty cart.
                if(CartLineAdapter.this.discountTable != null){
                    dt = CartLineAdapter.this.discountTable.findByNumber(current.getPaymentTerms().getQuantity());
                }
                // A line missing from the totals, or a cart with no totals at all, still gets an
                // entry built from the line's own id, stock id and quantity, so the code below
                // always has an entry to read.
                if (dt == null){
                    dt = new InvoiceSummary.DiscountEntry(
                            new Shipment.Item(current.getCompany().getId(), current.getCompany().getStockId(), current.getCompany().getQuantity()));
                }

                String cur = AppSession.getInstance().getDefaultCurrency();
                // The line total is quantity times unit price: quantity 3 at unit price 12.5 gives
                // 37.5. The text shows the price, currency, " x ", the quantity with its
                // getBarcode suffix, " = ", then the total and currency.
                double lineTotal = current.getCompany().getQuantity() * dt.getUnitPrice();
                String lineTotalString = NetworkUtils.formatMoney(dt.getUnitPrice()) + cur +" x " + qString + current.getPaymentTerms().getBarcode() + " = " +
                        NetworkUtils.formatMoney(lineTotal) + cur;
                lineTotalText.setText(lineTotalString);

                // The discount table as a whole shows only when the line's listener reports
                // hasAnyWeight. Its six columns are then shown or hidden one by one below.
                if (!current.getListener().hasAnyWeight())
                {
                    discountTable.setVisibility(View.GONE);
                } else {
                    discountTable.setVisibility(View.VISIBLE);
                }

                String iskDgr1 = "%" + NetworkUtils.formatMoney(dt.getDiscount1());
                String iskDgr2 = "%" + NetworkUtils.formatMoney(dt.getDiscount2());
                String iskDgr3 = "%" + NetworkUtils.formatMoney(dt.getDiscount3());
                String iskDgr4 = "%" + NetworkUtils.formatMoney(dt.getDiscount4());
                String iskDgr5 = "%" + NetworkUtils.formatMoney(dt.getDiscount5());
                String iskDgr6 = "%" + NetworkUtils.formatMoney(dt.getDiscount6());

                discountValue1.setText(iskDgr1);
                discountValue2.setText(iskDgr2);
                discountValue3.setText(iskDgr3);
                discountValue4.setText(iskDgr4);
                discountValue5.setText(iskDgr5);
                discountValue6.setText(iskDgr6);

                // A column shows only for a positive rate. With discount1 at 10 and discount2 at
                // 0, header and value 1 are visible while header and value 2 are hidden. Both
                // branches are set because the holder may be recycled.
                if (dt.getDiscount1() <= 0){
                    discountValue1.setVisibility(View.GONE);
                    discountHeader1.setVisibility(View.GONE);
                } else {
                    discountValue1.setVisibility(View.VISIBLE);
                    discountHeader1.setVisibility(View.VISIBLE);
                }

                if (dt.getDiscount2() <= 0){
                    discountValue2.setVisibility(View.GONE);
                    discountHeader2.setVisibility(View.GONE);
                } else {
                    discountValue2.setVisibility(View.VISIBLE);
                    discountHeader2.setVisibility(View.VISIBLE);
                }

                if (dt.getDiscount3() <= 0){
                    discountValue3.setVisibility(View.GONE);
                    discountHeader3.setVisibility(View.GONE);
                } else {
                    discountValue3.setVisibility(View.VISIBLE);
                    discountHeader3.setVisibility(View.VISIBLE);
                }

                if (dt.getDiscount4() <= 0){
                    discountValue4.setVisibility(View.GONE);
                    discountHeader4.setVisibility(View.GONE);
                } else {
                    discountValue4.setVisibility(View.VISIBLE);
                    discountHeader4.setVisibility(View.VISIBLE);
                }

                if (dt.getDiscount5() <= 0){
                    discountValue5.setVisibility(View.GONE);
                    discountHeader5.setVisibility(View.GONE);
                } else {
                    discountValue5.setVisibility(View.VISIBLE);
                    discountHeader5.setVisibility(View.VISIBLE);
                }

                if (dt.getDiscount6() <= 0){
                    discountValue6.setVisibility(View.GONE);
                    discountHeader6.setVisibility(View.GONE);
                } else {
                    discountValue6.setVisibility(View.VISIBLE);
                    discountHeader6.setVisibility(View.VISIBLE);
                }
                // The priced block takes the place of the balance label, so the label is hidden
                // here.
                stockBalanceText.setVisibility(View.GONE);

            } else {
                // Outside the priced branch the line total and discount table are hidden, and the
                // balance label shows getRating only when isSpam is set.
                if (stockTrans.isSpam()){
                    String s = "Bakiye: " + NetworkUtils.formatMoney(current.getPaymentTerms().getRating());
                    stockBalanceText.setText(s);
                    stockBalanceText.setVisibility(View.VISIBLE);
                } else {
                    stockBalanceText.setVisibility(View.GONE);
                }

                discountTable.setVisibility(View.GONE);
                lineTotalText.setVisibility(View.GONE);
            }
            bindSerials(current.getCompany().getSerials());
        }

        /**
         * Rebuilds the promotion table with three rows per candidate: a numbered title, the
         * promoted stock name, and the amount earned for this line's quantity.
         */
        public void bindPromotions(Invoice current, List<Pricing> candidates){
            // A null or empty list hides the block. bindLine only calls this with a non-empty
            // list.
            if (candidates == null || candidates.size() <= 0) {
                promotionsLayout.setVisibility(View.GONE);
                return;
            }
            promotionsLayout.setVisibility(View.VISIBLE);
            Context context = AppSession.getInstance().getContext();
            promotionsTable.setVisibility(View.VISIBLE);
            // Clears rows left from a previous bind so a recycled holder does not stack old
            // candidates under new ones.
            promotionsTable.removeAllViews();

            // One set of layout params is shared by all rows and cells created in the loop. clp
            // gives a cell zero width with full height.
            TableRow.LayoutParams wlp = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT);

            TableRow.LayoutParams tlp = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT);

            TableRow.LayoutParams clp = new TableRow.LayoutParams(
                    0,
                    TableRow.LayoutParams.MATCH_PARENT);

            // Counter for the 1-based promotion numbers in the titles: the first candidate is
            // titled with 1, the second with 2.
            int i=0;
            for (Pricing cominant: candidates) {
                // The promoted stock is found by the candidate's getMargin value. If the store has
                // no such product, a fixed not-found text is shown instead of a name.
                Product stok = CartLineAdapter.this.productStore.findById(cominant.getMargin());
                String promStokAdi = "Prom stok bulunamadı";
                if (stok != null){
                    promStokAdi = "Prom Stok: " + stok.getName();
                }

                TableRow trTitleRow = new TableRow(context);
                trTitleRow.setLayoutParams(wlp);

                TextView txtTitle = new TextView(context);
                txtTitle.setLayoutParams(tlp);
                txtTitle.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
                txtTitle.setTextAppearance(context, R.style.tableTrTh);
                txtTitle.setPadding(3, 3, 3, 3);
                txtTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                i++;
                txtTitle.setText("Kazanılan " + i + ". Promosyon Kalemi");
                txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.BOLD);
                trTitleRow.addView(txtTitle);
                promotionsTable.addView(trTitleRow);

                TableRow trStockTtile = new TableRow(context);
                trStockTtile.setLayoutParams(wlp);

                TextView txtPromStokAdi = new TextView(context);
                txtPromStokAdi.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
                txtPromStokAdi.setTextAppearance(context, R.style.tableTrTh);
                txtPromStokAdi.setLayoutParams(tlp);
                txtPromStokAdi.setPadding(3, 3, 3, 3);
                txtPromStokAdi.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                txtPromStokAdi.setText("Stok: " + promStokAdi);

                trStockTtile.addView(txtPromStokAdi);
                promotionsTable.addView(trStockTtile);

                TableRow trPromInfoTitle = new TableRow(context);
                trPromInfoTitle.setLayoutParams(wlp);

                TextView txtPromInfo = new TextView(context);
                txtPromInfo.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
                txtPromInfo.setTextAppearance(context, R.style.tableTrTh);
                txtPromInfo.setLayoutParams(clp);
                txtPromInfo.setPadding(3, 3, 3, 3);
                txtPromInfo.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                // Shows the candidate's getRate and getUnitPrice in brackets, followed by the
                // amount roundToUnit yields for the line quantity.
                txtPromInfo.setText("Kazanılan Miktar(" + cominant.getRate() + "/" + cominant.getUnitPrice() + "): " +
                        NetworkUtils.formatQuantity(cominant.roundToUnit(current.getCompany().getQuantity()))
                );

                trPromInfoTitle.addView(txtPromInfo);
                promotionsTable.addView(trPromInfoTitle);
            }
        }

        /**
         * Draws a three-column table of the line's serials: one header row plus one row per
         * serial. A null or empty list hides the whole block.
         */
        public void bindSerials(List<BasketSerial> serials) {

            if (serials == null || serials.size() <= 0) {
                serialsLayout.setVisibility(View.GONE);
                return;
            }
            Context context = AppSession.getInstance().getContext();
            serialsLayout.setVisibility(View.VISIBLE);
            serialsTable.removeAllViews();
            // Stretching all columns lets the zero-width cells share the table width instead of
            // collapsing.
            serialsTable.setStretchAllColumns(true);
            TableRow.LayoutParams wlp = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT);

            TableRow.LayoutParams tlp = new TableRow.LayoutParams(
                    0,
                    TableRow.LayoutParams.MATCH_PARENT);

            //table heads
            List<String> dheaders = Arrays.asList("Yönü", "Seri No", "Miktar");
            // The header labels double as column keys. The cell loop below picks each cell's
            // content by comparing against these same strings, so a renamed header must be changed
            // in both places.
            TableRow trStockHead = new TableRow(context);
            trStockHead.setLayoutParams(wlp);

            for (String dheader:dheaders) {
                TextView text = new TextView(context);
                text.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
                text.setTextAppearance(context,R.style.tableTrTh);
                text.setLayoutParams(tlp);
                text.setPadding(3,3,3,3);
                text.setBackgroundResource(R.drawable.cell_shape);
                text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                text.setText(dheader);
                trStockHead.addView(text);
            }

            serialsTable.addView(trStockHead);

            for (BasketSerial data: serials) {
                TableRow trSrl = new TableRow(context);
                trSrl.setLayoutParams(wlp);

                for (String dheader : dheaders) {
                    TextView txtSrl = new TextView(context);
                    txtSrl.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
                    txtSrl.setTextAppearance(context,R.style.tableTrTh);
                    txtSrl.setLayoutParams(tlp);
                    txtSrl.setPadding(3,3,3,3);
                    txtSrl.setBackgroundResource(R.drawable.cell_shape);
                    txtSrl.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                    // The direction code becomes its Direction label and the serial number is
                    // shown as is. The quantity is formatted and end-aligned, unlike the centred
                    // other cells.
                    if (dheader.equals("Yönü")){
                        String direction = Direction.fromCode(data.getDirectionId()).getLabel();
                        txtSrl.setText(direction);
                    } else if (dheader.equals("Seri No")){
                        String serial = data.getSerialNo();
                        txtSrl.setText(serial);
                    } else if (dheader.equals("Miktar")){
                        txtSrl.setText(NetworkUtils.formatMoney(data.getQuantity()));
                        txtSrl.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                    }

                    trSrl.addView(txtSrl);
                }
                serialsTable.addView(trSrl);
            }
        }
    }


    //Controllers
    public void refreshDiscounts() {
        // Rebuilds discountTable from the first line's createSettings().getPending() value
        // together with all BasketItems. With an empty list nothing is rebuilt and the previous
        // table stays, and a caught exception also leaves the previous table in place.
        try {
            if (this.getItems().size() > 0) {
                discountTable = EsoApp.buildSaleTotals(
                        new Shipment(this.getItems().get(0).createSettings().getPending(), getCartItems()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the cart. Stored basket rows are deleted by the first line's receipt type id and
     * customer id, then the list is cleared and the whole view refreshed. An already empty cart
     * does nothing.
     */
    public void clearAll(){
        if(items != null && items.size() > 0) {
            Invoice first = items.get(0);
            reservations.deleteByFisAndCari(first.getCompany().getReceiptTypeId(), first.getCompany().getCustomerId());
            items.clear();
            notifyDataSetChanged();
            refreshDiscounts();
        }
    }

    /**
     * Deletes the stored row by the line's id before removing the line from the list, since the id
     * is read from the element about to be dropped. Negative positions, such as NO_POSITION, are
     * ignored.
     */
    public void removeItem(int pos) {
        if(pos > -1) {
            Invoice cartItem = items.get(pos);
            reservations.deleteById(cartItem.getCompany().getId());
            items.remove(pos);
            notifyItemRemoved(pos);
            // Rows after the removed one are rebound so their sequence numbers shift down:
            // removing position 1 makes the former third row show "2".
            notifyItemRangeChanged(pos, items.size());
            refreshDiscounts();
        }
    }

    /**
     * Inserts a line, or replaces the first existing line whose getPaymentTerms().getQuantity()
     * compares equal with == to the incoming one's.
     */
    public void addOrReplaceItem(int pos, Invoice basket) {
        if (pos <= -1) {
            pos = items.size();
        }

        int idx = -1;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPaymentTerms().getQuantity() == basket.getPaymentTerms().getQuantity()){
                idx = i;
                break;
            }
        }

        boolean inserted = false;
        // With no match, the line is appended at the end (with 3 lines it lands at index 3) and a
        // SlotRef event is posted. A match is replaced in place and a RowRef event is posted
        // instead.
        if (idx == -1){
            items.add(basket);
            pos = items.size() - 1;
            notifyItemInserted(pos);
            inserted = true;
        } else {
            items.set(idx, basket);
            pos = idx;
        }

        // Rebinds from the affected position onward and recomputes discounts so price texts
        // reflect the changed cart.
        notifyItemRangeChanged(pos, items.size());
        refreshDiscounts();
        EventBus.getDefault().post(inserted ? new SlotRef(basket) : new RowRef(basket));
    }

    /**
     * Returns the live backing list, not a copy, so changing it directly skips the notify calls
     * and refreshDiscounts.
     */
    public List<Invoice> getItems() {
        return items;
    }
}
