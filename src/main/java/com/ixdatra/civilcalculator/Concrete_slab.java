/*
 * Computes the concrete volume in cubic yards for one of two shapes, picked by the "select" extra
 * of the launching intent: a block footing (outer rectangle minus inner rectangle, times
 * thickness) or a solid slab (width × length × thickness). The unit spinner reports each selection
 * to onItemSelected, which runs calculate() to relabel the form and attach mode-specific Calculate
 * and Clear listeners. Those listeners read the inputs and the current spinner label when clicked,
 * convert to cubic yards and pass the value to result(), which rounds it and writes it to
 * mResult1. Banner and interstitial ads load only while the "adpurchased" flag in AD_PREFS is
 * false, and onResume shows an interstitial once HomeScreen.ADCOUNT reaches 10.
 */
package com.ixdatra.civilcalculator;

import android.content.Context;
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
import android.widget.LinearLayout;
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

/**
 * The activity is its own spinner listener, so every unit choice comes back to onItemSelected.
 */
public class Concrete_slab extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener {
    Button mCalc, mClear;
    /**
     * The five inputs hold the dimensions in the order of the labels set in calculate(); EditText4
     * and EditText5 are read only in footing mode.
     */
    EditText EditText1, EditText2, EditText3, EditText4, EditText5;
    DecimalFormat  threezeroes ;
    Context mContext;
    /**
     * selState holds the padded spinner label ("  Feet" or "  Inches"); s holds the mode string
     * from the intent and decides which branch calculate() and result() take.
     */
    String selState, s;
    TextView mResult1, mTitle, mTextview1, mTextview2, mTextview3, mTextview4,
            mTextview5, mP1, mP2, mP3, mP4, mP5;
    Spinner spinnerOsversions;
    LinearLayout layout4, layout5;
    /**
     * Scratch fields shared by both Calculate listeners; a and d are overwritten with areas during
     * a footing calculation, so after a click they no longer hold the raw inputs.
     */
    float a, b, c, d, e, L;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Each label carries two leading spaces, and the listeners compare selState against the same
     * padded strings, so the two must stay identical apart from letter case.
     */
    private String state[] = {"  " + "Feet", "  " + "Inches"};
    ScrollView sv;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_slab);
        mContext = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//To Disable Default title of Action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // The "adpurchased" flag in this file decides both here and in showInterstitial whether
        // any ad is requested.
        adPrefs = getSharedPreferences("AD_PREFS", MODE_PRIVATE);

        mAdView = (AdView) findViewById(R.id.adView);
        if (!adPrefs.getBoolean("adpurchased", false)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);


        } else {
            // With ads purchased the banner is removed from the layout, so it takes no space.
            mAdView.setVisibility(View.GONE);
        }


        /** Initiations Of All Objects **/
       threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
        EditText1 = (EditText) findViewById(R.id.slab_edittext1);
        EditText2 = (EditText) findViewById(R.id.slab_edittext2);
        EditText3 = (EditText) findViewById(R.id.slab_edittext3);
        EditText4 = (EditText) findViewById(R.id.slab_edittext4);
        EditText5 = (EditText) findViewById(R.id.slab_edittext5);
        mTextview1 = (TextView) findViewById(R.id.slab_textView1);
        mTextview2 = (TextView) findViewById(R.id.slab_textView2);
        mTextview3 = (TextView) findViewById(R.id.slab_textView3);
        mTextview4 = (TextView) findViewById(R.id.slab_textView4);
        mTextview5 = (TextView) findViewById(R.id.slab_textView5);
        mP1 = (TextView) findViewById(R.id.slab_p1);
        mP2 = (TextView) findViewById(R.id.slab_p2);
        mP3 = (TextView) findViewById(R.id.slab_p3);
        mP4 = (TextView) findViewById(R.id.slab_p4);
        mP5 = (TextView) findViewById(R.id.slab_p5);
        layout4 = (LinearLayout) findViewById(R.id.slab_layout4);
        layout5 = (LinearLayout) findViewById(R.id.slab_layout5);
        mResult1 = (TextView) findViewById(R.id.slab_result1);
        mTitle = (TextView) findViewById(R.id.slab_topbar);
        mCalc = (Button) findViewById(R.id.slab_calc_button);
        mClear = (Button) findViewById(R.id.slab_clear_button);

        sv = (ScrollView) findViewById(R.id.slab_scroll);


        // ---- Get user choice selection from the launching intent
        Bundle extras = getIntent().getExtras();
        // The mode must be "foot" or "slab" (case ignored); for any other value calculate() sets
        // no labels and attaches no button listeners.
        s = extras.getString("select");
        /** Spinner For Lenght measurement type **/
        spinnerOsversions = (Spinner) findViewById(R.id.slab_units);
        // Both views are styled in code so the selected item and the dropdown rows share one text
        // size (18) and black text whatever the row layout defines.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                mContext, R.layout.my_spinner_style, state) {
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(18);
                ((TextView) v).setTextColor(getResources()
                        .getColorStateList(R.color.black));
                return v;
            }

            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                // Dropdown rows also get a white background, which the closed spinner view does
                // not.
                v.setBackgroundResource(R.color.white);
                ((TextView) v).setTextSize(18);
                ((TextView) v).setTextColor(getResources()
                        .getColorStateList(R.color.black));

                return v;
            }
        };
        spinnerOsversions.setAdapter(adapter);
        spinnerOsversions.setOnItemSelectedListener(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android
     * .widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Units are applied only when Calculate is clicked, because the listeners read selState at
        // that moment; changing units leaves the shown result as it was until the next click.
        spinnerOsversions.setSelection(position);
        selState = (String) spinnerOsversions.getSelectedItem();
        // calculate() sets labels and listeners only; it computes nothing until the user clicks
        // Calculate.
        calculate();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(
     * android.widget.AdapterView)
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) { }

    /**
     * Each call replaces the previous listeners on mCalc and mClear, so running it again on every
     * unit change never stacks handlers.
     */
    private void calculate() {

        // Footing mode uses all five inputs: outer width and length, thickness, then inner width
        // and length of the opening.
        if (s.equalsIgnoreCase("foot")) {

            mP1.setText(" ow = Outside Widht");
            mP2.setText(" ol = Outside Lenght");
            mP3.setText(" T = Thickness");
            mP4.setText(" iw = Inner Width");
            mP5.setText(" il = Inner Lenght");
            mTitle.setText("Concrete Block Footing");
            mTextview1.setText("ow :"); // Enter Outside Width
            mTextview2.setText("ol : ");// Enter outside length
            mTextview3.setText(" T :"); // enter thickness
            mTextview4.setText("iw :"); //Enter inner width
            mTextview5.setText("il :  ");//Enter inner length


            mCalc.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // All five fields must hold text; if any is empty a toast asks for them
                        // and no value is computed.
                        if (EditText1.length() > 0 && EditText2.length() > 0
                                && EditText3.length() > 0
                                && EditText4.length() > 0
                                && EditText5.length() > 0) {
                            // Text such as "." or "-" passes the length check but makes parseFloat
                            // throw, which the catch below turns into the "valid values" toast.
                            a = Float.parseFloat(EditText1.getText().toString());
                            b = Float.parseFloat(EditText2.getText().toString());
                            c = Float.parseFloat(EditText3.getText().toString());
                            d = Float.parseFloat(EditText4.getText().toString());
                            e = Float.parseFloat(EditText5.getText().toString());

                            // Worked example in feet: ow 20, ol 20, T 1, iw 16, il 16 gives 400 −
                            // 256 = 144 sq ft, then 144 cu ft, and 144 × 0.037037037 ≈ 5.3333 cu
                            // yd.
                            a = a * b; // Step1 : ow x ol
                            d = d * e; // Step2 : iw x il
                            a = a - d; // Step3 : Outer area - Inner Area

                            L = a * c;// Step4: Total area after step3 x T
                            // 0.037037037 is 1/27, the cubic feet in one cubic yard; it applies
                            // when the spinner shows Feet.
                            if (selState.equalsIgnoreCase("  " + "Feet")) {
                                L = (float) (L * 0.037037037);// converted
                                // feet
                                // to Cubic
                                // yard
                            }
                            // 2.14334705e-05 is 1/46656, the cubic inches in one cubic yard (36³);
                            // for example 12 × 12 × 4 = 576 cu in becomes about 0.0123 cu yd.
                            if (selState.equalsIgnoreCase("  " + "Inches")) {
                                L = (float) (L * 2.14334705e-05);// converted
                                // inch
                                // to cubic
                                // yard
                            }
						/* Passing Cubic Yard to result Metoid */
                            result(L);
                            // Scrolls to the bottom of the form so the result line just written is
                            // in view.
                            sv.scrollTo(0, sv.getBottom());

                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "Please Fill all the fields",
                                    Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // The exception is caught here, so a bad entry leaves the previous result
                        // on screen.
                        Toast.makeText(getApplicationContext(),
                                "Please enter valid values",
                                Toast.LENGTH_SHORT).show();

                        e.printStackTrace();
                    }

                }
            });
            /** Clear Fields **/
            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing in footing mode empties all five inputs and the result.
                    EditText1.setText("");
                    EditText2.setText("");
                    EditText3.setText("");
                    EditText4.setText("");
                    EditText5.setText("");
                    mResult1.setText("");
                }
            });
        }

        // Slab mode needs only width, length and thickness, so the two rows for the inner opening
        // are hidden.
        if (s.equalsIgnoreCase("slab")) {

            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);

            mP1.setText(" W = Widht");
            mP2.setText(" L = Lenght");
            mP3.setText(" T = Thickness");
            mTitle.setText("Concrete Slab Pour");
            mTextview1.setText("W : "); // Enter Width
            mTextview2.setText(" L : ");// Enter  length
            mTextview3.setText(" T :"); // enter thickness

            mCalc.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Only the three visible fields are checked; anything left in the hidden
                        // fourth and fifth inputs is ignored.
                        if (EditText1.length() > 0 && EditText2.length() > 0
                                && EditText3.length() > 0) {
                            a = Float.parseFloat(EditText1.getText().toString());
                            b = Float.parseFloat(EditText2.getText().toString());
                            c = Float.parseFloat(EditText3.getText().toString());
                            // Worked example in feet: 10 × 10 × 0.5 = 50 cu ft, and 50 ×
                            // 0.037037037 ≈ 1.85185, which result() shows as 1.8519 Cu.yards.
                            L = a * b * c;// total volume from W, L and T

                            if (selState.equalsIgnoreCase("  " + "Feet")) {
                                L = (float) (L * 0.037037037);// converted
                                // feet
                                // to Cubic
                                // yard
                            }
                            if (selState.equalsIgnoreCase("  " + "Inches")) {
                                L = (float) (L * 2.14334705e-05);// converted
                                // inch to
                                // cubic
                                // yard
                            }
						/* Passing Cubic Yard to result Metoid */
                            result(L);
                            sv.scrollTo(0, sv.getBottom());

                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "Please Fill all the fields",
                                    Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                "Please enter valid values",
                                Toast.LENGTH_SHORT).show();

                        e.printStackTrace();
                    }

                }
            });
            /** Clear Fields. **/
            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the three slab inputs are cleared along with the result.
                    EditText1.setText("");
                    EditText2.setText("");
                    EditText3.setText("");
                    mResult1.setText("");
                }
            });
        }



    }
    /** Result Method **/
    private void result(float L) {

        // The volume is rounded to 9, 6 or 4 decimals depending on its size, then reparsed and
        // formatted without trailing zeros. Appending a float uses Float.toString, so values below
        // 0.001 appear in E notation, for example 5.0E-5.
        if (L <= 0.0001) {
            // Zero and negative volumes land in this branch too: an input of 0 rounds to 0 and is
            // shown as 0.000000001, while an inner area larger than the outer one gives a negative
            // value such as -0.5, shown as it is.
            if (L <= 0.0000001) {
                // Pinning the symbols to Locale.US keeps "." as the decimal separator, so the
                // formatted string can be read back with Float.parseFloat.
                DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
                String result2 = ninezeroes.format(L);// format to 9
                // decimal places;
                float answer2 = Float.parseFloat(result2);
                DecimalFormat format = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                String result = format.format(answer2);
                float answer = Float.parseFloat(result);
                // When rounding leaves nothing, the smallest value this precision can show is
                // printed instead of 0, so the result never reads as zero volume.
                if (answer == 0.00000000) {
                    if (s.equalsIgnoreCase("foot")) {
                        mResult1.setText(" Volume = " + "0.000000001"
                                + " Cu.yards");
                    }
                    if (s.equalsIgnoreCase("slab")) {
                        mResult1.setText(" Volume = " + "0.000000001"
                                + " Cu.yards");
                    }
                } else {
                    if (s.equalsIgnoreCase("foot")) {
                        mResult1.setText(" Volume = " + answer + " Cu.yards");
                    }
                    if (s.equalsIgnoreCase("slab")) {
                        mResult1.setText(" Volume = " + answer + " Cu.yards");
                    }
                }
            } else {
                // Covers values from just above 0.0000001 to 0.0001; for example 0.00000015 rounds
                // to 0.000000 and is shown as 0.000001.
                DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
                String result1 = sixzeroes.format(L);// format to 6
                // decimal places;
                float answer1 = Float.parseFloat(result1);
                DecimalFormat format = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                String result = format.format(answer1);
                float answer = Float.parseFloat(result);
                // The same floor rule at six decimals.
                if (answer == 0.000000) {
                    if (s.equalsIgnoreCase("foot")) {
                        mResult1.setText(" Volume = " + "0.000001" + " Cu.yards");
                    }
                    if (s.equalsIgnoreCase("slab")) {
                        mResult1.setText(" Volume = " + "0.000001" + " Cu.yards");
                    }
                } else {
                    if (s.equalsIgnoreCase("foot")) {
                        mResult1.setText(" Volume = " + answer + " Cu.yards");
                    }
                    if (s.equalsIgnoreCase("slab")) {
                        mResult1.setText(" Volume = " + answer + " Cu.yards");
                    }
                }
            }

        } else {
            // Values above 0.0001 are rounded to 4 decimals; for example 1.851851 becomes 1.8519.
            DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
            String result1 = threezeroes.format(L);// format to 4
            // decimal places;
            float answer1 = Float.parseFloat(result1);
            DecimalFormat format = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
            String result = format.format(answer1);
            float answer = Float.parseFloat(result);
            // After the branch test answer is above 0.0001, which cannot round down to 0.0000 at
            // four decimals, so the else branch prints the rounded value.
            if (answer == 0.0000) {
                if (s.equalsIgnoreCase("foot")) {
                    mResult1.setText(" Volume = " + "0.00001" + " Cu.yards");
                }
                if (s.equalsIgnoreCase("slab")) {
                    mResult1.setText(" Volume = " + "0.00001" + " Cu.yards");
                }
            } else {
                if (s.equalsIgnoreCase("foot")) {
                    mResult1.setText(" Volume = " + answer + " Cu.yards");
                }
                if (s.equalsIgnoreCase("slab")) {
                    mResult1.setText(" Volume = " + answer + " Cu.yards");
                }
            }
        }
    }

    // Back button task and toolbar menu options task
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, acts like the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Banner Add **/
    SharedPreferences adPrefs;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest1;
    /**
     * Builds a new interstitial, replacing the one from onCreate, and shows it from the load
     * callback, so nothing appears if loading fails or ads are purchased.
     */
    private void showInterstitial() {

        if (!adPrefs.getBoolean("adpurchased", false)) {

            mInterstitialAd = new InterstitialAd(Concrete_slab.this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");

            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);


            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // Resetting the shared counter when the ad loads stops onResume from asking
                    // again until HomeScreen.ADCOUNT climbs back to 10.
                    HomeScreen.ADCOUNT = 0;
                    mInterstitialAd.show();
                }

                public void onAdFailedToLoad(int errorCode) {
                }

                public void onAdOpened() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdClosed() {
                }
            });
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, including the first one after onCreate, so an
        // interstitial can appear as soon as the screen opens if the counter is already at 10.
        if (HomeScreen.ADCOUNT >= 10) {
            showInterstitial();
        }
    }

}
