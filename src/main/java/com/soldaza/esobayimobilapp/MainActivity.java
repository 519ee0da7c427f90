/*
 * Main menu with four buttons that all share one click handler, which picks the target activity by
 * view id. The toolbar title carries the version label, and the subtitle shows the session
 * profile's user name when a profile is present.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.auth.EsoApp;
import app.auth.AppSession;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    Button cariButton, depoButton, settingsButton, reportsButton;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Buildler
        cariButton = findViewById(R.id.main_activity_btnCariIs);
        depoButton = findViewById(R.id.main_activity_btnDepoIs);
        settingsButton = findViewById(R.id.main_activity_btnAyar);
        reportsButton = findViewById(R.id.main_activity_btnRaporlar);
        // OnClickListener Tanımlama
        cariButton.setOnClickListener(this);
        depoButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        reportsButton.setOnClickListener(this);
        // Toolbar ayarları
        toolbar = findViewById(R.id.main_activity_tb);
        toolbar.setTitle("ESO Bayi - " + EsoApp.getVersionLabel());
        // Without a session profile the subtitle is left unset, and only the title shows.
        if (AppSession.getInstance().getProfile() != null)
            toolbar.setSubtitle(AppSession.getInstance().getProfile().getKullaniciAdi());
        setSupportActionBar(toolbar);
        updateToolbarLogo(toolbar);
    }

    /**
     * Opens the same screen as the cari button's branch in onClick, without going through the view
     * id check.
     */
    public void btnCariIslemleri(View v) {
        startActivity(new Intent(getApplicationContext(), CariIsCariSecActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Starts as null so that an id that matches none of the four buttons starts nothing.
        Intent intent = null;
        if (v.getId() == R.id.main_activity_btnCariIs) {
            intent = new Intent(getApplicationContext(), CariIsCariSecActivity.class);
        } else if (v.getId() == R.id.main_activity_btnDepoIs) {
            intent = new Intent(getApplicationContext(), DepoIsActivity.class);
        } else if (v.getId() == R.id.main_activity_btnRaporlar) {
            intent = new Intent(getApplicationContext(), RaporlarActivity.class);
        } else if (v.getId() == R.id.main_activity_btnAyar) {
            intent = new Intent(getApplicationContext(), AyarActivity.class);
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
}
