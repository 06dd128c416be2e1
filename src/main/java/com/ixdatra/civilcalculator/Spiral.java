/*
 * A spiral-curve calculator with two formulas, chosen from a spinner: the deflection angle
 * L²/(6·S·R) and the tangent distance L − L⁵/(40·R²·S²), from three lengths in metres. Choosing an
 * entry calls onItemSelected, which records the label in selState and runs calculate. calculate
 * clears the inputs, relabels the fields and binds the Calculate and Clear buttons for that
 * formula. On Calculate the fields are parsed, the formula is evaluated in float, and the value is
 * rounded by two DecimalFormat passes whose precision depends on its size. Banner and interstitial
 * ads load only while the adpurchased flag in AD_PREFS is unset, and onResume may show an extra
 * interstitial driven by the shared counter HomeScreen.ADCOUNT.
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

import static java.lang.Math.pow;

public class Spiral extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Toolbar toolbar;
    EditText EditText1;
    EditText EditText2;
    EditText EditText3;
    /**
     * Hold the last parsed L, S and R; each Calculate click overwrites them before using them.
     */
    float firstValue;
    float secondValue;
    float thirdValue;
    TextView mP1, mP2, mP3;
    TextView mTextview1, mTextview2, mTextview3;
    TextView mUnit1, mUnit2, mUnit3;
    /**
     * The value being rounded and displayed, reassigned at each formatting step.
     */
    float result;
    float denominator;
    float spareValue;
    /**
     * The L⁵/(40·R²·S²) correction that the tangent-distance formula subtracts from L.
     */
    float tangentTerm;
    TextView mResult1;
    Button mCalc, mClear;
    Spinner spinnerOsversions;
    ScrollView sv;
    /**
     * Set only in onItemSelected, so calculate must not run before a selection has been made.
     */
    String selState;
    SharedPreferences adPrefs;
    private AdView mAdView;
    private FirebaseAnalytics mFirebaseAnalytics;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest1;
    /**
     * Spinner entries. calculate matches this exact text, including the two leading spaces, so
     * renaming an entry means changing both places.
     */
    private String[] state = { "  Deflection Angle", "  Tangent Distance"};


    DecimalFormat threezeroes ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spiral);

        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        //Ad
        adPrefs = getSharedPreferences("AD_PREFS", Context.MODE_PRIVATE);

        mAdView = (AdView) findViewById(R.id.adView);

        // Ads load only while the adpurchased flag written by the remove-ads screen is unset;
        // otherwise the banner is hidden and no interstitial is created.
        if(!adPrefs.getBoolean("adpurchased",false)) {

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);

        }
        else{

            mAdView.setVisibility(View.GONE);
        }
        threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));

        EditText1 = (EditText) findViewById(R.id.spiral_edittext1);
        EditText2 = (EditText) findViewById(R.id.spiral_edittext2);
        EditText3 = (EditText) findViewById(R.id.spiral_edittext3);
        mUnit1 = (TextView) findViewById(R.id.spiral_unit1);
        mUnit2 = (TextView) findViewById(R.id.spiral_unit2);
        mUnit3 = (TextView) findViewById(R.id.spiral_unit3);
        mTextview1 = (TextView) findViewById(R.id.spiral_textView1);
        mTextview2 = (TextView) findViewById(R.id.spiral_textView2);
        mTextview3 = (TextView) findViewById(R.id.spiral_textView3);
        mP1 = (TextView) findViewById(R.id.spiral_p1);
        mP2 = (TextView) findViewById(R.id.spiral_p2);
        mP3= (TextView) findViewById(R.id.spiral_p3);
        mResult1 = (TextView) findViewById(R.id.spiral_result1);
        mCalc = (Button) findViewById(R.id.spiral_calc_button);
        mClear = (Button) findViewById(R.id.spiral_clear_button);



        sv = (ScrollView) findViewById(R.id.spiral_scroll);
        spinnerOsversions = (Spinner)findViewById(R.id.spiral_spinner);
        // Restyles both the closed spinner and its drop-down rows with 18sp black text, with a
        // white background for drop-down rows. The casts require R.layout.my_spinner_style to have
        // a TextView as its root; any other root makes them throw ClassCastException.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getApplicationContext(),R.layout.my_spinner_style,state)
        {

            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(18);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v =super.getDropDownView(position, convertView, parent);
                v.setBackgroundResource(R.color.white);
                ((TextView) v).setTextSize(18);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                return v;
            }

        };




        spinnerOsversions.setAdapter(adapter);

        // Android normally reports the initial selection as well, which is how the form first gets
        // its labels and button handlers.
        spinnerOsversions.setOnItemSelectedListener(this);


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Re-applies the reported position and reads its label back from state for calculate to
        // match.
        spinnerOsversions.setSelection(position);
        selState = (String) spinnerOsversions.getSelectedItem();

        calculate();
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }


    /**
     * Resets the form for the selected formula and installs new Calculate and Clear listeners,
     * replacing any set by an earlier selection, so switching formulas always empties the inputs
     * and the result.
     */
    private void calculate() {

        if(selState.equalsIgnoreCase("  Deflection Angle")) {

            EditText1.setText("");
            EditText2.setText("");
            EditText3.setText("");
            mResult1.setText("");

            mP1.setText(" L = Lenght of Spiral from tangent to point");
            mP2.setText(" S = Lenght of Spiral ");
            mP3.setText(" R = Radius of simple curve ");
            mTextview1.setText(" L : ");
            mTextview2.setText(" S : ");
            mTextview3.setText(" R : ");

            mUnit1.setText(" m");
            mUnit2.setText(" m");
            mUnit3.setText(" m");



            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // length() counts characters, so empty fields are caught here, while text
                        // such as "." or "-" reaches parseFloat and ends in the catch below.
                        if (EditText1.length() > 0 && EditText2.length() > 0 && EditText3.length() > 0) {


                            firstValue = Float.parseFloat(EditText1.getText().toString());
                            secondValue = Float.parseFloat(EditText2.getText().toString());
                            thirdValue = Float.parseFloat(EditText3.getText().toString());


                            // Answered directly because with all three inputs zero the formula
                            // would compute 0/0.
                            if (firstValue == 0 && secondValue == 0 && thirdValue == 0) {
                                mResult1.setText(" Deflection Angle (i) = 0 ");
                                return;
                            }

                            float Num = (float) pow(firstValue, 2);
                            // A zero S or R with a nonzero L makes this zero and the ratio
                            // infinite, since float division does not throw.
                            denominator = 6 * secondValue * thirdValue;


                            // Example: L = 20, S = 40, R = 100 gives 400 / 24000 ≈ 0.016667.
                            result = (Num / denominator);




                            // The size of the value picks the precision: above 0.0001 uses four
                            // decimals, above 0.0000001 up to 0.0001 uses six, and anything
                            // smaller, including zero and negatives, uses nine.
                            if (result <= 0.0001) {
                                if (result <= 0.0000001) {
                                    DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));

                                    // The fixed pattern rounds to nine decimals; the # pattern
                                    // below then drops trailing zeros before the value is parsed
                                    // back to float.
                                    String tempnz = ninezeroes.format(result);
                                    result = Float.parseFloat(tempnz);

                                    DecimalFormat finalNum = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                                    String temp3 = finalNum.format(result);
                                    result = Float.parseFloat(temp3);


                                    // A value that rounds to zero at this precision is shown as
                                    // the smallest step, 0.000000001, instead of 0.
                                    if (result == 0) {
                                        mResult1.setText(" Deflection Angle (i) = 0.000000001" );

                                    } else {
                                        // String concatenation uses Float.toString, which switches
                                        // to E notation for magnitudes below 0.001, so small
                                        // results appear in a form like 1.0E-5.
                                        mResult1.setText(" Deflection Angle (i) = " + result);
                                    }
                                } else {
                                    DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));


                                    String tempsz = sixzeroes.format(result);
                                    result = Float.parseFloat(tempsz);

                                    DecimalFormat finalNum = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                                    String temp3 = finalNum.format(result);
                                    result = Float.parseFloat(temp3);


                                    if (result == 0) {
                                        mResult1.setText(" Deflection Angle (i) = 0.000001 ");

                                    } else {
                                        mResult1.setText(" Deflection Angle (i) = " + result);
                                    }
                                }
                            } else {


                                // This local uses four decimals and shadows the field of the same
                                // name. In the example, 0.016667 becomes "0.0167", is parsed as
                                // 0.0167, and the # pattern leaves it unchanged.
                                DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));


                                String temp1 = threezeroes.format(result);
                                result = Float.parseFloat(temp1);

                                DecimalFormat finalNum = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
                                String temp3 = finalNum.format(result);
                                result = Float.parseFloat(temp3);


                                if (result == 0) {
                                    mResult1.setText(" Deflection Angle (i)  = 0.00001 ");

                                } else {
                                    mResult1.setText(" Deflection Angle (i)  = " + result);
                                }

                            }


                            // Scrolls the result that was just written into view.
                            sv.scrollTo(0, sv.getBottom());
                        } else {


                            Toast.makeText(getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                        // Any parse failure from the three fields ends here with a general
                        // message.
                        Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();

                    }


                }
            });



            // Clear empties only the three inputs and the result; the labels and the selected
            // formula stay.
            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                    public void onClick(View v) {
                    EditText1.setText("");
                    EditText2.setText("");
                    EditText3.setText("");
                    mResult1.setText("");

                }
            });


        }
        // Same reset, labels and units as the deflection form; only the formula behind Calculate
        // differs.
        if(selState.equalsIgnoreCase("  Tangent Distance")) {

            EditText1.setText("");
            EditText2.setText("");
            EditText3.setText("");
            mResult1.setText("");


            mP1.setText(" L = Lenght of Spiral from tangent to point");
            mP2.setText(" S = Lenght of Spiral ");
            mP3.setText(" R = Radius of simple curve ");
            mTextview1.setText(" L : ");
            mTextview2.setText(" S : ");
            mTextview3.setText(" R : ");
            mUnit1.setText(" m");
            mUnit2.setText(" m");
            mUnit3.setText(" m");


                mCalc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (EditText1.length() > 0 && EditText2.length() > 0 && EditText3.length() > 0) {


                                firstValue = Float.parseFloat(EditText1.getText().toString());
                                secondValue = Float.parseFloat(EditText2.getText().toString());
                                thirdValue = Float.parseFloat(EditText3.getText().toString());


                                // Same all-zero shortcut as the other form; otherwise 0 − 0/0
                                // would be computed here.
                                if (firstValue == 0 && secondValue == 0 && thirdValue == 0) {
                                    mResult1.setText(" Tangent Distance (Y) = 0");
                                    return;
                                }

                                float Num = (float) pow(firstValue, 5);
                                float RSsq = (float) pow(thirdValue, 2);
                                float Num1 = (float) pow(secondValue, 2);
                                // Example: L = 20, S = 40, R = 100 gives 3,200,000 / (40 × 10,000
                                // × 1,600) = 3,200,000 / 640,000,000 = 0.005.
                                denominator = 40 * RSsq * Num1;


                                tangentTerm = (Num / denominator);


                                // Continuing the example, Y = 20 − 0.005 = 19.995, which takes the
                                // four-decimal branch and is shown as 19.995.
                                result = firstValue - tangentTerm;





                                // A correction larger than L makes Y negative, and any negative Y
                                // falls into the nine-decimal branch.
                                if (result <= 0.0001) {
                                    if (result <= 0.0000001) {
                                        DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));

                                        String tempnz = ninezeroes.format(result);
                                        result = Float.parseFloat(tempnz);

                                        DecimalFormat finalNum = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                                        String temp3 = finalNum.format(result);
                                        result = Float.parseFloat(temp3);


                                        if (result == 0) {
                                            mResult1.setText(" Tangent Distance (Y) = 0.000000001" );

                                        } else {
                                            mResult1.setText(" Tangent Distance (Y) = " + result);
                                        }
                                    } else {
                                        DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));


                                        String tempsz = sixzeroes.format(result);
                                        result = Float.parseFloat(tempsz);

                                        DecimalFormat finalNum = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                                        String temp3 = finalNum.format(result);
                                        result = Float.parseFloat(temp3);


                                        if (result == 0) {
                                            mResult1.setText(" Tangent Distance (Y) = 0.000001 ");

                                        } else {
                                            mResult1.setText(" Tangent Distance (Y) = " + result);
                                        }
                                    }
                                } else {


                                    DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));


                                    String temp1 = threezeroes.format(result);
                                    result = Float.parseFloat(temp1);

                                    DecimalFormat finalNum = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
                                    String temp3 = finalNum.format(result);
                                    result = Float.parseFloat(temp3);


                                    if (result == 0) {
                                        mResult1.setText(" Tangent Distance (Y) = 0.00001 ");

                                    } else {
                                        mResult1.setText(" Tangent Distance (Y) = " + result);
                                    }

                                }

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

                        EditText1.setText("");
                        EditText2.setText("");
                        EditText3.setText("");
                        mResult1.setText("");
                    }
                });

        }



    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a new interstitial, replacing the one made in onCreate, and shows it as soon as its
     * load completes; nothing is shown if loading fails or the ad-free flag is set.
     */
    private void showInterstitial() {


        if(!adPrefs.getBoolean("adpurchased",false)) {


            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_RESUME_INTERSTITIAL_AD_UNIT_ID");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The shared counter is reset only when an ad is about to show, so after a
                    // failed load it stays at 10 or more and the next resume tries again.
                    HomeScreen.ADCOUNT = 0;
                    mInterstitialAd.show();

                }

                @Override
                public void onAdFailedToLoad(int i) {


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
        // The counter is a static on HomeScreen shared across screens; while it is 10 or more,
        // each resume of this screen requests an interstitial.
        if (HomeScreen.ADCOUNT >= 10)
            showInterstitial();
    }
}
