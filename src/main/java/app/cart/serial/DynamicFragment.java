/*
 * Shows a single label reading "Fragment - " followed by the int given to newInstance; with 3 it
 * shows "Fragment - 3".
 */
package app.cart.serial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldaza.esobayimobilapp.R;

public class DynamicFragment extends Fragment{
	TextView label;
	int number;
	View rootView;
	public static DynamicFragment newInstance(int someInt) {
	DynamicFragment myFragment = new DynamicFragment();

	   Bundle args = new Bundle();
	   // Stored in the arguments bundle under "someInt"; onCreateView reads it back with a default
	   // of 0 when it is absent.
	   args.putInt("someInt", someInt);
	   myFragment.setArguments(args);

	   return myFragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	      rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
	      number = requireArguments().getInt("someInt", 0);
	      label = rootView.findViewById(R.id.c);
	      label.setText("Fragment - " + number);
	   
	      return rootView;
	}
}
