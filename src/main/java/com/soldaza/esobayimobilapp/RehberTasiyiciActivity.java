/*
 * Sets the carrier directory layout and binds its ListView, without attaching an adapter or any
 * listeners.
 */
package com.soldaza.esobayimobilapp;

import android.os.Bundle;
import android.widget.ListView;

public class RehberTasiyiciActivity extends BaseActivity {

    ListView carrierListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rehber_tasiyici);
        carrierListView = findViewById(R.id.activity_rehber_tasiyici_lvTasiyicilar);
    }
}
