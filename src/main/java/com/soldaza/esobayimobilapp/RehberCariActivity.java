/*
 * Shows every customer from CariDao in a ListView and narrows the list as text is typed into a
 * SearchView in the toolbar menu. Tapping an entry stores that customer as the selection in
 * AppSession. The tap then opens CariIsSepetActivity and closes this screen.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import app.adapter.AccountAdapter;
import app.auth.AppSession;
import app.dao.CariDao;
import app.model.Customer;

/**
 * Cari rehberini gösterir
 */
public class RehberCariActivity extends BaseActivity implements SearchView.OnQueryTextListener {


    ListView listView;
    /**
     * Holds the full list loaded once in onCreate. Filtering replaces the adapter's list but does
     * not change this field.
     */
    List<Customer> contacts;
    AccountAdapter adapter;
    CariDao repository;
    Toolbar toolbar;

    /**
     * Every keystroke runs a new repository search and hands the result to the adapter. The text
     * is passed to searchByText exactly as typed, including empty text.
     */
    @Override
    public boolean onQueryTextChange(String filterText) {
        List<Customer> filtered = repository.searchByText(filterText);
        adapter.updateList(filtered);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String filterText) {
        // Returning false leaves submit handling to the SearchView, since filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rehber_cari);

        listView = findViewById(R.id.activity_rehber_cariler_lvCariler);

        toolbar = findViewById(R.id.activity_rehber_cari_tb);
        toolbar.setTitle("Cari rehberi");

        //Üstteki başlık...
        setupToolbar(toolbar);
        updateToolbarLogo(toolbar);

        //Listeyi açtık...
        repository = new CariDao();
        contacts = repository.getAll();

        //Adapter ekliyoruz.
        adapter = new AccountAdapter(this, R.id.activity_rehber_cariler_lvCariler, contacts);
        listView.setAdapter(adapter);

        // Seçilen cari oturuma alınır ve sepet açılır.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter at the tapped position, so after filtering it
                // is the customer shown in that row.
                AppSession.getInstance().setSelected((Customer) parent.getItemAtPosition(position));
                startActivity(new Intent(getApplicationContext(), CariIsSepetActivity.class));
                // Finishing here keeps the back button from returning to the directory after the
                // basket opens.
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One "Ara" item is added with a SearchView as its action view, always shown in the bar.
        // Its text events come back to this activity.
        MenuItem mniBtnAra = menu.add("Ara");
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(this);
        mniBtnAra.setActionView(searchView);
        mniBtnAra.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
}
