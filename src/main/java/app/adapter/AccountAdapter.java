package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Customer;

import java.util.List;

/**
 * Customer list rows: short name with code, then the address. The list given is the adapter's own
 * backing list, so updateList refills the caller's list as well.
 */
public class AccountAdapter extends ArrayAdapter<Customer> {

    /**
     * Callers pass their ListView's id as res; rows use the platform two-line item instead.
     */
    public AccountAdapter(Context context, int res, List<Customer> customers) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, customers);
    }

    public void updateList(List<Customer> customers) {
        clear();
        addAll(customers);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        Customer customer = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(customer.getStreet() + " (" + customer.getDistrict() + ")");
        ((TextView) view.findViewById(android.R.id.text2)).setText(customer.getCity());
        return view;
    }
}
