package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.auth.NetworkUtils;
import app.model.Product;

import java.util.List;

/**
 * Stock picker rows: name with code, then the balance with its unit.
 */
public class StockAdapter extends ArrayAdapter<Product> {

    /**
     * The caller passes its ListView's id as res; rows use the platform two-line item instead.
     */
    public StockAdapter(Context context, int res, List<Product> stocks) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, stocks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Product stock = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(stock.getDisplayName());
        ((TextView) view.findViewById(android.R.id.text2)).setText("Bakiye: " + NetworkUtils.formatQuantity(stock.getRating()) + " " + stock.getSku());
        return view;
    }
}
