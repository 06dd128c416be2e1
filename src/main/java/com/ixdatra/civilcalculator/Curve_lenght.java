/*
 * Computes one of two vertical-curve values, chosen by the "select" intent extra: the middle
 * vertical offset ("offset") or the rate of change of grade ("grade"). onCreate sets up the
 * toolbar, shows ads unless the "adpurchased" preference is set, binds the views and attaches a
 * styled units spinner. Each spinner selection calls calculate(), which clears the inputs and
 * installs fresh Calculate and Clear button listeners for the current mode. Those listeners parse
 * three fields, compute a float and pass it to result(), which rounds it to a precision tier and
 * shows it with the selected unit label. onResume shows an interstitial once the shared
 * HomeScreen.ADCOUNT counter reaches 10.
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

public class Curve_lenght extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Scratch values parsed from the three fields; each Calculate click overwrites them and
     * rescales n2 and n3 in place before computing, so they hold no meaning between clicks.
     */
    float n1, n2, n3,  spareFloatA,spareFloatB,spareFloatC;
    EditText EditText1, EditText2, EditText3;
    TextView mTextview1, mP1, mResult1, mTitle;
    Spinner spinner2;
    /**
     * calcMode picks the formula and the result labels; selstate2 is the spinner's unit text
     * appended to every result string.
     */
    String calcMode, selstate2;
    float spareDistance;
    ScrollView sv;
    /**
     * The leading spaces are part of the label, so result text reads like "= 1.0   Meters".
     */
    private String[] units = {"  Meters", "  Feet"};
    DecimalFormat threezeroes;

    /*Toolbar declarations*/
    Toolbar toolbar;

    /*Firebase analytics*/
    private FirebaseAnalytics mFirebaseAnalytics;

    /*Bottom banner adview*/
    private AdView mAdView;

    /**
     * Holds the "adpurchased" flag; a missing key counts as false, so ads show by default.
     */
    SharedPreferences adPrefs;

    /*Interstitial Ad declarations*/
    InterstitialAd mInterstitialAd;
    AdRequest adRequest1;

    /*Buttons*/
    Button mCalc, mClear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curve_lenght);

        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

/*------------------------------------Firebase Analytics Declarations-----------------------------------*/
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

         /*Initialize Shared preferences*/
        adPrefs = getSharedPreferences("AD_PREFS", Context.MODE_PRIVATE);
/*------------------------------------Banner Ad Declaration---------------------------------------------*/
        mAdView = (AdView) findViewById(R.id.adView);

        // With the flag false, the banner and an interstitial are loaded; otherwise the banner is
        // hidden and mInterstitialAd stays null.
        if (!adPrefs.getBoolean("adpurchased", false)) {
            AdRequest adRequest = new AdRequest
                    .Builder()
                    .build();
            mAdView.loadAd(adRequest);

            /*Interstitial ad*/
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
        } else {
            mAdView.setVisibility(View.GONE);
        }


        threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
        EditText1 = (EditText) findViewById(R.id.curve_edittext1);
        EditText2 = (EditText) findViewById(R.id.curve_edittext2);
        EditText3 = (EditText) findViewById(R.id.curve_edittext3);
        // The launching intent must carry extras with a "select" string; missing extras throw
        // here, and a null mode would throw later in calculate().
        calcMode = getIntent().getExtras().getString("select");
        mTextview1 = (TextView) findViewById(R.id.curve_textView1);
        mTitle = (TextView) findViewById(R.id.curve_topbar);
        mP1 = (TextView) findViewById(R.id.curve_p1);
        mResult1 = (TextView) findViewById(R.id.curve_result1);
        mCalc = (Button) findViewById(R.id.curve_calc_button);
        mClear = (Button) findViewById(R.id.curve_clear_button);
        sv = (ScrollView) findViewById(R.id.curve_scroll);
        spinner2 = (Spinner) findViewById(R.id.curve_units);

        /*Spinner*/
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.my_spinner_style, units) {
            public View getView(int position, View convertView, ViewGroup parent) {

                // By using this, we call the general `getView()` in `ArrayAdapter`
                View v = super.getView(position, convertView, parent);


                ((TextView) v).setTextSize(18.0f);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));

                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                // By using this, we call the general `getDropDownView()` in `ArrayAdapter`
                View v = super.getDropDownView(position, convertView, parent);

                // Only dropdown rows get the white background; the closed spinner keeps the
                // layout's own.
                v.setBackgroundResource(R.color.white);

                ((TextView) v).setTextSize(18.0f);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                return v;
            }
        };

        spinner2.setAdapter(adapter);
        // The buttons have no listeners until this callback first fires, which the spinner does
        // for its initial selection, so calculate() is what makes Calculate and Clear work.
        spinner2.setOnItemSelectedListener(this);

    }

    /**
     * Any selection, including re-picking a unit, reruns calculate(), which wipes the fields and
     * the shown result.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        spinner2.setSelection(position);
        selstate2 = (String) spinner2.getSelectedItem();

        calculate();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /*--------------------------------------Start calculating-----------------------------------------*/
    private void calculate() {


        // setOnClickListener replaces any earlier listener, so repeated calls leave exactly one
        // listener per button. A mode other than "offset" or "grade" leaves the buttons without
        // listeners.
        if (calcMode.equalsIgnoreCase("offset")) {
            mTitle.setText("VC Offset Distance");
            EditText1.setText("");
            EditText2.setText("");
            EditText3.setText("");
            mResult1.setText("");
            mP1.setText(" L = Lenght of Curve");
            mTextview1.setText(" L :  ");

            /*setOnClickListener*/
            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Empty fields show a toast; text that is not a number makes parseFloat
                        // throw, which the catch turns into the "valid values" toast.
                        if ((EditText1.length() > 0 && EditText2.length() > 0 && EditText3.length() > 0)) {
                            n1 = Float.parseFloat(EditText1.getText().toString());
                            n2 = Float.parseFloat(EditText2.getText().toString());
                            n3 = Float.parseFloat(EditText3.getText().toString());

                            // The two grades are entered in percent and become decimal fractions
                            // here, e.g. 3 becomes 0.03.
                            n2 = (n2) / 100;
                            n3 = (n3) / 100;

                            float i;

                            // i is the absolute grade difference, so the offset is never negative
                            // whichever grade is larger.
                            if (n2 > n3) {
                                i = n2 - n3;
                            } else {
                                i = n3 - n2;
                            }

                            // E = A·L/8 with L in the first field; e.g. L=200, grades 3 and -1
                            // give i=0.04 and j=0.04*200/8=1.0.
                            float j = (i * n1) / 8;
                            result(j);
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



        /*Rate of change of grade*/

        if (calcMode.equalsIgnoreCase("grade")) {
            // Same layout as the offset mode; only the title, the formula and the result label
            // differ.
            mTitle.setText("Rate of Change of Grade");
            EditText1.setText("");
            EditText2.setText("");
            EditText3.setText("");
            mResult1.setText("");
            mP1.setText(" L = Lenght of Curve");
            mTextview1.setText(" L :  ");

            /*setOnClickListener*/
            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if ((EditText1.length() > 0 && EditText2.length() > 0 && EditText3.length() > 0)) {
                            n1 = Float.parseFloat(EditText1.getText().toString());
                            n2 = Float.parseFloat(EditText2.getText().toString());
                            n3 = Float.parseFloat(EditText3.getText().toString());

                            // Here the grades are not divided by 100, so r is in percent per unit
                            // of length; e.g. g1=-2, g2=4, L=300 gives 6/300=0.02, shown as
                            // "0.02". The sign follows g2 minus g1.
                            n3 = n3 - n2;

                            float i = n3 / n1;

                            // With Feet picked, L is typed in feet, so r is already per foot.
                            result(i);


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

    /**
     * Picks precision by size: above 0.0001 four decimals, above 0.0000001 six, otherwise nine, a
     * tier that also receives zero and every negative value. Each tier formats, parses back to
     * float and reformats to drop trailing zeros. The final float is concatenated through
     * Float.toString, which prints magnitudes below 0.001 in E notation, e.g. 0.00005 appears as
     * "5.0E-5".
     */
    private void result(float m) {
        if (m <= .0001){

            if(m <= .0000001){

                DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
                String result1 = ninezeroes.format(m);
                // Parsing the rounded text back gives the float whose shortest form the second
                // pattern then prints; e.g. -0.02 becomes "-0.020000000", then -0.02, then
                // "-0.02".
                float parsedValue = Float.parseFloat(result1);
                DecimalFormat twozeroes = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                String result = twozeroes.format(parsedValue);
                float roundedValue = Float.parseFloat(result);

                // A value that rounds to zero is shown as the fixed smallest step of this tier
                // instead of 0.
                if (roundedValue==0) {
                    if (calcMode.equalsIgnoreCase("offset")) {
                        mResult1.setText(" Vertical Offset (E)= 0.000000001 " + selstate2);
                    }


                    if (calcMode.equalsIgnoreCase("grade")) {
                        mResult1.setText(" Change of Grade(r)= 0.000000001 " + selstate2);
                    }

                } else {
                    if (calcMode.equalsIgnoreCase("offset")) {
                        mResult1.setText(" Vertical Offset (E)= " + roundedValue + " " + selstate2);
                    }


                    if (calcMode.equalsIgnoreCase("grade")) {
                        mResult1.setText(" Change of Grade(r)= " + roundedValue + " " + selstate2);
                    }
                }
            }

            else{

                // Six-decimal tier; e.g. 0.00005 becomes "0.000050", then 5.0E-5, then "0.00005",
                // and is displayed as "5.0E-5".
                DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
                String result1 = sixzeroes.format(m);
                float parsedValue = Float.parseFloat(result1);
                DecimalFormat twozeroes = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                String result = twozeroes.format(parsedValue);
                float roundedValue = Float.parseFloat(result);

                if (roundedValue==0) {
                    if (calcMode.equalsIgnoreCase("offset")) {
                        mResult1.setText(" Vertical Offset (E)= 0.000001 " + selstate2);
                    }


                    if (calcMode.equalsIgnoreCase("grade")) {
                        mResult1.setText(" Change of Grade(r)= 0.000001 " + selstate2);
                    }

                } else {
                    if (calcMode.equalsIgnoreCase("offset")) {
                        mResult1.setText(" Vertical Offset (E)= " + roundedValue + " " + selstate2);
                    }


                    if (calcMode.equalsIgnoreCase("grade")) {
                        mResult1.setText(" Change of Grade(r)= " + roundedValue + " " + selstate2);
                    }
                }
            }

        }
        else {
            // This local shadows the field of the same name and keeps four decimals; e.g. 1.0
            // becomes "1.0000", then "1", and displays as "1.0".
            DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
            String result1 = threezeroes.format(m);
            float parsedValue = Float.parseFloat(result1);


            DecimalFormat twozeroes = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
            String result = twozeroes.format(parsedValue);
            float roundedValue = Float.parseFloat(result);

            // Values here exceed 0.0001 and round to at least 0.0001, so this zero case is not
            // reached by finite input.
            if (roundedValue==0) {
                if (calcMode.equalsIgnoreCase("offset")) {
                    mResult1.setText(" Vertical Offset (E)= 0.00001 " + selstate2);
                }
                if (calcMode.equalsIgnoreCase("grade")) {
                    mResult1.setText(" Change of Grade(r)= 0.00001 " + selstate2);
                }

            } else {
                if (calcMode.equalsIgnoreCase("offset")) {
                    mResult1.setText(" Vertical Offset (E)= " + roundedValue + " " + selstate2);
                }


                if (calcMode.equalsIgnoreCase("grade")) {
                    mResult1.setText(" Change of Grade(r)= " + roundedValue + " " + selstate2);
                }
            }

        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and acts like
        // the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go back
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Builds and loads a new interstitial on every call and shows it only once loading finishes;
     * nothing happens when ads are purchased.
     */
    private void showInterstitial() {
        if (!adPrefs.getBoolean("adpurchased", false)) {
            mInterstitialAd = new InterstitialAd(Curve_lenght.this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // The shared counter is reset only when an ad actually loads, so failed loads
                    // leave it at 10 or more and the next resume tries again.
                    HomeScreen.ADCOUNT=0;
                    mInterstitialAd.show();
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // HomeScreen.ADCOUNT is a static counter kept outside this activity; this screen only
        // reads it here and resets it when an ad loads.
        if(HomeScreen.ADCOUNT>=10)
        showInterstitial();
    }
}
