/*
 * Shows the lines of a document held in AppSession as a list whose rows can be removed or tapped,
 * and writes the document back to the session after every edit. The constructor loads the document
 * for docId, gives it an empty line list if it has none, and computes stock flags from its payment
 * terms and receipt type. upsertItem and removeItem change the line list, notify the RecyclerView,
 * call save and post EventBus events. Row holders reach these methods through getOuter. Tapping a
 * row posts that line and reports its position to the RangeListener.
 */
package app.adapter;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.data.Counter;
import app.data.Flags;
import app.data.Invoice;
import app.data.PurchaseLine;
import app.data.RangeListener;
import app.data.SaleLine;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.auth.EsoApp;
import app.auth.ReceiptType;

import java.util.ArrayList;

public class SerialEntryAdapter extends RecyclerView.Adapter<SerialEntryAdapter.SerialHolder> {

    LayoutInflater inflater;
    /**
     * Key used both to load the document from AppSession and to write it back in save, so it must
     * stay fixed for the adapter's lifetime.
     */
    int docId = 0;
    Flags checkResult ;

    /**
     * Edited in place by upsertItem and removeItem; the same object is handed back to the session
     * by save.
     */
    Invoice document;
    RangeListener listener = null;

    public SerialEntryAdapter(Context ctx , int docId , RangeListener listener){
        this.inflater=LayoutInflater.from(ctx);
        this.docId = docId;
        document = AppSession.getInstance().getResult(docId);

        this.listener = listener;

        // Guarantees a non-null line list so getItemCount, upsertItem and onBindViewHolder can use
        // it without checks.
        if( document.getLines() == null){
            document.setLines( new ArrayList<>());
        }

        checkResult = EsoApp.getStockFlags(document.getPaymentTerms() , ReceiptType.findEntryByCode(document.getCompany().getReceiptTypeId()));

        if(checkResult.getFirst()){
            AppSession.getInstance().getResult(0);
        }
    }

    /**
     * Writes the whole document back under docId; each editing method calls it after changing the
     * line list.
     */
    private void save(){
        AppSession.getInstance().setResultAt(docId, document);
    }

    @Override
    public int getItemCount() {
        return document.getLines().size();
    }

    public void upsertItem(int index , Invoice.LineItem item){
        int pos = index >-1?index : document.getLines().size();

        // Replace an existing line with the same name instead of adding a duplicate
        int existing = -1;
        for (int i = 0; i < document.getLines().size(); i++) {
            if(document.getLines().get(i).getName().equals(item.getName())){
                existing = i;
                break;
            }
        }

        // A name not yet in the list is appended, so the new row always lands at the last
        // position.
        if(existing==-1){

            document.getLines().add(item);
            pos = document.getLines().size() - 1;

            notifyItemInserted(pos);
        }else{

            document.getLines().set(existing, item);
            pos = existing;
        }

        // Rows from pos onward are rebound so their shown sequence numbers match their positions.
        notifyItemRangeChanged(pos,document.getLines().size());
        // The session is updated before the Counter event is posted, so the stored document
        // already holds the change when the event goes out.
        save();
        EventBus.getDefault().post(new Counter(docId));
    }

    /**
     * An index of -1 (RecyclerView.NO_POSITION) is ignored, for example a delete tap on a row that
     * is already being removed.
     */
    public void removeItem(int index){
        if(index>-1){
            Invoice.LineItem old = document.getLines().get(index);
            document.getLines().remove(index);

            notifyItemRemoved(index);

            // Every row after the removed one moves up by one, so they are rebound to refresh
            // their sequence numbers.
            notifyItemRangeChanged(index,document.getLines().size());
            // The removed line itself travels in the SaleLine event, because it is no longer in
            // the document.
            EventBus.getDefault().post(new SaleLine(old));
            save();
            EventBus.getDefault().post(new Counter(docId));
        }
    }

    public Invoice getDocument() {
        return document;
    }

    @Override
    public void onBindViewHolder(SerialEntryAdapter.SerialHolder holder, int position) {
        Invoice.LineItem lineItem = document.getLines().get(position);
        holder.bind(lineItem,position);
    }

    @Override
    public SerialEntryAdapter.SerialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cari_is_sepet_giris_seri_kalem, parent, false);
        SerialEntryAdapter.SerialHolder holder = new SerialEntryAdapter.SerialHolder(view);
        return holder;
    }

    class SerialHolder extends RecyclerView.ViewHolder{

        int position = 0;
        LinearLayout itemLayout;
        TextView seqNo;
        TextView stockName;
        TextView quantityText;
        Button deleteButton;

        public SerialHolder(View ll) {
            super(ll);

            itemLayout = ll.findViewById(R.id.adapter_cari_is_sepet_giris_seri_kalem_llKalem);
            seqNo = ll.findViewById(R.id.adapter_cari_is_sepet_giris_seri_kalem_lblSiraNo);
            stockName = ll.findViewById(R.id.adapter_cari_is_sepet_giris_seri_kalem_lblStokAdi);
            quantityText = ll.findViewById(R.id.adapter_cari_is_sepet_giris_seri_kalem_lblSeriMiktari);
            deleteButton = ll.findViewById(R.id.adapter_cari_is_sepet_giris_seri_kalem_btnSatirSil);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition may return NO_POSITION here; removeItem ignores that
                    // value itself.
                    getOuter().removeItem(getAdapterPosition());
                }
            });

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new PurchaseLine(document.getLines().get(getAdapterPosition())));
                    // The PurchaseLine event is posted before the listener is told the tapped
                    // position.
                    getOuter().listener.onRangeChanged(docId,getAdapterPosition());
                }
            });

        }

        public void bind(Invoice.LineItem item,int position){
            this.position = position;
            // Sequence numbers are 1-based, so the row at position 0 shows "1".
            seqNo.setText(String.valueOf(position + 1));
            stockName.setText(item.getName());
            quantityText.setText(NetworkUtils.formatMoney(item.getAmount()));
        }

        final SerialEntryAdapter getOuter(){
            return SerialEntryAdapter.this;
        }

    }

}
