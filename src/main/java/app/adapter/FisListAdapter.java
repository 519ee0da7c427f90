/*
 * Shows a list of receipts as RecyclerView rows with the receipt number and formatted date, and
 * turns each row's menu button into a popup whose choices post EventBus events. The list is kept
 * by reference, so removeItem also shrinks the caller's list. The popup is rebuilt on every click
 * from the row's current adapter position, so its visible items match the receipt in that row at
 * click time.
 */
package app.adapter;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.auth.EInvoiceType;
import app.auth.NetworkUtils;
import app.data.FisCancelEvent;
import app.data.FisEditEvent;
import app.data.FisViewEvent;
import app.data.ItemQuantity;
import app.data.ItemQuantityEntry;
import app.data.ItemQuantityRecord;
import app.model.FisModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per customer receipt. Each row's menu posts an event holding the receipt, or its id,
 * plus the adapter position; CariIsFisActivity subscribes to them.
 */
public class FisListAdapter extends RecyclerView.Adapter<FisListAdapter.FisViewHolder> {
    /**
     * Item id for the e-document entry, which is added in code rather than from the menu resource;
     * the click listener checks it last.
     */
    static final int MENU_EBELGE_GORUNTULE = 1;
    List<FisModel> items;
    LayoutInflater inflater;

    public FisListAdapter(Context context, List<FisModel> items) {
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty one so getItemCount and onBindViewHolder never hit null; a
        // given list is stored as is, not copied.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItem(int position) {
        // A position of -1 (no position) is ignored, as is any call on an empty list.
        if (position > -1 && items.size() > 0) {
            items.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from the removed position onward, since they each moved up by one;
            // with 5 items and position 2 removed, the call is (2, 4).
            notifyItemRangeChanged(position, items.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FisViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public FisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds it to the parent
        // itself.
        View view = inflater.inflate(R.layout.adapter_depo_is_fis, parent, false);
        return new FisViewHolder(view);
    }

    class FisViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        TextView dateText;
        Button menuButton;

        public FisViewHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.adapter_depo_is_fis_lblFisNo);
            dateText = itemView.findViewById(R.id.adapter_depo_is_fis_lblFisTarih);
            menuButton = itemView.findViewById(R.id.adapter_depo_is_fis_btnMenuAc);
            // The listener is set once per holder and reads the position only on click, because a
            // recycled holder shows different receipts over time.
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives -1 while an update is pending, and then the click
                    // opens nothing.
                    int clickedPosition = getAdapterPosition();
                    if (clickedPosition > -1) {
                        PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuButton);
                        popupMenu.getMenuInflater().inflate(R.menu.menu_adapter_depo_is_fis, popupMenu.getMenu());
                        // The receipt and position are captured here, so a later menu choice posts
                        // the receipt as it was when the popup opened.
                        FisModel fis = items.get(clickedPosition);
                        // Transferred receipts can no longer be edited, cancelled or sent.
                        if (fis.isAktarildi()) {
                            popupMenu.getMenu().findItem(R.id.menu_adapter_depo_is_fis_btnFisIptalEt).setVisible(false);
                            popupMenu.getMenu().findItem(R.id.menu_adapter_depo_is_fis_btnFisDuzenle).setVisible(false);
                            popupMenu.getMenu().findItem(R.id.menu_adapter_depo_is_fis_btnFisiMerkezeGonder).setVisible(false);
                        }
                        // The e-document PDF exists only for e-documents.
                        if (fis.getEBelgeTuruId() != EInvoiceType.EBelgeDegil.getCode()) {
                            popupMenu.getMenu().add(Menu.NONE, MENU_EBELGE_GORUNTULE, Menu.NONE, "e-Belge Görüntüle");
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Each choice posts its own event type: edit, cancel and print
                                // carry the whole receipt; view carries only its header id; send
                                // carries it in an ItemQuantityRecord and the e-document view in
                                // an ItemQuantity.
                                if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisDuzenle) {
                                    EventBus.getDefault().post(new FisEditEvent(fis, clickedPosition));
                                } else if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisiMerkezeGonder) {
                                    EventBus.getDefault().post(new ItemQuantityRecord(fis, clickedPosition));
                                } else if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisIptalEt) {
                                    EventBus.getDefault().post(new FisCancelEvent(fis, clickedPosition));
                                } else if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisYazdir) {
                                    EventBus.getDefault().post(new ItemQuantityEntry(fis, clickedPosition));
                                } else if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisGoruntule) {
                                    EventBus.getDefault().post(new FisViewEvent(fis.getFisUstBilgiId(), clickedPosition));
                                } else if (item.getItemId() == MENU_EBELGE_GORUNTULE) {
                                    EventBus.getDefault().post(new ItemQuantity(fis, clickedPosition));
                                }
                                // Returns true for every item, matched or not, so the click is
                                // always consumed.
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                }
            });
        }

        /**
         * Called on every bind, including rebinding after a removal; the date goes through
         * NetworkUtils.formatDate.
         */
        public void bind(FisModel fis) {
            numberText.setText(fis.getFisNo());
            dateText.setText(NetworkUtils.formatDate(fis.getTarih()));
        }
    }
}
