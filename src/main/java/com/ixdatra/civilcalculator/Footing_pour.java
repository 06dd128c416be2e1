/*
 * Computes concrete quantities in cubic yards for one of two modes, picked by the "select" string
 * extra of the launching intent. In "pour" mode the first value is multiplied by the third (inches
 * converted to feet) and by the second over 324. In "volume" mode a cylinder volume from diameter
 * and height is multiplied by a quantity. onCreate relabels the shared layout and attaches
 * mode-specific Calc and Clear listeners; Calc parses the three fields, computes, and passes the
 * float to result(), which rounds it by magnitude and writes the labelled text. Ads load only
 * while the "adpurchased" preference is false, and onResume shows a fresh interstitial once the
 * shared HomeScreen.ADCOUNT reaches 10.
 */
package com.ixdatra.civilcalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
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

public class Footing_pour extends AppCompatActivity {

    private AdView mAdView;
    TextView mP3, mUnit2, mUnit3, mResult1, mTextview3, mTopbar;
    EditText editText1, editText2, editText3;
    Button mCalc, mClear;
    /**
     * Read once from the "select" extra in onCreate; both the listeners and result() compare it
     * case-insensitively against "pour" and "volume", so a value matching neither shows nothing.
     */
    String selectedMode;
    /**
     * Scratch values overwritten on every Calc press; firstValue and secondValue end up holding
     * intermediate products rather than the raw inputs.
     */
    float firstValue, secondValue, resultValue, thirdValue;
    DecimalFormat threezeroes;
    ScrollView sv;
    Toolbar toolbar;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest1;
    /**
     * Preferences file "AD_PREFS"; its "adpurchased" boolean, defaulting to false, decides both
     * here and in showInterstitial whether any ad is requested.
     */
    SharedPreferences adPrefs;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.footing_pour);

        toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The Up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        adPrefs = getSharedPreferences("AD_PREFS", MODE_PRIVATE);

        mAdView = findViewById(R.id.adView);
        // Ads are requested only when the purchase flag is absent or false; otherwise the banner
        // is set to GONE so it takes no layout space.
        if (!adPrefs.getBoolean("adpurchased", false)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
        editText1 = findViewById(R.id.footing_edittext1);
        editText2 = findViewById(R.id.footing_edittext2);
        editText3 = findViewById(R.id.footing_edittext3);
        mTextview3 = findViewById(R.id.footing_textView3);
        mP3 = findViewById(R.id.footing_p3);
        mUnit2 = findViewById(R.id.footing_unit2);
        mUnit3 = findViewById(R.id.footing_unit3);
        mResult1 = findViewById(R.id.footing_result1);
        mTopbar = findViewById(R.id.footing_topbar);
        mCalc = findViewById(R.id.footing_calc_button);
        mClear = findViewById(R.id.footing_clear_button);
        sv = findViewById(R.id.footing_scroll);

        // getExtras() returns null when the intent has no extras, and getString returns null for a
        // missing key, so this activity must be started with a "select" string, as MainActivity
        // does; any other value leaves both buttons without listeners.
        selectedMode = getIntent().getExtras().getString("select");

        // Pour mode: W is entered in inches, matching the two unit labels set below.
        if (selectedMode.equalsIgnoreCase("pour")) {
            mP3.setText(" W = Widht");
            mUnit2.setText(" inch");
            mUnit3.setText(" inch");
            mTopbar.setText("Footing/Slab Pours");
            mTextview3.setText(" W : ");
            // For editText3 Unit inch to feet converter.
            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // EditText.length counts characters, so this only rejects empty fields;
                        // text such as "." or "-" passes and then fails in parseFloat, landing in
                        // the catch below.
                        if ((editText1.length() > 0) && (editText2.length() > 0) && (editText3.length() > 0)) {
                            firstValue = Float.parseFloat(editText1.getText().toString());
                            secondValue = Float.parseFloat(editText2.getText().toString());
                            thirdValue = Float.parseFloat(editText3.getText().toString());
                            thirdValue = thirdValue / 12f;
                            firstValue = firstValue * thirdValue;
                            // Dividing by 324 equals dividing by 12 and then by 27, turning inches
                            // to feet and cubic feet to the cubic yards in the label. Example:
                            // inputs 10, 6 and 12 give third 1, first 10, second 0.018519, result
                            // 0.18519, shown as 0.1852.
                            secondValue = secondValue / 324f;
                            resultValue = firstValue * secondValue;
                            result(resultValue);
                            // Scrolls to the ScrollView's bottom edge so the result line comes
                            // into view.
                            sv.scrollTo(0, sv.getBottom());
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });
            // Clear empties the three inputs and the result line; the float fields keep their last
            // values until the next Calc overwrites them.
            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText1.setText("");
                    editText2.setText("");
                    editText3.setText("");
                    mResult1.setText("");
                }
            });
        }
        // Volume mode: the third input is a count with a blank unit label, and the result is again
        // in cubic yards.
        if (selectedMode.equalsIgnoreCase("volume")) {
            mP3.setText(" Q = Quantity");
            mUnit2.setText(" feet");
            mUnit3.setText("     ");
            mTopbar.setText("Concrete Volume");
            mTextview3.setText(" Q : ");
            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if ((editText1.length() > 0) && (editText2.length() > 0) && (editText3.length() > 0)) {
                            firstValue = Float.parseFloat(editText1.getText().toString());
                            secondValue = Float.parseFloat(editText2.getText().toString());
                            thirdValue = Float.parseFloat(editText3.getText().toString());
                            float radius = firstValue / 2f;// We calculate radius, R= D/2.
                            // Math.pow works in double, hence the cast back to float.
                            radius = (float) Math.pow(radius, 2);
                            resultValue = (float) Math.PI * radius * secondValue;
                            // The /27 turns cubic feet into cubic yards before scaling by the
                            // quantity. Example: diameter 2, height 3, quantity 1 give r² 1, π·1·3
                            // = 9.4248, /27 = 0.34907, shown as 0.3491.
                            resultValue = resultValue / 27f;
                            resultValue = resultValue * thirdValue;
                            result(resultValue);
                            sv.scrollTo(0, sv.getBottom());
                        } else {
                            Toast.makeText(getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });
            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText1.setText("");
                    editText2.setText("");
                    editText3.setText("");
                    mResult1.setText("");
                }
            });
        }
    }

    /**
     * Rounds to 9, 6 or 4 decimals depending on size, then formats again with optional '#' digits
     * and parses back to float to drop trailing zeros; every formatter uses Locale.US so the
     * decimal point is "." and Float.parseFloat can read it. Zero and negative results pass both
     * tests and take the nine-decimal branch.
     */
    private void result(float result) {
        if (result <= 0.0001) {
            if (result <= 0.0000001) {
                DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
                String numbernine = ninezeroes.format(result);
                // Example: 0.00000005 formats as "0.000000050"; the second pattern then gives
                // "0.00000005".
                float floatnine = Float.parseFloat(numbernine);
                DecimalFormat zeroes = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                String number = zeroes.format(floatnine);
                float result1 = Float.parseFloat(number);
                // A value that rounds to zero at nine decimals, such as zero itself or a tiny
                // negative, is shown as the fixed floor 0.000000001 instead.
                if (result1 == 0f) {
                    if (selectedMode.equalsIgnoreCase("pour")) {
                        mResult1.setText(" Footing Pour= 0.000000001 Cu.Yards");
                    }
                    if (selectedMode.equalsIgnoreCase("volume")) {
                        mResult1.setText(" Concrete Volume = 0.000000001 Cu.Yards");
                    }
                } else {
                    if (selectedMode.equalsIgnoreCase("pour")) {
                        // Concatenating a float uses Float.toString, which switches to E notation
                        // below 0.001, so 0.00000005 appears as 5.0E-8.
                        mResult1.setText(" Footing Pour= " + result1 + " Cu.Yards");
                    }
                    if (selectedMode.equalsIgnoreCase("volume")) {
                        mResult1.setText(" Concrete Volume = " + result1 + " Cu.Yards");
                    }
                }
            } else {
                DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
                String numbersix = sixzeroes.format(result);
                float floatsix = Float.parseFloat(numbersix);
                DecimalFormat zeroes = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                String number = zeroes.format(floatsix);
                float result1 = Float.parseFloat(number);
                // Results just above 0.0000001 round to "0.000000" here and get the floor 0.000001
                // instead.
                if (result1 == 0f) {
                    if (selectedMode.equalsIgnoreCase("pour")) {
                        mResult1.setText(" Footing Pour= 0.000001 Cu.Yards");
                    }
                    if (selectedMode.equalsIgnoreCase("volume")) {
                        mResult1.setText(" Concrete Volume = 0.000001 Cu.Yards");
                    }
                } else {
                    if (selectedMode.equalsIgnoreCase("pour")) {
                        mResult1.setText(" Footing Pour= " + result1 + " Cu.Yards");
                    }
                    if (selectedMode.equalsIgnoreCase("volume")) {
                        mResult1.setText(" Concrete Volume = " + result1 + " Cu.Yards");
                    }
                }
            }
        } else {
            // Results above 0.0001 keep four decimals through this local formatter, not the field
            // of the same name. Example: 0.18519 becomes "0.1852", then 0.1852.
            DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
            String numberthree = threezeroes.format(result);
            float floatthree = Float.parseFloat(numberthree);
            DecimalFormat zeroes = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
            String number = zeroes.format(floatthree);
            float result1 = Float.parseFloat(number);
            if (result1 == 0f) {
                if (selectedMode.equalsIgnoreCase("pour")) {
                    mResult1.setText(" Footing Pour= 0.00001 Cu.Yards");
                }
                if (selectedMode.equalsIgnoreCase("volume")) {
                    mResult1.setText(" Concrete Volume = 0.00001 Cu.Yards");
                }
            } else {
                if (selectedMode.equalsIgnoreCase("pour")) {
                    // Float.toString also uses E notation from 10,000,000 upward, so such a result
                    // appears as e.g. 1.0E7.
                    mResult1.setText(" Footing Pour= " + result1 + " Cu.Yards");
                }
                if (selectedMode.equalsIgnoreCase("volume")) {
                    mResult1.setText(" Concrete Volume = " + result1 + " Cu.Yards");
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            // app icon in action bar clicked; go back.
            case android.R.id.home:
                // onBackPressed is not overridden here, so the default back handling closes this
                // screen and returns to the caller.
                this.onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void showInterstitial() {
        // Load a new interstitial and show it as soon as it has loaded, unless ads were purchased.
        if (!adPrefs.getBoolean("adpurchased", false)) {
            mInterstitialAd = new InterstitialAd(this);
            // A fresh InterstitialAd replaces the one built in onCreate, using a separate ad unit
            // id.
            mInterstitialAd.setAdUnitId("YOUR_RESUME_INTERSTITIAL_AD_UNIT_ID");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
            // Only onAdLoaded acts; the other callbacks are empty, so a failed load leaves ADCOUNT
            // unchanged and the next onResume tries again.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    // Resetting the shared counter before showing means ten more calculator
                    // launches from MainActivity are needed before the next interstitial.
                    HomeScreen.ADCOUNT = 0;
                    mInterstitialAd.show();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MainActivity increments HomeScreen.ADCOUNT on each calculator launch, and onResume also
        // runs on first start, so arriving as the tenth launch triggers the ad.
        if (HomeScreen.ADCOUNT >= 10) {
            showInterstitial();
        }
    }
}
