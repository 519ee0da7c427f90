/*
 * Collects incoming serial numbers and quantities for a document and adds them to a
 * SerialEntryAdapter list. setDocument must be called before the view is created, since
 * onCreateView reads the document's payment terms, company and count. The add button validates the
 * inputs, sums the quantities of existing lines with the same serial, and upserts a new line.
 * onRangeChanged, called back with this fragment as listener, fills the inputs from an existing
 * line, so the next add uses the entered quantity without summing.
 */
package app.cart.serial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.adapter.SerialEntryAdapter;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.auth.Direction;
import app.auth.EsoApp;
import app.auth.ReceiptType;

import app.dao.StokDao;
import app.dao.StokSeriDao;

import app.data.Flags;
import app.data.Invoice;
import app.data.MessageBox;
import app.data.RangeListener;

import app.model.TicketRecord;

import java.util.Date;
import java.util.Locale;

public class IncomingSerialsFragment extends Fragment implements View.OnClickListener, RangeListener {
    RecyclerView serialList;
    StokSeriDao movementModel;
    SerialEntryAdapter serialAdapter;
    EditText quantityInput, serialNoInput;
    Button addButton;
    Flags checkResult;
    Invoice document;
    IncomingSerialsFragment self;
    /**
     * True when the inputs were filled by onRangeChanged; cleared after each successful add.
     */
    boolean fromSelection = false;
    StokDao permissions;
    TicketRecord productModel;

    @Override
    public void onRangeChanged(int first, int last){
        fromSelection = true;
        // first picks the result from the session and last picks the line within it. The line's
        // name and amount fill the two inputs, with the amount formatted using
        // document.getPaymentTerms().
        Invoice.LineItem item = (Invoice.LineItem) AppSession.getInstance().getResult(first).getLines().get(last);
        if(item != null){
            serialNoInput.setText(item.getName());
            EsoApp.setAmountText(quantityInput, document.getPaymentTerms(), item.getAmount());
        }
    }
    public void setDocument(Invoice document) {
        this.document = document;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cari_is_sepet_seriformu_girisserisi, null);
        self = this;
        serialList = view.findViewById(R.id.fragment_cari_is_sepet_seriformu_girisserisi_rvGirisSeriList);
        addButton = view.findViewById(R.id.fragment_cari_is_sepet_seriformu_girisserisi_btnGirisSerisiEkle);
        serialNoInput = view.findViewById(R.id.fragment_cari_is_sepet_seriformu_girisserisi_txtSeriNo);
        quantityInput = view.findViewById(R.id.fragment_cari_is_sepet_seriformu_girisserisi_txtSeriMiktari);
        EsoApp.setNumericInput(quantityInput, document.getPaymentTerms());
        movementModel = new StokSeriDao();
        permissions = new StokDao();
        productModel = ReceiptType.findEntryByCode(document.getCompany().getReceiptTypeId());
        checkResult = EsoApp.getStockFlags(document.getPaymentTerms(), productModel);
        serialAdapter = new SerialEntryAdapter(requireActivity().getApplicationContext(), document.getCount(), this);
        serialList.setAdapter(serialAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(view.getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        serialList.setLayoutManager(llm);

        addButton.setOnClickListener(this);
        return view;
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.fragment_cari_is_sepet_seriformu_girisserisi_btnGirisSerisiEkle){

            String message = "";

            // Messages are concatenated, so several problems show in one error box. An empty
            // quantity also adds the "greater than 0" message, because quantity stays 0.
            if(NetworkUtils.isNullOrEmpty(serialNoInput.getText().toString())){
                message += "Seri No boş geçilemez.";
            }


            double quantity = 0;
            if(NetworkUtils.isNullOrEmpty(quantityInput.getText().toString())){
                message += "Seri Miktarı boş geçilemez.";
            }
            else{
                // A comma decimal is accepted, so "2,5" parses as 2.5; other non-numeric text
                // leaves quantity at 0.
                try {
                    quantity = Double.parseDouble(quantityInput.getText().toString().replace(",", "."));
                } catch (NumberFormatException e) {
                    quantity = 0;
                }
            }
            if(quantity <= 0){
                message += "Seri Miktarı 0 dan büyük olmalıdır.";
            }

            // For typed entries, the amounts of existing positive lines whose serial matches
            // case-insensitively are added to the new quantity. For example, an existing line
            // "AB1" of 2 plus input "ab1" with 3 gives a new line of 5. Entries filled by
            // selection keep the entered quantity.
            if(NetworkUtils.isNullOrEmpty(message) && !fromSelection){
                for(Invoice.LineItem item : serialAdapter.getDocument().getPositiveLines()){
                    if(item.getName().toUpperCase(Locale.ROOT).equals(serialNoInput.getText().toString().toUpperCase(Locale.ROOT))){
                        quantity += item.getAmount();
                    }
                }
            }

            if(!NetworkUtils.isNullOrEmpty(message)){
                MessageBox.showError(getChildFragmentManager(), message);
                return;
            }

            // The serial is stored uppercased, with Direction.Giris and the current date.
            Invoice.LineItem item = new Invoice.LineItem(Direction.Giris, serialNoInput.getText().toString().toUpperCase(Locale.ROOT), 0, new Date());
            item.setAmount(quantity);
            // After the upsert, both inputs are cleared and fromSelection is reset, so the next
            // entry starts fresh.
            serialAdapter.upsertItem(-1, item);
            serialNoInput.setText("");
            quantityInput.setText("");
            fromSelection = false;
        }
    }
}
