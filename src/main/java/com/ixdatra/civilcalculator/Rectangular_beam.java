/*
 * Computes the tip deflection and the bending stress of a beam for one of four cross-sections,
 * chosen by the "select" string extra of the launching intent: hollow or solid rectangle, round
 * tube or solid round bar. Picking a material in the spinner sets the modulus E and then calls
 * calculate. calculate relabels the input rows for that section, hides the rows it does not use
 * and installs the Calculate and Clear click handlers. Each Calculate handler reads the visible
 * fields into shared float fields and derives the moment of inertia. It then passes deflection and
 * stress to Result and Result1, which round them and write them to the two result views. Banner
 * and interstitial ads are skipped when the adpurchased flag in AD_PREFS is set.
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
import android.view.inputmethod.EditorInfo;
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
 * Acts as its own spinner listener, so material changes reach onItemSelected; inputs, results and
 * the modulus all live in fields shared with the click handlers that calculate installs.
 */
public class Rectangular_beam extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    EditText EditText1, EditText2, EditText3, EditText4, EditText5;
    TextView mResult1, mResult2, mTitle, mUnit1, mUnit2, mUnit3, mUnit4, mUnit5, mTextview1, mTextview2, mTextview3, mTextview4, mTextview5, mP1, mP2, mP3, mP4, mP5;
    Button mCalc, mClear;
    ScrollView sv;
    /**
     * Inputs are in inches and pounds, and E is kept in PSI as P (one million) times the
     * per-material figure, so steel gives 30 × 10^6. L and S hold the latest deflection and
     * stress. In the tube case width carries the diameter and height the wall thickness.
     */
    float L, S, E, span, width, height, wallThickness, load, P = (float) Math.pow(10, 6);
    LinearLayout mLayout1, mLayout2, mLayout3, mLayout4, mLayout5;
    AdView mAdView;
    DecimalFormat threezeroes;
    Spinner spinnerOsversions;
    String selState;
    SharedPreferences adPrefs;
    /**
     * Labels for the material spinner. The two leading spaces are part of each entry, and
     * onItemSelected matches these exact strings, so an edited or added entry needs a matching
     * branch there or E keeps its previous value.
     */
    private String[] state = new String[]
            {"  Steel", "  Titanium", "  Brass", "  Aluminium", "  Carbon Fiber", "  Garolite", "  Polycarbonate", "  Nylon",
                    "  UHMW", "  Wood"};
    InterstitialAd mInterstitialAd;
    AdRequest adRequest1;
    Toolbar toolbar;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rectangular_beam);
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        // Hides the toolbar's own title; calculate writes the section name into mTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
// Show up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        adPrefs = getSharedPreferences("AD_PREFS", Context.MODE_PRIVATE);
//		 AdMob code start
        mAdView = (AdView) findViewById(R.id.adView);
        // The banner is loaded and an interstitial preloaded only when no purchase is recorded;
        // otherwise the banner is set to GONE so it takes no space in the layout.
        if(!adPrefs.getBoolean("adpurchased", false)){
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
        }else{
            mAdView.setVisibility(View.GONE);
        }

        //AdMob code ends
        threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));


        EditText1 = (EditText) findViewById(R.id.rectangular_edittext1);
        EditText2 = (EditText) findViewById(R.id.rectangular_edittext2);
        EditText3 = (EditText) findViewById(R.id.rectangular_edittext3);
        EditText4 = (EditText) findViewById(R.id.rectangular_edittext4);
        EditText5 = (EditText) findViewById(R.id.rectangular_edittext5);

        mLayout1 = (LinearLayout) findViewById(R.id.rectangular_layout1);
        mLayout2 = (LinearLayout) findViewById(R.id.rectangular_layout2);
        mLayout3 = (LinearLayout) findViewById(R.id.rectangular_layout3);
        mLayout4 = (LinearLayout) findViewById(R.id.rectangular_layout4);
        mLayout5 = (LinearLayout) findViewById(R.id.rectangular_layout5);


        mTextview1 = (TextView) findViewById(R.id.rectangular_textView1);
        mTextview2 = (TextView) findViewById(R.id.rectangular_textView2);
        mTextview3 = (TextView) findViewById(R.id.rectangular_textView3);
        mTextview4 = (TextView) findViewById(R.id.rectangular_textView4);
        mTextview5 = (TextView) findViewById(R.id.rectangular_textView5);
        mP1 = (TextView) findViewById(R.id.rectangular_p1);
        mP2 = (TextView) findViewById(R.id.rectangular_p2);
        mP3 = (TextView) findViewById(R.id.rectangular_p3);
        mP4 = (TextView) findViewById(R.id.rectangular_p4);
        mP5 = (TextView) findViewById(R.id.rectangular_p5);

        mUnit1 = (TextView) findViewById(R.id.rectangular_unit1);
        mUnit2 = (TextView) findViewById(R.id.rectangular_unit2);
        mUnit3 = (TextView) findViewById(R.id.rectangular_unit3);
        mUnit4 = (TextView) findViewById(R.id.rectangular_unit4);
        mUnit5 = (TextView) findViewById(R.id.rectangular_unit5);


        mResult1 = (TextView) findViewById(R.id.rectangular_result1);
        mResult2 = (TextView) findViewById(R.id.rectangular_result2);
        mTitle = (TextView) findViewById(R.id.rectangular_topbar);

        mCalc = (Button) findViewById(R.id.rectangular_calc_button);
        mClear = (Button) findViewById(R.id.rectangular_clear_button);
        sv = (ScrollView) findViewById(R.id.rectangular_scroll);
        spinnerOsversions = (Spinner) findViewById(R.id.rectangular_units);

        // Restyles both the closed spinner and its drop-down rows to 18sp black text, with the
        // drop-down rows on white. The casts to TextView require each row view built from
        // my_spinner_style to be a TextView.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.my_spinner_style, state) {
            @Override
            public View getView(int position, View cnvtView, ViewGroup prnt) {
                View v = super.getView(position, cnvtView, prnt);
                ((TextView) v).setTextSize(18);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                return v;
            }

            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                View v = super.getDropDownView(position, cnvtView, prnt);
                v.setBackgroundResource(R.color.white);
                ((TextView) v).setTextSize(18);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
                return v;
            }
        };

        //set adapter to spinner
        spinnerOsversions.setAdapter(adapter);
        //Set listener to spinner to get which item is selected
        spinnerOsversions.setOnItemSelectedListener(this);


    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerOsversions.setSelection(position);
        selState = (String) spinnerOsversions.getSelectedItem();
        // Each of the ten spinner entries has its own branch, giving the figure in millions of PSI
        // scaled by P; Aluminium, for example, gives 10.5 × 10^6. E is assigned before calculate
        // runs, so the handlers it installs find a modulus already set.
        if (selState.equalsIgnoreCase("  Steel"))
            E = 30 * P;
        if (selState.equalsIgnoreCase("  Titanium"))
            E = 16 * P;
        if (selState.equalsIgnoreCase("  Brass"))
            E = 16 * P;
        if (selState.equalsIgnoreCase("  Aluminium"))
            E = (float) (10.5 * P);
        if (selState.equalsIgnoreCase("  Carbon Fiber"))
            E = 27 * P;
        if (selState.equalsIgnoreCase("  Garolite"))
            E = (float) (2.7 * P);
        if (selState.equalsIgnoreCase("  Polycarbonate"))
            E = (float) (0.333 * P);
        if (selState.equalsIgnoreCase("  Nylon"))
            E = (float) (0.3 * P);
        if (selState.equalsIgnoreCase("  UHMW"))
            E = (float) (0.11 * P);
        if (selState.equalsIgnoreCase("  Wood"))
            E = (float) (1.7 * P);
        // calculate runs only from here, so labels, row visibility and the button handlers are
        // configured once the spinner reports a selection and again on each later one. Replacing
        // the listeners each time is harmless because they read E when clicked, not when
        // installed.
        calculate();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parnt) {

    }

    /**
     * Reads the "select" extra and configures the screen for the matching section. The four tests
     * are independent ifs on exact words compared ignoring case, so a value matching none leaves
     * the labels and buttons as the layout defines them.
     */
    private void calculate() {
        Bundle extras = getIntent().getExtras();
        String s = extras.getString("select");

        if (s.equalsIgnoreCase("hollow")) {
            mTitle.setText("Hollow Rectangular Beam");
            mP1.setText(" L = Lenght ");
            mP2.setText(" W = Widht ");
            mP3.setText(" H = Height ");
            mP4.setText(" T = Wall Thickness ");
            mP5.setText(" F = Force ");

            mTextview1.setText(" L :  ");
            mTextview2.setText(" W : ");
            mTextview3.setText(" H : ");
            mTextview4.setText(" T :  ");
            mTextview5.setText(" F :  ");

            mUnit1.setText("Inches");
            mUnit2.setText("Inches");
            mUnit3.setText("Inches");
            mUnit4.setText("Inches");
            mUnit5.setText("Pounds");

            // Only the hollow section shows field 4, the wall thickness; the other three sections
            // hide that row.
            EditText4.setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);


            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // All five fields must be non-empty. A non-numeric entry makes parseFloat
                        // throw, and the catch below turns that into the valid-values toast.
                        if ((EditText1.length() > 0 && EditText2.length() > 0 && EditText3.length() > 0 && EditText4.length() > 0 && EditText5.length() > 0)) {
                            span = Float.parseFloat(EditText1.getText().toString());
                            width = Float.parseFloat(EditText2.getText().toString());
                            height = Float.parseFloat(EditText3.getText().toString());
                            wallThickness = Float.parseFloat(EditText4.getText().toString());
                            load = Float.parseFloat(EditText5.getText().toString());

                            // Doubling T gives the total wall taken off each outer dimension, so
                            // the hollow core is (W - 2T) by (H - 2T).
                            wallThickness = 2 * wallThickness;

                            //moment of inertia
                            float mDd1 = (width) * (height) * (height) * (height);
                            float    mDd = width - wallThickness;
                            float    mDd11 = (height - wallThickness);
                            float mDd2 = (mDd11 * mDd11 * mDd11 * mDd);
                            // I = (W·H³ - (W-2T)·(H-2T)³) / 12, the outer rectangle minus the
                            // core. With W = 2, H = 4 and T = 0.5 this is (128 - 1·27) / 12 ≈
                            // 8.417 in^4.
                            float mI = (mDd1 - mDd2) / 12;

                            //deflection
                            float mD1 = (span * span * span) * load;
                            float mD2 = 3 * E * mI;
                            // Deflection is F·L³ / (3·E·I), the textbook form for a beam fixed at
                            // one end with the force at the free end. With steel, span 10, force
                            // 100 and I ≈ 8.417: 100000 / (9e7 · 8.417) ≈ 0.000132 in.
                            L = mD1 / mD2;
                            Result(L);

                            //bending stress
                            float mB1 = (float) (span * load * height * 0.5);
                            // Stress is M·c / I, with moment F·L and c = H/2, the distance to the
                            // outer fiber. The example above gives 10·100·2 / 8.417 ≈ 237.6 PSI.
                            S = mB1 / mI;
                            Result1(S);


                        } else
                            Toast.makeText(getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // Any exception from parsing, or from the formatting in Result and
                        // Result1, ends here; results written before the failure stay on screen.
                        Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            });
            // Clear empties all five inputs and both results and leaves the Calculate handler in
            // place.
            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText1.setText("");
                    EditText2.setText("");
                    EditText3.setText("");
                    EditText4.setText("");
                    EditText5.setText("");
                    mResult1.setText("");
                    mResult2.setText("");
                }
            });
        }

        if (s.equalsIgnoreCase("solid")) {
            // The solid section hides field 4 and its legend; W, H and F still come from fields 2,
            // 3 and 5.
            mLayout4.setVisibility(View.GONE);
            mP4.setVisibility(View.GONE);
            mTitle.setText("Solid Rectangular Beam");
            mP1.setText(" L = Lenght ");
            mP2.setText(" W = Widht ");
            mP3.setText(" H = Height ");
            mP5.setText(" F = Force ");

            mTextview1.setText(" L :  ");
            mTextview2.setText(" W : ");
            mTextview3.setText(" H : ");
            mTextview5.setText(" F :  ");

            mUnit1.setText("Inches");
            mUnit2.setText("Inches");
            mUnit3.setText("Inches");
            mUnit5.setText("Pounds");


            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Field 4 is hidden here, so only four fields are required.
                        if ((EditText1.length() > 0 && EditText2.length() > 0 && EditText3.length() > 0 && EditText5.length() > 0)) {
                            span = Float.parseFloat(EditText1.getText().toString());
                            width = Float.parseFloat(EditText2.getText().toString());
                            height = Float.parseFloat(EditText3.getText().toString());
                            load = Float.parseFloat(EditText5.getText().toString());

                            //moment of inertia
                            float mDd1 = (width) * (height) * (height) * (height);
                            // I = W·H³ / 12. With W = 1 and H = 2 this is 8 / 12 ≈ 0.667 in^4.
                            // Steel, span 10 and force 100 then give a deflection of 100000 / (9e7
                            // · 0.667) ≈ 0.00167 in and a stress of 10·100·1 / 0.667 = 1500 PSI.
                            float mI = mDd1 / 12;

                            //deflection
                            float mD1 = (span * span * span) * load;
                            float mD2 = 3 * E * mI;
                            L = mD1 / mD2;
                            Result(L);

                            //bending stress
                            float mB1 = (float) (span * load * height * 0.5);
                            S = mB1 / mI;
                            Result1(S);
                        } else
                            Toast.makeText(getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            });
            // Field 4 is hidden, so Clear leaves EditText4 untouched.
            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText1.setText("");
                    EditText2.setText("");
                    EditText3.setText("");
                    EditText5.setText("");
                    mResult1.setText("");
                    mResult2.setText("");
                }
            });
        }

        if (s.equalsIgnoreCase("tube")) {
            mLayout4.setVisibility(View.GONE);
            mP4.setVisibility(View.GONE);
            mTitle.setText("Round Tube Beams");
            mP1.setText(" L = Lenght ");
            mP2.setText(" D = Diameter ");
            mP3.setText(" T = Wall Thickness ");
            mP5.setText(" F = Force ");

            mTextview1.setText(" L : ");
            mTextview2.setText(" D : ");
            mTextview3.setText(" T : ");
            mTextview5.setText(" F : ");

            mUnit1.setText("Inches");
            mUnit2.setText("Inches");
            mUnit3.setText("Inches");
            mUnit5.setText("Pounds");


            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Fields 1, 2, 3 and 5 are required; row 4 is hidden for tubes.
                        if ((EditText1.length() > 0 && EditText2.length() > 0 && EditText3.length() > 0 && EditText5.length() > 0)) {
                            span = Float.parseFloat(EditText1.getText().toString());
                            // width receives D and height receives T here; the field names are
                            // kept from the rectangular sections.
                            width = Float.parseFloat(EditText2.getText().toString());
                            height = Float.parseFloat(EditText3.getText().toString());
                            load = Float.parseFloat(EditText5.getText().toString());

                            float mD1 = (float) Math.PI;
                            // T must be at most D/2, so that the inner diameter D - 2T is not negative.
                            if (2 * height > width) {
                                // On rejection nothing is computed, and the previous results stay
                                // shown.
                                Toast.makeText(getApplicationContext(), "T should be at most D/2", Toast.LENGTH_SHORT).show();
                            } else {
                                // height becomes 2T, the wall removed across the diameter, so the
                                // bore is D - 2T. At T = D/2 the bore is zero and the section
                                // equals a solid bar.
                                height = 2 * height;
                                float mDd11 = width - height;
                                float mDd1 = (float) Math.pow(mDd11, 4);
                                float mDd2 = (float) Math.pow(width, 4);
                                float mI1 = mDd2 - mDd1;
                                // I = π·(D⁴ - (D-2T)⁴) / 64. With D = 2 and T = 0.5 this is π·(16
                                // - 1) / 64 ≈ 0.736 in^4.
                                float mI = (mI1 * mD1) / 64;

                                //deflection
                                float mD2 = (span * span * span) * load;
                                // Uses the same F·L³ / (3·E·I) as the rectangular sections; steel,
                                // span 10, force 100 and I ≈ 0.736 give about 0.00151 in.
                                float mD3 = 3 * E * mI;
                                L = mD2 / mD3;
                                Result(L);

                                //bending stress
                                float mB1 = (float) (span * load * width * 0.5);
                                S = mB1 / mI;
                                Result1(S);
                            }
                        } else
                            Toast.makeText(getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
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
                    EditText5.setText("");
                    mResult1.setText("");
                    mResult2.setText("");
                }
            });
        }


        if (s.equalsIgnoreCase("round")) {
            mLayout4.setVisibility(View.GONE);
            // A solid round bar uses only L, D and F, so rows 3 and 4 and their legends are
            // hidden.
            mLayout3.setVisibility(View.GONE);
            mP3.setVisibility(View.GONE);
            mP4.setVisibility(View.GONE);
            mTitle.setText("Solid Round Beams");

            mP1.setText(" L = Lenght ");
            mP2.setText(" D = Diameter ");
            mP5.setText(" F = Force ");

            mTextview1.setText(" L : ");
            mTextview2.setText("D : ");
            mTextview5.setText(" F : ");

            mUnit1.setText("Inches");
            mUnit2.setText("Inches");
            mUnit5.setText("Pounds");

            mCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if ((EditText1.length() > 0 && EditText2.length() > 0 && EditText5.length() > 0)) {
                            span = Float.parseFloat(EditText1.getText().toString());
                            width = Float.parseFloat(EditText2.getText().toString());
                            load = Float.parseFloat(EditText5.getText().toString());
                            float mDd1 = (float) Math.PI;
                            float mDd2 = (float) Math.pow(width, 4);
                            // I = π·D⁴ / 64. With D = 2 this is 16π / 64 ≈ 0.785 in^4. The stress
                            // below uses c = D/2, as in the tube case.
                            float mI = (mDd2 * mDd1) / 64;

                            //deflection
                            float mD1 = (span * span * span) * load;
                            float mD2 = 3 * E * mI;
                            // With steel, span 10, force 100 and I ≈ 0.785 this is 100000 / 7.07e7
                            // ≈ 0.00141 in, and the stress is 10·100·1 / 0.785 ≈ 1273 PSI.
                            L = mD1 / mD2;
                            Result(L);

                            //bending stress
                            float mB1 = (float) (span * load * width * 0.5);
                            S = mB1 / mI;
                            Result1(S);


                        } else
                            Toast.makeText(getApplicationContext(), "Please Fill all the fields", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            });
            // Clears only fields 1, 2 and 5, the inputs this section reads, plus both results.
            mClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText1.setText("");
                    EditText2.setText("");
                    EditText5.setText("");
                    mResult1.setText("");
                    mResult2.setText("");
                }
            });
        }

    }


    /**
     * Rounds the deflection to a precision chosen by its size and writes it to mResult1: nine
     * decimals at or below 0.0000001, six up to 0.0001, and four above that. Each branch formats
     * with fixed decimals, parses back to float, then reformats with optional digits and parses
     * again. Locale.US symbols keep a dot separator, without which parseFloat would reject a
     * comma-formatted string. A value that rounds to zero shows a fixed minimum text instead of 0.
     */
    private void Result(float L1) {
        // The test is only an upper bound, so zero and negative values also fall into the
        // nine-decimal branch.
        if (L1 <= 0.0001) {
            if (L1 <= 0.0000001) {
                DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
                String result2 = ninezeroes.format(L1);
                float f = Float.parseFloat(result2);
                DecimalFormat realvalue = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                String result = realvalue.format(f);
                float roundedValue = Float.parseFloat(result);
                // This is zero only when the value vanishes at the ninth decimal, for example
                // 0.0000000003.
                if (roundedValue == 0)
                    mResult1.setText(" Delection = 0.000000001 Inches ");
                else
                    mResult1.setText(" Delection = " + roundedValue + " Inches");
            } else {
                DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
                String result1 = sixzeroes.format(L1);
                float f = Float.parseFloat(result1);
                DecimalFormat realvalue = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                String result = realvalue.format(f);
                float roundedValue = Float.parseFloat(result);
                // In this branch, values up to about 0.0000005 round to 0.000000 and show the
                // 0.000001 text.
                if (roundedValue == 0)
                    mResult1.setText(" Delection = 0.000001 Inches");
                else
                    mResult1.setText(" Delection = " + roundedValue + " Inches");

            }

        }
        else {
            DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
            String result1 = threezeroes.format(L1);
            float f = Float.parseFloat(result1);
            DecimalFormat realvalue = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
            String result = realvalue.format(f);
            float roundedValue = Float.parseFloat(result);
            // Appending the float uses Float.toString, which writes magnitudes below 0.001 in E
            // notation, so 0.000132 rounded to 0.0001 shows as 1.0E-4.
            if (roundedValue == 0)
                mResult1.setText(" Delection = 0.00001 Inches");
            else
                mResult1.setText(" Delection = " + roundedValue + " Inches");
        }
        // Scrolls to the bottom so the results are in view. Every Calculate handler calls Result
        // before Result1, so this happens once per calculation.
        sv.scrollTo(0, sv.getBottom());
    }

    /**
     * Applies the same size-based rounding as Result to the bending stress and writes it to
     * mResult2 with a PSI suffix. S1 is a boxed Float that is unboxed for each comparison, and
     * this method does not scroll.
     */
    private void Result1(Float S1) {
        if (S1 <= 0.0001) {
            if (S1 <= 0.0000001) {
                DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
                String result2 = ninezeroes.format(S1);
                Float f = Float.parseFloat(result2);
                DecimalFormat realvalue = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                String result = realvalue.format(f);
                Float roundedValue = Float.parseFloat(result);
                if (roundedValue == 0)
                    mResult2.setText(" Bending Stress = 0.000000001 PSI ");
                else
                    mResult2.setText(" Bending Stress = " + roundedValue + " PSI");
            } else {
                DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
                String result1 = sixzeroes.format(S1);
                Float f = Float.parseFloat(result1);
                DecimalFormat realvalue = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                String result = realvalue.format(f);
                Float roundedValue = Float.parseFloat(result);

                if (roundedValue == 0)
                    mResult2.setText(" Bending Stress = 0.000001 PSI");
                else
                    mResult2.setText(" Bending Stress = " + roundedValue + " PSI");
            }
        } else {
            DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
            String result1 = threezeroes.format(S1);
            Float f = Float.parseFloat(result1);
            DecimalFormat realvalue = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
            String result = realvalue.format(f);
            Float roundedValue = Float.parseFloat(result);
            if (roundedValue == 0)
                mResult2.setText(" Bending Stress = 0.00001 PSI");
            else
                mResult2.setText(" Bending Stress = " + roundedValue + " PSI");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The Up arrow enabled in onCreate arrives as android.R.id.home and is handled like the
        // back key; returning true marks it consumed, while other items go to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    /**
     * Builds and loads a fresh interstitial on each call and shows it from onAdLoaded, since show
     * needs a loaded ad. The shared HomeScreen.ADCOUNT is reset there, so a failed load leaves the
     * count at its threshold and the next onResume tries again.
     */
    private void showInterstitial() {
        // The purchase flag is read again at this point, so a purchase recorded after onCreate
        // still suppresses the ad.
        if(!adPrefs.getBoolean("adpurchased", false)){
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    HomeScreen.ADCOUNT = 0;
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
        // Ten is the threshold on the static counter in HomeScreen, which this class clears only
        // when an interstitial loads.
        if (HomeScreen.ADCOUNT >= 10) {
            showInterstitial();
        }
    }

}
