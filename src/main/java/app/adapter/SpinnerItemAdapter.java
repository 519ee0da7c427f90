/*
 * Spinner adapter over a fixed ListItem array that shows each item's getLabel text in black, both
 * in the closed spinner and in the drop-down. It reads positions straight from its own array
 * rather than through the base class lookups, and uses the position as the item id.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.data.ListItem;

public class SpinnerItemAdapter extends ArrayAdapter<ListItem> {
    private Context context;
    private ListItem[] items;

    public SpinnerItemAdapter(Context context, int textViewResourceId,
                              ListItem[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public ListItem getItem(int position) {
        // Reads the array directly, so a position outside it throws
        // ArrayIndexOutOfBoundsException.
        return items[position];
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The base view is a TextView because ArrayAdapter requires the given layout's root to be
        // one; its default text is replaced by the label.
        TextView view = (TextView) super.getDropDownView(position, convertView,
                parent);
        view.setTextColor(Color.BLACK);
        view.setText(items[position].getLabel());
        return view;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes if the array order differs between adapters.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        view.setText(items[position].getLabel());
        return view;
    }
}
