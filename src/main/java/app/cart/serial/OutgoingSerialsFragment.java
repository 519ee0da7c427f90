/*
 * Shows outgoing serials for a document in a RecyclerView, or else a message view. setDocument
 * must be called before the view is created, because onCreateView reads the document. The stock
 * flags from EsoApp.getStockFlags decide whether a SerialFormAdapter is built at all, and the list
 * appears only when that adapter has at least one item.
 */
package app.cart.serial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.adapter.SerialFormAdapter;

import app.auth.EsoApp;
import app.auth.ReceiptType;

import app.dao.StokDao;
import app.dao.StokSeriDao;

import app.data.Flags;
import app.data.Invoice;

import app.model.TicketRecord;

public class OutgoingSerialsFragment extends Fragment {

    RecyclerView recyclerView;
    StokSeriDao movementModel;
    SerialFormAdapter adapter;
    TextView emptyText;
    Flags checkResult;
    Invoice document;
    OutgoingSerialsFragment self;
    StokDao permissions;
    TicketRecord productModel;

    public void setDocument(Invoice document) {
        this.document = document;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cari_is_sepet_seriformu_cikisserisi, null);
        self = this;
        recyclerView = view.findViewById(R.id.fragment_cari_is_sepet_seriformu_rvCikisSeriList);
        emptyText = view.findViewById(R.id.fragment_cari_is_sepet_seriformu_lblSeriBakiyeYetersizMesaji);
        movementModel = new StokSeriDao();
        permissions = new StokDao();
        productModel = ReceiptType.findEntryByCode(document.getCompany().getReceiptTypeId());
        checkResult = EsoApp.getStockFlags(document.getPaymentTerms(), productModel);
        // getFirst() of the flags, computed from the payment terms and the entry found by the
        // company's receipt type id, gates the adapter. When it is false, adapter stays null.
        if(checkResult.getFirst()) {

            adapter = new SerialFormAdapter(requireActivity().getApplicationContext(), document.getCount());
            recyclerView.setAdapter(adapter);
            LinearLayoutManager llm = new LinearLayoutManager(view.getContext());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(llm);
        }
        // without an adapter the list stays hidden and the message is shown
        if(adapter != null && adapter.getItemCount() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
        else{
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
