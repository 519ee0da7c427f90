/*
 * Lists FisModel receipts in a RecyclerView, each row showing the receipt number and formatted
 * date, with a popup menu per row. Each menu choice posts an EventBus event carrying the receipt,
 * or its getFisUstBilgiId value, with the adapter position, and subscribers perform the actions.
 * Receipts whose isAktarildi is true lose the FisDuzenle, FisIptalEt and FisiMerkezeGonder items.
 * The list is stored by reference, so removeItem also changes the caller's list.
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
import app.dao.ReceiptHeaderDao;
import app.data.FisCancelEvent;
import app.data.FisEditEvent;
import app.data.IntPair;
import app.data.ProductLine;
import app.data.ProductSlot;
import app.model.FisModel;

import java.util.ArrayList;
import java.util.List;

public class WarehouseReceiptAdapter extends RecyclerView.Adapter<WarehouseReceiptAdapter.WarehouseReceiptViewHolder> {
    List<FisModel> items;
    LayoutInflater inflater;
    ReceiptHeaderDao helper;

    public WarehouseReceiptAdapter(Context context, List<FisModel> items) {
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount and removeItem can read items without
        // a null check.
        this.items = items == null ? new ArrayList<>() : items;
        helper = new ReceiptHeaderDao();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Position must be below the current size, because List.remove throws for a larger index; rows
     * after it are rebound so their stored positions match.
     */
    public void removeItem(int position) {
        if (position > -1 && items.size() > 0) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WarehouseReceiptViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public WarehouseReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_depo_is_fis, parent, false);
        return new WarehouseReceiptViewHolder(view);
    }

    class WarehouseReceiptViewHolder extends RecyclerView.ViewHolder {
        int position = 0;
        int clickedPosition = 0;

        TextView numberText;
        TextView dateText;
        Button menuButton;

        public WarehouseReceiptViewHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.adapter_depo_is_fis_lblFisNo);
            dateText = itemView.findViewById(R.id.adapter_depo_is_fis_lblFisTarih);
            menuButton = itemView.findViewById(R.id.adapter_depo_is_fis_btnMenuAc);
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 while the row is being removed or a layout is
                    // pending, and the check below skips the menu then.
                    clickedPosition = getAdapterPosition();
                    if (clickedPosition > -1) {
                        PopupMenu popupMenu = new PopupMenu(itemView.getContext(), menuButton);
                        popupMenu.getMenuInflater().inflate(R.menu.menu_adapter_depo_is_fis, popupMenu.getMenu());
                        // The receipt is read when the menu opens, and the chosen item posts this
                        // object together with clickedPosition.
                        FisModel fis = items.get(clickedPosition);
                        // For a receipt with isAktarildi true, the edit, cancel and
                        // FisiMerkezeGonder items are disabled and hidden, so only printing and
                        // viewing can post events.
                        if (fis.isAktarildi()){
                            MenuItem fisIptalEt = popupMenu.getMenu().findItem(R.id.menu_adapter_depo_is_fis_btnFisIptalEt);
                            fisIptalEt.setEnabled(false);
                            fisIptalEt.setVisible(false);
                            MenuItem fisDuzenle = popupMenu.getMenu().findItem(R.id.menu_adapter_depo_is_fis_btnFisDuzenle);
                            fisDuzenle.setEnabled(false);
                            fisDuzenle.setVisible(false);
                            MenuItem fisiMerkezeGonder = popupMenu.getMenu().findItem(R.id.menu_adapter_depo_is_fis_btnFisiMerkezeGonder);
                            fisiMerkezeGonder.setEnabled(false);
                            fisiMerkezeGonder.setVisible(false);
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisDuzenle) {
                                    // FisDuzenle posts FisEditEvent; the branches below map
                                    // FisiMerkezeGonder to ProductLine, FisIptalEt to
                                    // FisCancelEvent and FisYazdir to ProductSlot.
                                    EventBus.getDefault().post(new FisEditEvent(fis, clickedPosition));
                                } else if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisiMerkezeGonder) {
                                    EventBus.getDefault().post(new ProductLine(fis, clickedPosition));//merkezeGonder
                                } else if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisIptalEt) {
                                    EventBus.getDefault().post(new FisCancelEvent(fis, clickedPosition));//iptal et
                                } else if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisYazdir) {
                                    EventBus.getDefault().post(new ProductSlot(fis, clickedPosition));//yazdir
                                } else if (item.getItemId() == R.id.menu_adapter_depo_is_fis_btnFisGoruntule) {
                                    // The view item posts only the receipt's getFisUstBilgiId
                                    // value with the position, not the receipt object.
                                    EventBus.getDefault().post(new IntPair(fis.getFisUstBilgiId(), clickedPosition));
                                } else {
                                    // Any other menu item is reported as handled without posting
                                    // an event.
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

        public void bind(FisModel fis, int position) {
            this.position = position;

            numberText.setText(fis.getFisNo());
            // The date is shown through NetworkUtils.formatDate, the same formatter used for the
            // collection records list.
            dateText.setText(NetworkUtils.formatDate(fis.getTarih()));
        }
    }
}
