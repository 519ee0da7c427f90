/*
 * Renders the lines of a Receipt as read-only rows, each with stock name and code, quantity, and
 * depending on context a price total, discount percentages or stock balance, plus a nested table
 * of serial numbers. Which details appear is decided on each bind from the session's current mode
 * group and from the receipt ticket's archived and spam flags. Lines of type StockMode.MalFazlasi
 * are tinted and numbered after the line they point to rather than by their own position.
 * loadSerials clears and rebuilds the serial table on every bind, so a recycled holder never keeps
 * rows from the line it showed before.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.auth.Direction;
import app.auth.ReceiptGroup;
import app.auth.StockMode;
import app.receipt.Receipt;

import java.util.Arrays;
import java.util.List;

public class StockReceiptAdapter extends RecyclerView.Adapter<StockReceiptAdapter.ItemHolder> {

    LayoutInflater inflater;

    /**
     * Supplies both the line list and the header ticket whose flags control which sections bind
     * shows.
     */
    Receipt receipt;

    public StockReceiptAdapter(Context ctx , Receipt receipt){
        this.inflater=LayoutInflater.from(ctx);
        this.receipt=receipt;
    }
    @Override
    public int getItemCount() {
        return receipt.getLines().size() ;
    }

    @Override
    public void onBindViewHolder(StockReceiptAdapter.ItemHolder holder, int position) {
        Receipt.LineItem a = receipt.getLines().get(position);
        holder.bind(a,position);
    }

    @Override
    public StockReceiptAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cari_is_fis_goruntule_kalem, parent, false);
        StockReceiptAdapter.ItemHolder holder = new StockReceiptAdapter.ItemHolder(view);
        return holder;
    }

    class ItemHolder extends RecyclerView.ViewHolder{

        int position = 0;
        LinearLayout rowLayout;
        LinearLayout serialLayout;
        TextView seqNo;
        TextView stockName;
        TextView quantityText;
        TextView lineTotalText;
        TextView stockBalanceText;
        TableLayout discountTable;
        TableLayout serialTable;
        TextView discountText1;
        TextView discountText2;
        TextView discountText3;
        TextView discountText4;
        TextView discountText5;
        TextView discountText6;
        TextView discountLabel1;
        TextView discountLabel2;
        TextView discountLabel3;
        TextView discountLabel4;
        TextView discountLabel5;
        TextView discountLabel6;

        public ItemHolder(View ll) {
            super(ll);

            rowLayout = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_ll1);
            serialLayout = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_llSeriler);
            seqNo = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtSiraNo);
            stockName = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtStokAdi);
            quantityText = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtMiktar2);
            lineTotalText = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtSatirToplam);
            stockBalanceText = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_lblStokBakiye);
            discountTable = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_tableLayoutIskonto);
            serialTable = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_tlSeriler);
            discountText1 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_lblIskTd1);
            discountText2 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtIskTd2);
            discountText3 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtIskTd3);
            discountText4 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtIskTd4);
            discountText5 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtIskTd5);
            discountText6 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_txtIskTd6);
            discountLabel1 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_lblIskTh1);
            discountLabel2 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_lblIskTh2);
            discountLabel3 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_lblIskTh3);
            discountLabel4 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_lblIskTh4);
            discountLabel5 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_lblIskTh5);
            discountLabel6 = ll.findViewById(R.id.adapter_cari_is_fis_goruntule_kalem_lblIskTh6);

        }

        public void bind(Receipt.LineItem item,int position){
            this.position = position;

            String quantity ;
            // Formatted once with the line's own decimal places and reused in both the quantity
            // text and the line total text.
            quantity = NetworkUtils.formatDecimal(item.getQuantity(),item.getDecimalPlaces());

            // Ordinary lines get a white background and their own 1-based position as the sequence
            // number.
            if(item.getLineType() != StockMode.MalFazlasi.getCode()){
                seqNo.setText(String.valueOf(position+1 ));
                rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                rowLayout.setBackgroundColor(Color.parseColor("#FFF5E7"));

                // Shows the sequence number of the line this one refers to, with a "P" suffix
                int text = 1;
                for (Receipt.LineItem li : receipt.getLines()){
                    if(li.getLineNo() != item.getParentLineNo())
                        text++;
                    else {
                        break;
                    }
                }
                seqNo.setText(text + "P");


            }

            // Shown as the stock name followed by the stock code in parentheses.
            stockName.setText( item.getStockName() + " ("  + item.getStockCode() + ")");
            quantityText.setText(quantity + item.getUnit());

            // In the FisIs group, the price and discount details are shown and the stock balance
            // is hidden; in every other group, only the stock balance can appear.
            if(AppSession.getInstance().getCurrentMode().getGroup() == ReceiptGroup.FisIs){

                // For archived tickets the total reads as unit price and currency, " x ", quantity
                // and unit, " = ", then line total and currency.
                if(receipt.getHeader().getTicket().isArchived()){
                    lineTotalText.setText(NetworkUtils.formatMoney(item.getUnitPrice()) + item.getCurrency() +" x " + quantity + item.getUnit() + " = " + NetworkUtils.formatMoney(item.getLineTotal()) + item.getCurrency());
                }

                // The discount table appears only for an archived ticket whose line has at least
                // one positive discount; otherwise the whole table is hidden.
                if(receipt.getHeader().getTicket().isArchived() && (item.getDiscount1() > 0 || item.getDiscount2() > 0 || item.getDiscount3() > 0 || item.getDiscount4() > 0 || item.getDiscount5() > 0 || item.getDiscount6() > 0)){

                    discountTable.setVisibility(View.VISIBLE);
                    discountText1.setText("%" + NetworkUtils.formatMoney(item.getDiscount1()));
                    discountText2.setText("%" + NetworkUtils.formatMoney(item.getDiscount2()));
                    discountText3.setText("%" + NetworkUtils.formatMoney(item.getDiscount3()));
                    discountText4.setText("%" + NetworkUtils.formatMoney(item.getDiscount4()));
                    discountText5.setText("%" + NetworkUtils.formatMoney(item.getDiscount5()));
                    discountText6.setText("%" + NetworkUtils.formatMoney(item.getDiscount6()));
                } else{
                    discountTable.setVisibility(View.GONE);
                }

                // Each discount column, value and header together, is hidden when its rate is zero
                // or negative, so only the positive rates stay visible inside the table.
                if(item.getDiscount1() <= 0){
                    discountText1.setVisibility(View.GONE);
                    discountLabel1.setVisibility(View.GONE);
                } else {
                    discountText1.setVisibility(View.VISIBLE);
                    discountLabel1.setVisibility(View.VISIBLE);
                }
                if(item.getDiscount2() <= 0){
                    discountText2.setVisibility(View.GONE);
                    discountLabel2.setVisibility(View.GONE);
                } else {
                    discountText2.setVisibility(View.VISIBLE);
                    discountLabel2.setVisibility(View.VISIBLE);
                }
                if(item.getDiscount3() <= 0){
                    discountText3.setVisibility(View.GONE);
                    discountLabel3.setVisibility(View.GONE);
                } else {
                    discountText3.setVisibility(View.VISIBLE);
                    discountLabel3.setVisibility(View.VISIBLE);
                }
                if(item.getDiscount4() <= 0){
                    discountText4.setVisibility(View.GONE);
                    discountLabel4.setVisibility(View.GONE);
                } else {
                    discountText4.setVisibility(View.VISIBLE);
                    discountLabel4.setVisibility(View.VISIBLE);
                }
                if(item.getDiscount5() <= 0){
                    discountText5.setVisibility(View.GONE);
                    discountLabel5.setVisibility(View.GONE);
                } else {
                    discountText5.setVisibility(View.VISIBLE);
                    discountLabel5.setVisibility(View.VISIBLE);
                }
                if(item.getDiscount6() <= 0){
                    discountText6.setVisibility(View.GONE);
                    discountLabel6.setVisibility(View.GONE);
                } else {
                    discountText6.setVisibility(View.VISIBLE);
                    discountLabel6.setVisibility(View.VISIBLE);
                }
                // The stock balance belongs only to the other groups, so it is always hidden in
                // this branch.
                stockBalanceText.setVisibility(View.GONE);
            } else{
                // Outside the FisIs group, the ticket's spam flag alone decides whether the
                // balance line is shown; discounts and the line total are always hidden here.
                if(receipt.getHeader().getTicket().isSpam()){
                    stockBalanceText.setText("Bakiye: "+ NetworkUtils.formatMoney(item.getStockBalance()));
                    stockBalanceText.setVisibility(View.VISIBLE);
                }else{
                    stockBalanceText.setVisibility(View.GONE);
                }
                discountTable.setVisibility(View.GONE);
                lineTotalText.setVisibility(View.GONE);
            }
             loadSerials(item.getSerials());
         }

         public void loadSerials(List<Receipt.SerialItem> serialItems){
             // A null or empty serial list hides the whole serial section instead of showing an
             // empty table.
             if(serialItems != null && serialItems.size() > 0){

                Context ctx = AppSession.getInstance().getContext();
                serialLayout.setVisibility(View.VISIBLE);
                // Clearing first is required because the holder is reused; without it, rows from
                // earlier binds would pile up under the new ones.
                serialTable.removeAllViews();
                serialTable.setStretchAllColumns(true);
                TableRow.LayoutParams tableRowLayout = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
                TableRow.LayoutParams stretchColumnLayout = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                // These header strings are also the keys that choose each cell's content below, so
                // renaming one means changing the matching branch as well.
                List<String> headerItems = Arrays.asList("Yönü", "Seri No", "Miktar");

                TableRow headerRow = new TableRow(ctx);
                headerRow.setLayoutParams(tableRowLayout);
                for (String item : headerItems) {

                    TextView th = new TextView(ctx);
                    th.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
                    th.setTextAppearance(ctx, R.style.tableTrTh);
                    th.setLayoutParams(stretchColumnLayout);
                    th.setPadding(3, 3, 3, 3);
                    th.setBackgroundResource(R.drawable.cell_shape);
                    th.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    th.setText(item);
                    headerRow.addView(th);

                }

                serialTable.addView(headerRow);

                // One table row is added per serial item, under a single header row, with one cell
                // per header column in header order.
                for (Receipt.SerialItem sl : serialItems){

                    TableRow itemRow = new TableRow(ctx);
                    itemRow.setLayoutParams(tableRowLayout);

                    // Each cell takes the same style, padding, border and centred text as the
                    // header cells, so the columns line up.
                    for (String item : headerItems){

                        TextView td = new TextView(ctx);
                        td.setWidth(TableRow.LayoutParams.WRAP_CONTENT);
                        td.setTextAppearance(ctx, R.style.tableTrTh);
                        td.setLayoutParams(stretchColumnLayout);
                        td.setPadding(3, 3, 3, 3);
                        td.setBackgroundResource(R.drawable.cell_shape);
                        td.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        String text = "";

                        if (item.equals("Yönü")) {
                            // The direction code is turned into its display label through
                            // Direction.fromCode.
                            text = Direction.fromCode( sl.getDirection()).getLabel();
                            td.setText(text);
                        }
                        else if (item.equals("Seri No")) {
                            text = sl.getSerialNo();
                            td.setText(text);
                        }
                        else if (item.equals("Miktar")) {
                            text = NetworkUtils.formatMoney(sl.getQuantity());
                            td.setText(text);
                            // The quantity cell is the only one aligned to the text end,
                            // overriding the centring set above.
                            td.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        }

                        itemRow.addView(td);
                    }
                    serialTable.addView(itemRow);

                }

            } else {
                 // Hiding the section also covers a recycled holder that showed serials for an
                 // earlier line.
                 serialLayout.setVisibility(View.GONE);
             }
         }



    }

}
