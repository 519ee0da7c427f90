/*
 * Shows ten DynamicFragment pages in a ViewPager with a synced TabLayout. Fragment i is built by
 * newInstance(i) and titled "Fragment - i", from 0 to 9, and the two parallel lists go to a
 * TabStatePagerAdapter.
 */
package com.soldaza.esobayimobilapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabStatePagerAdapter;
import app.cart.serial.DynamicFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DinamikActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabStatePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dinamik);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Create the fragments
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The fragment list and the title list are filled in the same loop, so index i in one
        // matches index i in the other.
        for (int i = 0; i < 10; i++) {
            DynamicFragment d = DynamicFragment.newInstance(i);
            fragments.add(d);
            titles.add("Fragment - " + i);
        }

        // Initialize the pager adapter
        pagerAdapter = new TabStatePagerAdapter(getSupportFragmentManager(), fragments, titles);

        // Set the pager adapter to the view pager
        viewPager.setAdapter(pagerAdapter);

        // Set up the tab layout with the tab view pager
        tabLayout.setupWithViewPager(viewPager);
    }
}
