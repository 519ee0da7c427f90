/*
 * Report menu screen that combines fixed layout buttons leading to dedicated report screens with
 * buttons built at runtime from EsoApp's mobile report settings. onCreate hides two fixed buttons
 * and routes the other two through onClick. It then calls addReportButtons, which appends a styled
 * button to the container for each report flagged for this screen. Tapping a generated button
 * opens RaporPdfGoruntuleActivity with that report's code.
 */
package com.soldaza.esobayimobilapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.soldaza.esobayimobilapp.models.Vm$AyarMobilAppRaporlar;

import app.auth.NetworkUtils;
import app.auth.EsoApp;

import java.util.List;

public class RaporlarActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout raporContainer;
    Button btnCariRapor001;
    Button btnCariRapor002;
    Button btnCariRapor003;
    Button btnStokRapor001;

    public void addReportButtons() {
        // The reports come from the same settings list that RaporPdfGoruntuleActivity searches by
        // code.
        List<Vm$AyarMobilAppRaporlar.cRapor> raporList = EsoApp.getMobileAppReports().getRaporlar();
        if(raporList.size() > 0) {
            for(final Vm$AyarMobilAppRaporlar.cRapor it : raporList) {
                // Only reports flagged for the reports screen get a button.
                if(it.isRaporlarEkranindaGosterilsinMi()) {
                    Button btnRapor = new Button(RaporlarActivity.this);
                    // The view id is the report code itself.
                    btnRapor.setId(it.getRaporKodu());
                    btnRapor.setText(it.getRaporAdi());
                    if(!NetworkUtils.isNullOrEmpty(it.getButonArkaPlanRengi())) {
                        // The background is changed only when a color string is given;
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // parse.
                        btnRapor.setBackgroundColor(Color.parseColor(it.getButonArkaPlanRengi()));
                    }
                    // The text color falls back to "#FFFFFF" (white) when none is configured.
                    btnRapor.setTextColor(Color.parseColor(NetworkUtils.isNullOrEmpty(it.getButonFontRengi()) ? "#FFFFFF" : it.getButonFontRengi()));
                    // Zero or negative sizes keep the default; setTextSize with one argument uses
                    // sp units.
                    if(it.getButonFontBoyutu() > 0) {
                        btnRapor.setTextSize(it.getButonFontBoyutu());
                    }
                    btnRapor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent ni = new Intent(RaporlarActivity.this, RaporPdfGoruntuleActivity.class);
                            // Only the report code is passed, so the viewer uses its default
                            // customer id of 0.
                            ni.putExtra("RaporKodu", it.getRaporKodu());
                            startActivity(ni);
                        }
                    });
                    raporContainer.addView(btnRapor);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below leave ni null, and nothing is started.
        Intent ni = null;
        if(view.getId() == R.id.activty_raporlar_btnCariRapor001) {
            ni = new Intent(getApplicationContext(), RaporlarCariRapor001Activity.class);
        } else if (view.getId() == R.id.activty_raporlar_btnCariRapor002) {
            ni = new Intent(getApplicationContext(), CariRiskRaporuActivity.class);
        } else if (view.getId() == R.id.activty_raporlar_btnCariRapor003) {
            ni = new Intent(getApplicationContext(), RaporlarCariRapor003Activity.class);
        } else if(view.getId() == R.id.activty_raporlar_btnStokRapor001) {
            ni = new Intent(getApplicationContext(), DepoIsDepoActivity.class);
        }
        if(ni != null) {
            startActivity(ni);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raporlar);

        this.raporContainer = findViewById(R.id.activty_raporlar_ll1);

        this.btnCariRapor001 = findViewById(R.id.activty_raporlar_btnCariRapor001);
        this.btnCariRapor002 = findViewById(R.id.activty_raporlar_btnCariRapor002);
        this.btnCariRapor003 = findViewById(R.id.activty_raporlar_btnCariRapor003);
        this.btnStokRapor001 = findViewById(R.id.activty_raporlar_btnStokRapor001);
        // These two are hidden and never get a listener, so only the 003 and stock buttons reach
        // onClick.
        this.btnCariRapor001.setVisibility(View.GONE);
        this.btnCariRapor002.setVisibility(View.GONE);


        this.btnCariRapor003.setOnClickListener(this);
        this.btnStokRapor001.setOnClickListener(this);

        addReportButtons();
    }
}
