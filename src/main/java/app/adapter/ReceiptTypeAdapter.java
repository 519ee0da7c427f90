/*
 * Builds a strip of receipt-type tiles, each showing a TicketRecord name and a count, and tracks
 * one selected tile. The constructor gathers ReceiptTypeInfo summaries, keeps only the data
 * source's tickets whose group id matches one, writes each summary's count onto its ticket, and
 * preselects the ticket matching the current product's group id. Tapping a tile moves
 * selectedPosition, redraws every tile and posts a ProductHolder event with that ticket.
 * updateCount rewrites the selected ticket's count. The adapter and its holders share
 * selectedPosition.
 */
package app.adapter;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.auth.ReceiptGroup;
import app.auth.AppSession;
import app.dao.ReceiptService;
import app.dao.TahsilatService;
import app.data.ProductHolder;
import app.data.ProductSelection;
import app.model.TicketRecord;
import app.data.ReceiptTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class ReceiptTypeAdapter extends RecyclerView.Adapter<ReceiptTypeAdapter.ReceiptTypeViewHolder> {
    List<ReceiptTypeInfo> types;
    List<TicketRecord> items;
    LayoutInflater inflater;
    /**
     * Index into items of the highlighted tile; it can be -1 after a tap without a position, or
     * equal to the item count when no ticket matched.
     */
    int selectedPosition = 0;
    ProductSelection dataSource;
    ReceiptService typeProvider;
    TahsilatService provider;

    public ReceiptTypeAdapter(Context context, ProductSelection dataSource) {
        inflater = LayoutInflater.from(context);
        this.dataSource = dataSource;
        typeProvider = new ReceiptService();
        provider = new TahsilatService();

        List<ReceiptTypeInfo> results = new ArrayList<>();

        // For the FisIs and TahsilatIs groups, summaries come from both services, keyed by the
        // selected session entry's getPending value; every other group uses the general summaries.
        if (ReceiptGroup.FisIs == dataSource.getProduct().getGroup() ||
                ReceiptGroup.TahsilatIs == dataSource.getProduct().getGroup()){
            results.addAll(typeProvider.getReceiptSummariesByCari(AppSession.getInstance().getSelected().getPending()));
            // The two lists are concatenated, so one id can appear twice, and the break below
            // makes the first summary found supply the count.
            results.addAll(provider.countReceipts(AppSession.getInstance().getSelected().getPending()));
        } else {
            results.addAll(typeProvider.getReceiptSummaries());
        }
        types = results;

        List<TicketRecord> items = new ArrayList<>();
        // Order follows dataSource.getProducts, not the summaries; for tickets with group ids 1,
        // 2, 3 and summaries for 3 and 1, items becomes the tickets for 1 and 3. Counts are
        // written onto the data source's own ticket objects.
        for (TicketRecord ticket : dataSource.getProducts()) {
            for (ReceiptTypeInfo result : results) {
                if (ticket.getGroupId() == result.getId()) {
                    ticket.setSeverityLevel(result.getCount());
                    items.add(ticket);
                    break;
                }
            }
        }
        this.items = items;
        selectedPosition = 0;
        // The index counts over the shown items. If no code matches, it ends at the item count,
        // which is never a valid index in items, so getSelectedItem returns null.
        for (TicketRecord ticket : items) {
            if (ticket.getGroupId() == dataSource.getProduct().getGroupId()){
                break;
            }
            selectedPosition++;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TicketRecord getSelectedItem() {
        // Returns null for any index outside the list, including -1 and the no-match value equal
        // to the size.
        if (items != null && items.size() > selectedPosition && selectedPosition >= 0) {
            return items.get(selectedPosition);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptTypeViewHolder holder, int position) {
        holder.bind(items.get(position), position);

        // bind always ends by deselecting, so select must run after it for the chosen tile to keep
        // its highlight.
        if (selectedPosition == position) {
            holder.select(position);
        } else {
            holder.deselect(position);
        }
    }

    @NonNull
    @Override
    public ReceiptTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_yatay_fistipi, parent, false);
        return new ReceiptTypeViewHolder(view);
    }

    /**
     * Writes the quantity onto the selected ticket and redraws every tile; when no tile is
     * selected nothing changes.
     */
    public void updateCount(int quantity) {
        if (items != null && items.size() > selectedPosition && selectedPosition >= 0) {
            TicketRecord row = getSelectedItem();
            if (row != null) {
                row.setSeverityLevel(quantity);
                notifyDataSetChanged();
            }
        }
    }

    class ReceiptTypeViewHolder extends RecyclerView.ViewHolder {
        int position = 0;

        CardView card;
        TextView nameText;
        TextView countText;
        View divider;

        public ReceiptTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.adapter_yatay_fistipi_cvFisTipi);
            nameText = itemView.findViewById(R.id.adapter_yatay_fistipi_txtReFisTipiIdAd);
            countText = itemView.findViewById(R.id.adapter_yatay_fistipi_lblFisSayisi);
            divider = itemView.findViewById(R.id.adapter_yatay_fistipi_divider1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedPosition is assigned before the check, so a tap during removal
                    // leaves it at -1 and getSelectedItem returns null until the next tap.
                    selectedPosition = getAdapterPosition();
                    if (selectedPosition > -1) {
                        // A full redraw is needed so the previously selected tile is deselected as
                        // well as the new one highlighted.
                        ReceiptTypeAdapter.this.notifyDataSetChanged();

                        EventBus.getDefault().post(new ProductHolder(items.get(selectedPosition)));
                    }
                }
            });
        }

        /**
         * The group id is kept as the name view's tag, and a count of zero or less shows the fixed
         * text YOK instead of a number.
         */
        public void bind(TicketRecord ticket, int position) {
            this.position = position;

            nameText.setTag(ticket.getGroupId());
            nameText.setText(ticket.getReporterName());
            if (ticket.getSeverityLevel() > 0) {
                countText.setText(ticket.getSeverityLevel() + "");
            } else {
                countText.setText("YOK");
            }

            deselect(position);
        }

        /**
         * Highlighted look: accent background with white text and a white divider.
         */
        public void select(int position) {
            nameText.setBackgroundResource(R.color.colorAccent);
            nameText.setTextColor(Color.WHITE);
            countText.setBackgroundResource(R.color.colorAccent);
            countText.setTextColor(Color.WHITE);
            divider.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        /**
         * Normal look: grey background, black text and a dark divider; bind uses this as the
         * default for every tile.
         */
        public void deselect(int position) {
            nameText.setBackgroundColor(Color.parseColor("#E7E7E7"));
            nameText.setTextColor(Color.BLACK);
            countText.setBackgroundColor(Color.parseColor("#E7E7E7"));
            countText.setTextColor(Color.BLACK);
            divider.setBackgroundColor(Color.parseColor("#303030"));
        }
    }
}
