/*
 * Shows a dialog with one checkbox for each static-info type from StaticInfoType.getAll() and
 * refreshes the checked ones on demand. onCreateView inflates the layout, wires the refresh button
 * and builds the checkboxes. Each checkbox listener keeps the shared selectedIds list in step with
 * its state. The button handler maps those ids back to StaticInfoType values and passes them to
 * EsoApp.loadFixedInfoList, whose callback either dismisses the dialog with a toast or shows the
 * result text in an error box. onResume widens the dialog window to full width each time the
 * dialog resumes.
 */
package app.cart.serial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.soldaza.esobayimobilapp.R;

import app.auth.EsoApp;
import app.auth.StaticInfoType;
import app.auth.UiAction;

import app.callback.ResultCallback;

import app.data.MessageBox;
import app.data.MessageLog;
import app.data.RequestSet;
import app.data.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class ConstantInfoRefreshFragment extends DialogFragment implements View.OnClickListener{
    LinearLayout checkboxContainer;
    Button refreshButton;
    List<SelectableItem> items;
    /**
     * Ids of the checked types in selection order: preselected items first, in list order, then
     * each later check appended. With ids 1, 2 and 3, item 2 preselected, and the user checking 3
     * then 1, the list is [2, 3, 1].
     */
    ArrayList<Integer> selectedIds = new ArrayList<>();

    /**
     * Must run after checkboxContainer has been found, because every new checkbox is added to it.
     */
    public void loadConstantCheckboxes(){
        items = StaticInfoType.getAll();
        CheckBox checkbox = null;
        // One params instance is shared by all checkboxes, giving each full width and a 10 pixel
        // bottom margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 10);
        for(SelectableItem item : items){
            checkbox = new CheckBox(requireContext().getApplicationContext());

            checkbox.setTextSize(16);
            checkbox.setTag(item.getId());
            if(item.isSelected()){
                // The check is set before the change listener is attached, so the listener does
                // not fire here. The preselected id is added once, by the step after addView.
                checkbox.setChecked(item.isSelected());
            }
            checkbox.setLayoutParams(params);
            checkbox.setText(item.getLabel());
            checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    int id = (int) checkBox.getTag();
                    // indexOf gives the id's position, and remove(int) below removes by position;
                    // passing the id itself would be read as a position, not a value. The -1
                    // checks keep each id in the list at most once.
                    int index = selectedIds.indexOf(id);
                    if(isChecked){
                        if(index == -1){
                            selectedIds.add(id);
                        }
                    }
                    else{
                        if(index > -1){
                            selectedIds.remove(index);
                        }
                    }
                }
            });

            checkboxContainer.addView(checkbox);
            if(item.isSelected())
                selectedIds.add(item.getId());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ayar_sabitbilgileriyenileformu, null);
        
        checkboxContainer =view.findViewById(R.id.fragment_ayar_sabitbilgileriyenileformu_ll1);
        refreshButton = view.findViewById(R.id.fragment_ayar_sabitbilgileriyenileformu_btnSabitBilgileriYenile); 
        refreshButton.setOnClickListener(this);

        loadConstantCheckboxes();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        EsoApp.hideKeyboard(requireActivity());
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.fragment_ayar_sabitbilgileriyenileformu_btnSabitBilgileriYenile){
            // With nothing checked, a toast is shown and no request is made.
            if(selectedIds.size() > 0){
                // Ids are converted in list order, so choices follows the order of selectedIds.
                StaticInfoType[] choices = new StaticInfoType[selectedIds.size()];
                int i = 0;
                for(Integer id : selectedIds){
                    choices[i] = StaticInfoType.fromCode(id);
                    i++;
                }

                EsoApp.loadFixedInfoList(
                        UiAction.AyarlarSabitBilgiYenile,
                        choices,
                        new RequestSet(),
                        requireActivity().getSupportFragmentManager(),
                        false,
                        new ResultCallback(){
                            @Override
                            public void onResult(MessageLog result)
                            {
                                if (result.hasError())
                                {
                                    dismiss();
                                    Toast.makeText(requireActivity().getApplicationContext(), "Saçilen sabit bilgiler yenilenmiştir.", Toast.LENGTH_SHORT).show();
                                }
                                else
                                    MessageBox.showError(requireActivity().getSupportFragmentManager(),result.getText());

                            }});

            }
            else{
                Toast.makeText(requireActivity().getApplicationContext(), "Lütfen bir sabit bilgi seçiniz..", Toast.LENGTH_SHORT).show();
            }
        }   
    }

    @Override
     public void onResume() {
         super.onResume();

         WindowManager.LayoutParams wmlp = 
                 requireDialog().getWindow().getAttributes();

         wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
         wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

         requireDialog().getWindow().setAttributes(wmlp);

     }
}
