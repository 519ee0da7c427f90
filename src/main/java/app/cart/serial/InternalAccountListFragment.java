/*
 * Lists the customers from CariDao.getTodaysRoute() with a search box that refilters through
 * searchTodaysRoute as the text changes, and opens CariIsFisActivity for the tapped customer. All
 * setup in onCreateView sits in one try block. Any exception is logged under a random UUID, and
 * the view is returned even if wiring stopped partway. A tap calls EsoApp.loadFixedInfoList,
 * including customer risk data when the user holds save permission for ReceiptType SatisFaturasi,
 * SatisIrsaliyesi or MusteriSiparisi, and continues from its callback. onResume clears the search
 * box.
 */
package app.cart.serial;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.soldaza.esobayimobilapp.CariIsFisActivity;
import com.soldaza.esobayimobilapp.R;
import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;

import api.ApiFactory;
import api.CarilerApi;

import app.adapter.AccountAdapter;

import app.auth.AppSession;
import app.auth.NetworkUtils;
import app.auth.DocumentPrintHelper;
import app.auth.EsoApp;
import app.auth.ReceiptType;
import app.auth.StaticInfoType;
import app.auth.UiAction;

import app.callback.ResultCallback;

import app.dao.CariDao;
import app.dao.CariRiskDao;

import app.data.MessageLog;
import app.data.RequestSet;

import app.model.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class InternalAccountListFragment extends LoggingFragment {
	ListView listView;
	List<Customer> accounts;
	CariDao repository;
	EditText searchBox;
	AppSession dataStore;
	CarilerApi settings;
	AccountAdapter adapter;
	CariRiskDao cache;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// These fields are inherited from LoggingFragment and name the context in the error log
		// entry written by the catch block.
		activityName = "ActivityClasses";
		methodName = "onCreateView";

		View rootView = inflater.inflate(R.layout.fragment_cari_is_root_ici, container, false);
		try {
			settings = ApiFactory.cariler();
			dataStore = AppSession.getInstance();
			listView = rootView.findViewById(R.id.fragment_cari_islemleri_root_ici_lvcariler);
			repository = new CariDao();
			cache = new CariRiskDao();
			accounts = repository.getTodaysRoute();
			searchBox = rootView.findViewById(R.id.fragment_cari_islemleri_root_ici_txtAra);

			if (NetworkUtils.isNullOrEmpty(searchBox.getText().toString())) {
				// Set before the watcher is added, so no search runs while adapter is still
				// unassigned.
				searchBox.setText("");
			}

			TextWatcher filterTextWatcher = new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				// The text is lowercased when non-empty, else "" is used. The route search result
				// then replaces the adapter's contents.
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					String newText = "";
					if (searchBox != null) {
						if (!NetworkUtils.isNullOrEmpty(searchBox.getText().toString())) {
							newText = searchBox.getText().toString().toLowerCase();
						}
					}
					List<Customer> results = repository.searchTodaysRoute(newText);
					adapter.updateList(results);

				}

			};

			searchBox.addTextChangedListener(filterTextWatcher);

			adapter = new AccountAdapter(rootView.getContext(), R.id.fragment_cari_islemleri_root_ici_lvcariler, accounts);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view,
										final int position, long id) {
					final Customer account = accounts.get(position);

					RequestSet requestSet = new RequestSet();
					List<StaticInfoType> constInfo = new ArrayList<StaticInfoType>();

					// Only with one of the three save permissions is the risk type added and the
					// request set given a risk request built from the customer; without it, arr is
					// passed as null.
					if(DocumentPrintHelper.hasAnySavePermission(ReceiptType.SatisFaturasi, ReceiptType.SatisIrsaliyesi, ReceiptType.MusteriSiparisi)){

						constInfo.add(StaticInfoType.CariRiskBilgileri);
						requestSet.setRiskRequest(new CarilerRiskPostIstek(account.getPending()));
					}

					StaticInfoType[] arr = null;
					if(constInfo.size() > 0) {
						arr = constInfo.toArray(new StaticInfoType[constInfo.size()]);
					}

					EsoApp.loadFixedInfoList(
							UiAction.SepetFisKaydet,
							arr,
							requestSet,
							requireActivity().getSupportFragmentManager(),
						    true,
							new ResultCallback() {
								@Override
								public void onResult(MessageLog result) {
									// The tapped customer becomes the session selection before
									// CariIsFisActivity is started.
									AppSession.getInstance().setSelected(account);
									Intent intent = new Intent(requireContext(), CariIsFisActivity.class);
									startActivity(intent);
								}
							});
				}
			});
		}
		catch(Exception ex){
			EsoApp.logError(UUID.randomUUID().toString(), activityName, className, methodName, "Beklenmeyen hata alındı. Detay: " + EsoApp.stackTraceToString(ex));
		}

		return rootView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// The null check covers a creation that failed before searchBox was found. Clearing the
		// text fires the watcher, which reloads the list from searchTodaysRoute("").
		if (searchBox != null) {
			searchBox.setText("");
		}
	}

}
