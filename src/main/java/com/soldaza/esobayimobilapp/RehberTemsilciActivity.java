/*
 * Sets the representative directory layout and binds its ListView, without attaching an adapter or
 * any listeners.
 */
package com.soldaza.esobayimobilapp;

import android.os.Bundle;
import android.widget.ListView;

public class RehberTemsilciActivity extends BaseActivity {

    ListView representativeListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rehber_temsilci);
        representativeListView = findViewById(R.id.activity_rehber_temsilci_lvTemsilciler);
    }
}
