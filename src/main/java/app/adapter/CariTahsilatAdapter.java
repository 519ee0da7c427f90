/*
 * Shows collection records (OrderRecord) in a RecyclerView, each row with a customer name, amount,
 * an optional receipt line, type, direction and date. Each row has a popup menu whose choices post
 * EventBus events carrying the record and its adapter position, so subscribers perform the actions
 * and the adapter performs none of them. The adapter keeps the list reference it was given, or a
 * new empty list for null, so removeItem also shrinks the caller's list. Records marked cancelled
 * get a menu with the FisIptalEt and MerkezeGonder items removed.
 */
package app.adapter;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.auth.NetworkUtils;
import app.auth.ReferenceListType;
import app.auth.AppSession;
import app.dao.TahsilatDao;
import app.data.ItemStock;
import app.data.ProductQuantity;
import app.data.TahsilatCancelEvent;
import app.model.Customer;
import app.model.OrderRecord;

import java.util.ArrayList;
import java.util.List;

public class CariTahsilatAdapter extends RecyclerView.Adapter<CariTahsilatAdapter.CariTahsilatViewHolder> {
    List<OrderRecord> items;
    LayoutInflater inflater;
    TahsilatDao helper;

    public CariTahsilatAdapter(Context context, List<OrderRecord> items) {
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so every later method can read items without a null
        // check.
        this.items = items == null ? new ArrayList<>() : items;
        helper = new TahsilatDao();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Position must be below the current size, because List.remove throws for any higher index;
     * the size check only rejects an empty list.
     */
    public void removeItem(int position) {
        if (position > -1 && items.size() > 0) {
            items.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from the removed index onward so each holder's stored position
            // moves down to its new index.
            notifyItemRangeChanged(position, items.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CariTahsilatViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public CariTahsilatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_cari_is_tahsilat, parent, false);
        return new CariTahsilatViewHolder(view);
    }

    /**
     * The position field is set by bind, while clickedPosition is read from getAdapterPosition at
     * tap time, so a menu always opens for the row's current index.
     */
    class CariTahsilatViewHolder extends RecyclerView.ViewHolder {
        int position = 0;
        int clickedPosition = 0;

        TextView nameText;
        TextView amountText;
        TextView receiptNoText;
        TextView dateText;
        TextView typeText;
        TextView directionText;
        Button menuButton;

        public CariTahsilatViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.adapter_cari_is_tahsilat_lblCariAdi);
            amountText = itemView.findViewById(R.id.adapter_cari_is_tahsilat_lblTutar);
            receiptNoText = itemView.findViewById(R.id.adapter_cari_is_tahsilat_lblMakbuzNo);
            dateText = itemView.findViewById(R.id.adapter_cari_is_tahsilat_lblTarih);
            typeText = itemView.findViewById(R.id.adapter_cari_is_tahsilat_lblRefTahsilatTipiIdAd);
            directionText = itemView.findViewById(R.id.adapter_cari_is_tahsilat_lblRefTahsilatYonuIdAd);
            menuButton = itemView.findViewById(R.id.adapter_cari_is_tahsilat_btnMenuAc);
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 while the row is being removed or a layout is
                    // pending, and the check below skips the menu in that case.
                    clickedPosition = getAdapterPosition();
                    if (clickedPosition > -1) {
                        PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuButton);
                        popupMenu.getMenuInflater().inflate(R.menu.menu_adapter_cari_is_tahsilat, popupMenu.getMenu());
                        // The record is taken when the menu opens, and each menu choice posts this
                        // record together with clickedPosition so a subscriber can find the row.
                        OrderRecord record = items.get(clickedPosition);

                        // A cancelled record has its FisIptalEt and MerkezeGonder items both
                        // disabled and hidden, so only the remaining items can post events for it.
                        if (record.isCancelled()){
                            MenuItem fisIptalEt = popupMenu.getMenu().findItem(R.id.menu_adapter_cari_is_tahsilat_btnFisIptalEt);
                            fisIptalEt.setEnabled(false);
                            fisIptalEt.setVisible(false);
                            MenuItem merkezeGonder = popupMenu.getMenu().findItem(R.id.menu_adapter_cari_is_tahsilat_btnMerkezeGonder);
                            merkezeGonder.setEnabled(false);
                            merkezeGonder.setVisible(false);
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.menu_adapter_cari_is_tahsilat_btnFisIptalEt) {//iptal et
                                    EventBus.getDefault().post(new TahsilatCancelEvent(record, clickedPosition));
                                } else if (item.getItemId() == R.id.menu_adapter_cari_is_tahsilat_btnFisYazdir) {
                                    // The FisYazdir item posts an ItemStock event, and the
                                    // MerkezeGonder item below posts a ProductQuantity event, each
                                    // with the same record and position.
                                    EventBus.getDefault().post(new ItemStock(record, clickedPosition));//yazdir
                                } else if (item.getItemId() == R.id.menu_adapter_cari_is_tahsilat_btnMerkezeGonder) {
                                    EventBus.getDefault().post(new ProductQuantity(record, clickedPosition));
                                } else {
                                    // Any other menu item is still reported as handled, so the
                                    // click goes no further.
                                    return true;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                }
            });
        }

        public void bind(OrderRecord record, int position) {
            this.position = position;

            // The customer is looked up in the session by the record's getBatchSize value; a null
            // result means no match.
            Customer customer = AppSession.getInstance().findTask(record.getBatchSize());

            if (customer == null) {
                customer = new Customer();
                customer.setDistrict("Cari Bulunamadı!");
                nameText.setText("Cari Bulunamadı!");
            } else {
                // Shows street followed by city in parentheses, for example street "A" and city
                // "B" give "A (B)".
                nameText.setText(customer.getStreet() + " (" + customer.getCity() + ")");
            }
            // The session's default currency is appended directly after the formatted amount, with
            // no space between them.
            amountText.setText(NetworkUtils.formatMoney(record.getAmount()) + AppSession.getInstance().getDefaultCurrency());

            // Both branches set visibility because holders are recycled; without the else a reused
            // row would keep the previous record's receipt line.
            if (!NetworkUtils.isNullOrEmpty(record.getCustomerName())) {
                receiptNoText.setVisibility(View.VISIBLE);
                receiptNoText.setText(record.getCustomerName());
            } else {
                receiptNoText.setVisibility(View.GONE);
            }

            // Type and direction names come from reference lists keyed by the string form of
            // getPageCount and getLineCount.
            typeText.setText(ReferenceListType.tTahsilatRefTahsilatTipiId.lookupName(String.valueOf(record.getPageCount())));
            directionText.setText(ReferenceListType.tTahsilatRefTahsilatYonuId.lookupName(String.valueOf(record.getLineCount())));


            dateText.setText(NetworkUtils.formatDate(record.getOrderDate()));
        }
    }
}
