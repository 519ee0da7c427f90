/*
 * Shows two account-list fragments as tabs: a TabPagerAdapter receives the internal list and then
 * the external list, and the TabLayout takes its titles from that adapter. Any exception during
 * setup is caught and logged with a fresh random id, so the activity stays open without working
 * tabs.
 */
package com.soldaza.esobayimobilapp;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.auth.EsoApp;

import app.adapter.TabPagerAdapter;

import app.cart.serial.ExternalAccountListFragment;
import app.cart.serial.InternalAccountListFragment;

import java.util.UUID;

public class CariIsCariSecActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cari_is_carisec);
        // extraMessage is an inherited field; it is set before setup so any logged error carries
        // this screen's name.
        extraMessage="CariIsCariSecActivity";
                try  {

                    tabLayout = findViewById(R.id.activity_cari_islemleri_tab);
                    viewPager = findViewById(R.id.activity_cari_islemleri_viewpager);
                    TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

                    // Add order is tab order, so the internal list is position 0 and the external
                    // list is position 1.
                    viewPagerAdapter.addFragment(new InternalAccountListFragment(), "Root İçi");
                    viewPagerAdapter.addFragment(new ExternalAccountListFragment(), "Root Dışı");

                    viewPager.setAdapter(viewPagerAdapter);
                    // The adapter must already be set on the pager, because the tabs are built
                    // from its pages and titles.
                    tabLayout.setupWithViewPager(viewPager);
                } catch (Exception ex) {
                    // Each failure gets a new random UUID as its log id; className is inherited
                    // from the base activity.
                    EsoApp.logError(UUID.randomUUID().toString(), "CariIsCariSecActivity", className, extraMessage, "Beklenmeyen hata alındı. Detay: " + EsoApp.stackTraceToString(ex));
                }
        }
}
