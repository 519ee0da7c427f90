/*
 * Edits the per-serial amounts of one cart line held in AppSession. The constructor reads the line
 * by lineId. Each key release in a row's amount field builds a new LineItem with the typed amount
 * and puts it into the line's list at that row's position. It then stores the line back under the
 * same lineId and posts a Counter event carrying that id.
 */
package app.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.auth.NetworkUtils;
import app.auth.EsoApp;
import app.auth.AppSession;

import app.data.Counter;
import app.data.Invoice;
import app.data.Invoice.LineItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Lists the serials of one cart line, fetched from AppSession by lineId, and lets the user enter
 * an amount for each serial.
 */
public class SerialFormAdapter extends RecyclerView.Adapter<SerialFormAdapter.SerialViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Key shared by the read in the constructor, the write-back in the key listener and the
     * Counter event.
     */
    int lineId = 0;
    Invoice line;


    public SerialFormAdapter(Context context, int lineId) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.lineId = lineId;
        this.line = AppSession.getInstance().getResult(lineId);
        // A null list becomes empty, so getItemCount and the key listener can call size and get
        // without a null check.
        if (this.line.getLines() == null){
            this.line.setLines(new ArrayList<LineItem>());
        }
    }

    @Override
    public int getItemCount() {
        return this.line.getLines().size();
    }

    @Override
    public void onBindViewHolder(SerialViewHolder holder, int position) {
        LineItem current = line.getLines().get(position);
        holder.bind(current, position);
    }

    @Override
    public SerialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itmView = inflater.inflate(R.layout.adapter_cari_is_sepet_seriformu_seri, parent, false);
        return new SerialViewHolder(itmView);
    }

    class SerialViewHolder extends RecyclerView.ViewHolder{
        int position = 0;
        EditText amountEdit;
        TextView serialNoText;
        TextView dateText;
        TextView balanceText;
        public SerialViewHolder(View itemView) {
            super(itemView);
            this.serialNoText = itemView.findViewById(R.id.adapter_cari_is_sepet_seriformu_seri_lblSeriNo);
            this.balanceText = itemView.findViewById(R.id.adapter_cari_is_sepet_seriformu_seri_lblSeriMiktari);
            this.dateText = itemView.findViewById(R.id.adapter_cari_is_sepet_seriformu_seri_lblSeriTarihi);
            this.amountEdit = itemView.findViewById(R.id.adapter_cari_is_sepet_seriformu_seri_txtSeriMiktari);
            this.amountEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key releases are handled, so each press rewrites the entry once.
                    if (event.getAction() == KeyEvent.ACTION_UP){
                        try {
                            LineItem newSerial;
                            // When NetworkUtils.isNullOrEmpty accepts the text, the amount is 0.
                            // Text Double.parseDouble cannot read throws, is caught below and
                            // leaves the stored amount unchanged; a NO_POSITION index throws and
                            // is caught the same way.
                            boolean isNullOrEmpty =
                                    NetworkUtils.isNullOrEmpty(amountEdit.getText().toString());
                            LineItem serial = line.getLines().get(getAdapterPosition());

                            // All fields are copied from the current entry; only the amount
                            // changes.
                            newSerial = new LineItem(
                                    serial.getType(),
                                    serial.getName(),
                                    serial.getUnitPrice(),
                                    serial.getDate(),
                                    serial.getTaxAmount(),
                                    isNullOrEmpty ? 0 : Double.parseDouble(amountEdit.getText().toString()));


                            line.getLines().set(getAdapterPosition(), newSerial);
                            // The line is stored back before the Counter event is posted.
                            AppSession.getInstance().setResultAt(lineId, line);
                            EventBus.getDefault().post(new Counter(lineId));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning false leaves the key to the EditText's own handling.
                    return false;
                }
            });

            // Input rules come from the line's payment terms and are set once per holder, not on
            // each bind.
            EsoApp.setNumericInput(amountEdit, line.getPaymentTerms());
        }

        public void bind(LineItem serial, int position) {
            this.position = position;
            serialNoText.setText(serial.getName());
            // The balance comes from getUnitPrice, followed by the line's getBarcode value.
            String balanceText = "Seri Bakiye: " + NetworkUtils.formatQuantity(serial.getUnitPrice()) + " " + line.getPaymentTerms().getBarcode();
            this.balanceText.setText(balanceText);
            String dateString = "Geçersiz S.";
            // The date is shown only when it is no earlier than a fixed number of seconds before
            // now. Older dates show the "Geçersiz S." text.
            if (serial.getDate().getTime() >= NetworkUtils.addSeconds(NetworkUtils.now(), -283824000).getTime()) {
                dateString = NetworkUtils.formatDate(serial.getDate());
            }
            this.dateText.setText(dateString);

            // Set on every bind so a recycled holder shows this serial's amount, not the previous
            // one's.
            EsoApp.setAmountText(amountEdit, line.getPaymentTerms(), serial.getAmount());
        }
    }
}
