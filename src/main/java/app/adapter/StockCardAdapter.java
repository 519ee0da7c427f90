/*
 * Shows products in a RecyclerView, one row each, with the product name and a balance line built
 * from the product's getRating value. The list is stored by reference, never null after
 * construction, and getItems hands the same list back to callers.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.auth.NetworkUtils;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;

public class StockCardAdapter extends RecyclerView.Adapter<StockCardAdapter.StockCardViewHolder> {
    List<Product> items;
    LayoutInflater inflater;

    public StockCardAdapter(Context context, List<Product> items) {
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount and getItems never return or read
        // null.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the adapter's own list, so a caller that changes it must notify the adapter before
     * the rows reflect the change.
     */
    public List<Product> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull StockCardViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public StockCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_stok_karti, parent, false);
        return new StockCardViewHolder(view);
    }

    class StockCardViewHolder extends RecyclerView.ViewHolder {
        int position = 0;
        int index = 0;

        TextView nameText;
        TextView balanceText;

        public StockCardViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.adapter_stok_karti_txtStokAdi);
            balanceText = view.findViewById(R.id.adapter_stok_karti_txtBakiye);
        }

        public void bind(Product product, int position) {
            this.position = position;

            nameText.setText(product.getName());
            // The balance text is the fixed prefix "Bakiye: " followed by getRating formatted by
            // NetworkUtils.formatMoney.
            balanceText.setText("Bakiye: " + NetworkUtils.formatMoney(product.getRating()));
        }
    }
}
