package com.ixdatra.civilcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Launcher screen with three rows: the calculator menu, the unit conversions and the remove-ads
 * screen. It also holds ADCOUNT, the count of opened tools that every screen compares with 10
 * before asking for an interstitial.
 */
public class HomeScreen extends AppCompatActivity implements View.OnClickListener {
    public static int ADCOUNT = 0;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);

        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LinearLayout layout1 = (LinearLayout) findViewById(R.id.home_layout1);
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.home_layout2);
        LinearLayout layout3 = (LinearLayout) findViewById(R.id.home_layout3);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.home_layout1:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.home_layout2:
                // Conversions is a tool, so it counts like each calculator row of MainActivity.
                ADCOUNT++;
                startActivity(new Intent(this, Conversions.class));
                break;
            case R.id.home_layout3:
                startActivity(new Intent(this, RemoveAds.class));
                break;
        }
    }
}
