/*
 * Menu screen listing sixteen calculator entries. Each entry's LinearLayout forwards its click to
 * onClick, which increments the shared HomeScreen.ADCOUNT and starts the matching calculator.
 * Where one activity class serves several modes, it passes a "select" string. Footing_pour, for
 * one, reads that extra in onCreate and checks ADCOUNT in onResume to decide on an interstitial.
 * The banner loads only while the "adpurchased" preference is false, and both the Up arrow and
 * Back end in finish().
 */
package com.ixdatra.civilcalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One click listener serves all sixteen rows, so onClick needs a case for each registered id; a
 * click on an id without a case does nothing.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    private AdView mAdView;
    Toolbar toolbar;
    SharedPreferences adPrefs;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Same "AD_PREFS" file and "adpurchased" key as Footing_pour, so one flag controls the
        // banner on both screens.
        adPrefs=getSharedPreferences("AD_PREFS",MODE_PRIVATE);
        mAdView = (AdView) findViewById(R.id.adView);
        if(!adPrefs.getBoolean("adpurchased",false)){
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else{
            // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
            mAdView.setVisibility(View.GONE);
        }
        // The casts assume each id names a LinearLayout in activity_main; findViewById returns
        // null for a missing id, and the setOnClickListener below would then throw.
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.list_layout1);
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.list_layout2);
        LinearLayout layout3 = (LinearLayout) findViewById(R.id.list_layout3);
        LinearLayout layout4 = (LinearLayout) findViewById(R.id.list_layout4);
        LinearLayout layout5 = (LinearLayout) findViewById(R.id.list_layout5);
        LinearLayout layout6 = (LinearLayout) findViewById(R.id.list_layout6);
        LinearLayout layout7 = (LinearLayout) findViewById(R.id.list_layout7);
        LinearLayout layout8 = (LinearLayout) findViewById(R.id.list_layout8);
        LinearLayout layout9 = (LinearLayout) findViewById(R.id.list_layout9);
        LinearLayout layout10 = (LinearLayout) findViewById(R.id.list_layout10);
        LinearLayout layout11 = (LinearLayout) findViewById(R.id.list_layout11);
        LinearLayout layout12 = (LinearLayout) findViewById(R.id.list_layout12);
        LinearLayout layout13 = (LinearLayout) findViewById(R.id.list_layout13);
        LinearLayout layout14 = (LinearLayout) findViewById(R.id.list_layout14);
        LinearLayout layout15 = (LinearLayout) findViewById(R.id.list_layout15);
        LinearLayout layout16 = (LinearLayout) findViewById(R.id.list_layout16);

        // Registering this activity routes every row to onClick, which tells them apart by view
        // id.
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
        layout5.setOnClickListener(this);
        layout6.setOnClickListener(this);
        layout7.setOnClickListener(this);
        layout8.setOnClickListener(this);
        layout9.setOnClickListener(this);
        layout10.setOnClickListener(this);
        layout11.setOnClickListener(this);
        layout12.setOnClickListener(this);
        layout13.setOnClickListener(this);
        layout14.setOnClickListener(this);
        layout15.setOnClickListener(this);
        layout16.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // onBackPressed is overridden below to call finish(), so the Up arrow closes this
                // screen just as Back does.
                this.onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onClick(View arg0) {
        // Each case increments the shared ad counter before launching, so the started screen's
        // onResume already sees the new count; Footing_pour acts once it reaches 10.
        switch (arg0.getId()) {
            case R.id.list_layout1:
                HomeScreen.ADCOUNT++;
                // No "select" extra is sent for this class, nor for Spiral, sag_curve or
                // Colebrook_white.
                Intent intent = new Intent(this,Cantilever_beam.class);
                startActivity(intent);
                break;
            case R.id.list_layout2:
                HomeScreen.ADCOUNT++;
                Intent intent1 = new Intent(this,Rectangular_beam.class);
                // Rectangular_beam serves four rows; the "select" value ("hollow", "solid",
                // "tube", "round") is the only thing that differs between these four intents.
                intent1.putExtra("select","hollow");
                startActivity(intent1);
                break;
            case R.id.list_layout3:
                HomeScreen.ADCOUNT++;
                Intent intent2 = new Intent(this,Rectangular_beam.class);
                intent2.putExtra("select","solid");
                startActivity(intent2);
                break;
            case R.id.list_layout4:
                HomeScreen.ADCOUNT++;
                Intent intent3 = new Intent(this,Rectangular_beam.class);
                intent3.putExtra("select","tube");
                startActivity(intent3);
                break;
            case R.id.list_layout5:
                HomeScreen.ADCOUNT++;
                Intent intent4 = new Intent(this,Rectangular_beam.class);
                intent4.putExtra("select","round");
                startActivity(intent4);
                break;
            case R.id.list_layout6:
                HomeScreen.ADCOUNT++;
                Intent intent5 = new Intent(this,Spiral.class);
                startActivity(intent5);
                break;
            case R.id.list_layout7:
                HomeScreen.ADCOUNT++;
                Intent intent6 = new Intent(this,Curve_lenght.class);
                intent6.putExtra("select","offset");
                startActivity(intent6);
                break;
            case R.id.list_layout8:
                HomeScreen.ADCOUNT++;
                Intent intent7 = new Intent(this,Curve_lenght.class);
                intent7.putExtra("select","grade");
                startActivity(intent7);
                break;
            case R.id.list_layout9:
                HomeScreen.ADCOUNT++;
                Intent intent8 = new Intent(this,sag_curve.class);
                startActivity(intent8);
                break;
            case R.id.list_layout10:
                HomeScreen.ADCOUNT++;
                Intent intent9 = new Intent(this,Colebrook_white.class);
                startActivity(intent9);
                break;
            case R.id.list_layout11:
                HomeScreen.ADCOUNT++;
                // Footing_pour needs this extra because its onCreate calls getExtras() and
                // compares the value; "pour" and "volume" are the two values it handles.
                Intent intent10 = new Intent(this,Footing_pour.class);
                intent10.putExtra("select","pour");
                startActivity(intent10);
                break;
            case R.id.list_layout12:
                HomeScreen.ADCOUNT++;
                Intent intent11 = new Intent(this,Footing_pour.class);
                intent11.putExtra("select","volume");
                startActivity(intent11);
                break;
            case R.id.list_layout13:
                HomeScreen.ADCOUNT++;
                // Block_wall and Concrete_slab follow the same pattern, with "wall"/"fill" and
                // "foot"/"slab" as their extras.
                Intent intent12 = new Intent(this,Block_wall.class);
                intent12.putExtra("select","wall");
                startActivity(intent12);
                break;
            case R.id.list_layout14:
                HomeScreen.ADCOUNT++;
                Intent intent13 = new Intent(this,Block_wall.class);
                intent13.putExtra("select","fill");
                startActivity(intent13);
                break;
            case R.id.list_layout15:
                HomeScreen.ADCOUNT++;
                Intent intent14 = new Intent(this,Concrete_slab.class);
                intent14.putExtra("select","foot");
                startActivity(intent14);
                break;
            case R.id.list_layout16:
                HomeScreen.ADCOUNT++;
                Intent intent15 = new Intent(this,Concrete_slab.class);
                intent15.putExtra("select","slab");
                startActivity(intent15);
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Finishing directly closes this screen and returns to whatever activity lies beneath it
        // in the task.
        finish();
    }
    @Override
    protected void onResume() {
        // Nothing is refreshed here; the banner visibility chosen in onCreate is not re-checked on
        // resume.
        super.onResume();

    }
}
