/*
 * Computes a minimum vertical curve length from a distance, two values whose absolute difference
 * is used as A, and two heights, and shows it in meters or feet. onCreate wires the views and a
 * units spinner. Each spinner selection calls calculate, which resets the labels and attaches the
 * Calculate and Clear handlers. The Calculate handler parses five fields into shared float fields,
 * converts feet input to meters, picks one of two formulas, converts back and passes the length to
 * result for rounding and display. Banner and interstitial ads run unless the stored ad-free flag
 * is set, and onResume shows an interstitial once HomeScreen.ADCOUNT reaches 10.
 */
package com.ixdatra.civilcalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class sag_curve extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    EditText EditText1,EditText2, EditText3, EditText4, EditText5;
    private FirebaseAnalytics mFirebaseAnalytics;
    TextView mTextview4, mTextview5, mP4, mP5, mResult1, mTitle;

    DecimalFormat threezeroes;
    InterstitialAd mInterstitialAd;

    AdRequest adRequest1;
    private AdView mAdView;
    Spinner spinnerOsversions;
    /**
     * The click handler and result compare against these exact strings, leading spaces included,
     * and the spinner text is appended to the displayed result.
     */
    private String[] state = { "  meters", "  feet"};
    String selState;
    /**
     * Written by the Calculate handler on each click; they keep the last inputs and intermediate
     * values between clicks.
     */
    float distance, elevation1, elevation2, height1, height2, squaredHeightSum, curveDivisor, curveNumerator, curveLength,elevationDifference;
    Toolbar toolbar;
    Button mCalc, mClear;
    ScrollView sv;
    SharedPreferences adPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sag_curve);
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        adPrefs = getSharedPreferences("AD_PREFS",MODE_PRIVATE);
        mAdView = (AdView) findViewById(R.id.adView);
        // A true "adpurchased" flag hides the banner and skips the interstitial, both here and in
        // showInterstitial.
        if (!adPrefs.getBoolean("adpurchased",false)) {


            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adRequest1 = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest1);
        }else{
            mAdView.setVisibility(View.GONE);
        }
        threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
        EditText1 = (EditText) findViewById(R.id.sag_edittext1);
        EditText2 = (EditText) findViewById(R.id.sag_edittext2);
        EditText3 = (EditText) findViewById(R.id.sag_edittext3);
        EditText4 = (EditText) findViewById(R.id.sag_edittext4);
        EditText5 = (EditText) findViewById(R.id.sag_edittext5);
        mTextview4 = (TextView) findViewById(R.id.sag_textView4);
        mTextview5 = (TextView) findViewById(R.id.sag_textView5);
        mP4 = (TextView) findViewById(R.id.sag_p4);
        mP5 = (TextView) findViewById(R.id.sag_p5);
        mResult1 = (TextView) findViewById(R.id.sag_result1);
        mTitle = (TextView) findViewById(R.id.sag_topbar);
        mCalc = (Button) findViewById(R.id.sag_calc_button);
        mClear = (Button) findViewById(R.id.sag_clear_button);
        sv = (ScrollView) findViewById(R.id.sag_scroll);
        spinnerOsversions = (Spinner) findViewById(R.id.sag_units);

        // The overrides cast each row to TextView, so the spinner row layout must have a TextView
        // as its root.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.my_spinner_style, state) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(18);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                v.setBackgroundResource(R.color.white);
                ((TextView) v).setTextSize(18);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                return v;
            }
        };


        spinnerOsversions.setAdapter(adapter);
        spinnerOsversions.setOnItemSelectedListener(this);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The stored unit string is read at click time, so changing units only affects the next
        // press of Calculate.
        spinnerOsversions.setSelection(position);
        selState = (String) spinnerOsversions.getSelectedItem();
        calculate();

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Runs on every spinner selection and replaces the previous click listeners rather than adding
     * more. Until the first selection no handlers are attached.
     */
    private void calculate() {
        mP4.setText(" h1 = Height of Headlight");
        mP5.setText(" h2 = Angle of Headlight Beam");
        mTitle.setText("Crest Vertical Curve");
        mTextview4.setText("h1 :");
        mTextview5.setText("h2 :");

        mCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty field shows the fill-all toast. Text that Float.parseFloat rejects
                    // throws and is caught below, which shows the valid-values toast.
                    if (EditText1.length() > 0 && EditText2.length() > 0 && EditText3.length() > 0 && EditText4.length() > 0 && EditText5.length() > 0 ) {

                        distance = Float.parseFloat(EditText1.getText().toString());
                        elevation1 = Float.parseFloat(EditText2.getText().toString());
                        elevation2 = Float.parseFloat(EditText3.getText().toString());
                        height1 = Float.parseFloat(EditText4.getText().toString());
                        height2 = Float.parseFloat(EditText5.getText().toString());

                        // The inputs are scaled to meters with 0.3048, and the result is scaled
                        // back with 3.28084.
                        float feet = 3.28084f;
                        float meter = 0.3048f;


                        // equalsIgnoreCase only ignores case, so the two leading spaces must match
                        // the spinner entry.
                        if (selState.equalsIgnoreCase("  feet")) {
                            distance = distance*meter;
                            elevation1 = elevation1*meter;
                            elevation2 = elevation2*meter;
                            height1 = height1*meter;
                            height2 = height2*meter;

                        }
                        // A negative height gives NaN here rather than an exception, so it is not
                        // reported by the catch block.
                        float h1 = (float) Math.sqrt(height1);
                        float h2 = (float) Math.sqrt(height2);
                        squaredHeightSum = h1+h2;
                        squaredHeightSum = (float) Math.pow( squaredHeightSum , 2);
                        // Example: h1 = 1 and h2 = 4 give (1 + 2)^2 = 9, so the divisor is 1800.
                        curveDivisor = 200*squaredHeightSum;//200(h1^0.5 + h2^0.5)^2

                        float d = (float) Math.pow(distance,2);
                        // A is the absolute difference of the two values, so their order in the
                        // form does not matter.
                        if(elevation1>elevation2)
                            elevationDifference=elevation1-elevation2; //A
                        else
                            elevationDifference=elevation2-elevation1; //A
                        curveNumerator = elevationDifference * d;//AD^2

                        // Example: with A = 3, D = 1000 and a divisor of 1800, L =
                        // 3·1,000,000/1800 ≈ 1666.67. That is at least D, so this value is kept.
                        curveLength = curveNumerator / curveDivisor;//(AD^2)/200(h1^0.5 + h2^0.5)^2;

                        // The first formula's result is kept when the distance is not longer
                        // than it. Where the two are equal, both formulas give the same length.
                        if(distance<=curveLength) {
                            if (selState.equalsIgnoreCase("  feet")) {
                                curveLength = curveLength * feet;
                            }
                            result(curveLength);
                        }
                        else if (distance>curveLength){
                            // Second formula: L = 2D − 200(√h1 + √h2)^2 / A. Example: A = 3, D =
                            // 400 and a divisor of 1800 give a first result of 266.67, which is
                            // below 400, so L = 800 − 600 = 200.
                            d=2*distance;
                            curveDivisor = curveDivisor/elevationDifference;
                            // When D is large relative to the divisor/A term this result is small
                            // or negative. result then formats it in its low-value branches.
                            curveLength = d - curveDivisor;

                            if (selState.equalsIgnoreCase("  feet")) {
                                curveLength = curveLength * feet;
                            }
                            result(curveLength);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }

            }
        });

        // Clears the five inputs and the result text, but not the shared float fields.
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText1.setText("");
                EditText2.setText("");
                EditText3.setText("");
                EditText4.setText("");
                EditText5.setText("");
                mResult1.setText("");

            }
        });
    }

    /**
     * Rounds minLength to a precision that depends on its size and writes it with the unit label.
     * Each branch formats with fixed decimals, parses, then reformats with optional digits to drop
     * trailing zeros. The float is printed with Float.toString, so 200 shows as 200.0 and very
     * small values use E notation, such as 5.0E-5.
     */
    private void result(float minLength)
    {
                // Any negative length also falls into this branch and then into the nine-decimal
                // branch, since it is at most 0.0000001.
                if (minLength<=0.0001) {
                    if (minLength <= 0.0000001) {
                        DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
                        String str = ninezeroes.format(minLength);
                        float mresult1 = Float.parseFloat(str);
                        ninezeroes = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                        str = ninezeroes.format(mresult1);
                        mresult1 = Float.parseFloat(str);
                        // If rounding to nine decimals leaves zero, for example for an input of
                        // exactly 0, a fixed minimum string is shown instead of 0.
                        if (mresult1 == 0)
                            mResult1.setText("Min. Curve Lenght= 0.000000001 " + selState);
                        else
                            mResult1.setText("Min. Curve Lenght= " + mresult1 + " " + selState);
                    }
                    else {
                        // Covers values above 0.0000001 and up to 0.0001, rounded to six decimals.
                        // Example: 0.00005 formats as 0.000050 and displays as 5.0E-5.
                        DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
                        String str = sixzeroes.format(minLength);
                        float mresult1 = Float.parseFloat(str);
                        sixzeroes = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                        str = sixzeroes.format(mresult1);
                        mresult1 = Float.parseFloat(str);
                        if (mresult1 == 0)
                            mResult1.setText("Min. Curve Lenght= 0.000001 " + selState);
                        else
                            mResult1.setText("Min. Curve Lenght= " + mresult1 + " " + selState);

                    }
                }
                else {
                    // This local hides the field of the same name and rounds to four decimals.
                    // Example: 1666.6667 is shown as 1666.6667, and 200 as 200.0.
                    DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
                    String str = threezeroes.format(minLength);
                    float mresult1 = Float.parseFloat(str);
                    threezeroes = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
                    str = threezeroes.format(mresult1);
                    mresult1 = Float.parseFloat(str);
                    if (mresult1 == 0)
                        mResult1.setText("Min. Curve Lenght= 0.00001 " + selState);
                    else
                        mResult1.setText("Min. Curve Lenght= " + mresult1 + " " + selState);
                }
   }

    /**
     * The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and acts like
     * Back. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);

        }
        return returnVal;

    }
    /**
     * Builds and loads a new interstitial each time it is called and shows it only when loading
     * succeeds. A failed load leaves the counter unchanged, so the next onResume tries again.
     */
    private void showInterstitial() {
        if (!adPrefs.getBoolean("adpurchased",false)) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
            adRequest1 = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest1);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The counter is reset only after a successful load, right before the ad is
                    // shown.
                    HomeScreen.ADCOUNT = 0;//reset the ad counter
                    mInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including the first one after onCreate.
        if(HomeScreen.ADCOUNT >= 10){//show an interstitial once the counter reaches 10
            showInterstitial();
        }

    }
}
