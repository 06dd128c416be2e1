/*
 * Converts a typed number between inch, foot and metre lengths and between cubic inch, cubic foot
 * and cubic yard volumes, with one fixed unit pair per button. onCreate binds the views and
 * registers the activity as the click listener for all thirteen buttons. onClick reads the input,
 * multiplies it by that pair's factor, and passes the product to result, which rounds it to a
 * precision chosen by its size and writes it to the read-only result field. Banner and
 * interstitial ads load only while the "adpurchased" flag in the AD_PREFS preferences is false. On
 * each resume, a counter held on HomeScreen that has reached 10 triggers an interstitial, and
 * loading that ad resets the counter to 0.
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
 * The activity is its own click listener, so a single onClick tells the buttons apart by view id.
 */
public class Conversions extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each numbered button is tied to one conversion in onClick, and mClear resets the screen.
     */
    Button but1, but2, but3, but4, but5, but6,but7,but8,but9,but10,but11,but12,mClear;

    /**
     * mInput holds the typed value, and mResult only shows output because onCreate makes it
     * non-focusable.
     */
    EditText mInput, mResult;
    /**
     * Unit labels beside the two fields. Whichever conversion ran last sets them, and clear blanks
     * them.
     */
    TextView mInput_unit,mResult_unit;
    /**
     * Boxed scratch values shared across clicks. The comparisons with 0 unbox them, and clear sets
     * them to 0f, not null.
     */
    Float conversionFactor, inputValue, convertedValue;

    private FirebaseAnalytics mFirebaseAnalytics;
    DecimalFormat threezeroes;
    Toolbar toolbar;
    /**
     * The "adpurchased" boolean in this file decides whether any ad is requested, both here and in
     * showInterstitial.
     */
    SharedPreferences adPrefs;
    private AdView mAdView;
    /**
     * showInterstitial swaps in a new instance on each call, so this field holds only the most
     * recent interstitial.
     */
    InterstitialAd mInterstitialAd;
    AdRequest adRequest1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they find no views.
        setContentView(R.layout.conversions);

        threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Shows the up arrow in the toolbar, and onOptionsItemSelected turns a tap on it into a
        // back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The flag is read with a default of false, so ads load until it has been stored as true.
        adPrefs = getSharedPreferences("AD_PREFS", MODE_PRIVATE);
        mAdView = (AdView) findViewById(R.id.adView);

        if (!adPrefs.getBoolean("adpurchased", false)) {

            // The banner and a first interstitial with its own unit id are requested only on the
            // ad-supported path. When the flag is set, the banner is hidden instead.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
        } else
            mAdView.setVisibility(View.GONE);

        // The ids come from R.layout.conversions, and each lookup is cast to the widget type the
        // listeners and reads below expect.
        but1 = (Button) findViewById(R.id.conversion_but1);
        but2 = (Button) findViewById(R.id.conversion_but2);
        but3 = (Button) findViewById(R.id.conversion_but3);
        but4 = (Button) findViewById(R.id.conversion_but4);
        but5 = (Button) findViewById(R.id.conversion_but5);
        but6 = (Button) findViewById(R.id.conversion_but6);
        but7 = (Button) findViewById(R.id.conversion_but7);
        but8 = (Button) findViewById(R.id.conversion_but8);
        but9 = (Button) findViewById(R.id.conversion_but9);
        but10 = (Button) findViewById(R.id.conversion_but10);
        but11 = (Button) findViewById(R.id.conversion_but11);
        but12 = (Button) findViewById(R.id.conversion_but12);
        mClear = (Button) findViewById(R.id.conversion_clear_button);

        mInput = (EditText) findViewById(R.id.conversion_editText);
        mResult = (EditText) findViewById(R.id.conversion_result);
        // Because the field is not focusable, the keyboard never targets it and its text comes
        // only from onClick or result.
        mResult.setFocusable(false);

        mInput_unit = (TextView) findViewById(R.id.conversion_input_unit);
        mResult_unit= (TextView) findViewById(R.id.conversion_result_unit);

        // The same listener serves every button, and onClick branches on v.getId().
        but1.setOnClickListener(this);
        but2.setOnClickListener(this);
        but3.setOnClickListener(this);
        but4.setOnClickListener(this);
        but5.setOnClickListener(this);
        but6.setOnClickListener(this);
        but7.setOnClickListener(this);
        but8.setOnClickListener(this);
        but9.setOnClickListener(this);
        but10.setOnClickListener(this);
        but11.setOnClickListener(this);
        but12.setOnClickListener(this);
        mClear.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        // Each conversion case follows the same steps: show a toast for an empty field, set both
        // unit labels, parse the text as a float, show "0" for zero, and otherwise multiply by the
        // factor and let result format the product.
        switch (v.getId()) {
            case R.id.conversion_but1:
                try {
                    // length counts characters, so a field of only spaces gets past this check.
                    // parseFloat then trims it to nothing and throws, and the catch below handles
                    // it.
                    if (mInput.length() > 0) {
                        mInput_unit.setText(" inch");
                        mResult_unit.setText(" feet");
                        // Text such as "1.2.3" makes parseFloat throw NumberFormatException, which
                        // ends in the "valid value" toast.
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        // Zero skips result because result would turn 0 into its smallest step and
                        // show 0.000000001. A typed -0 also equals 0 here.
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // A foot per inch is 1/12, so 24 inch gives 1.9999992 and result shows
                            // it as 2.0.
                            conversionFactor = 0.0833333f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but2:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText(" feet");
                        mResult_unit.setText(" inch");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // Twelve inches per foot, so 3 feet shows 36.0.
                            conversionFactor = 12f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but3:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText(" inch");
                        mResult_unit.setText("meter");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // Metres per inch, so 10 inch gives 0.254, which the four-decimal
                            // branch of result keeps as 0.254.
                            conversionFactor = 0.0254f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but4:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText("meter");
                        mResult_unit.setText(" inch");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // Inches per metre, so 2 metre gives 78.7402.
                            conversionFactor = 39.3701f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but5:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText("meter");
                        mResult_unit.setText(" feet");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // Feet per metre, so 10 metre gives about 32.8084.
                            conversionFactor = 3.28084f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but6:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText(" feet");
                        mResult_unit.setText("meter");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // Metres per foot, so 10 feet gives 3.048.
                            conversionFactor = 0.3048f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but7:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText("Cu.in");
                        mResult_unit.setText("Cu.yd");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // This is 1/46656 cubic yard per cubic inch. One cubic inch gives
                            // 2.143347e-5, which lands in the six-decimal branch of result and
                            // displays as 2.1E-5.
                            conversionFactor = 2.143347e-5f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but8:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText("Cu.ft");
                        mResult_unit.setText("Cu.yd");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // This is 1/27 cubic yard per cubic foot, so 27 cu.ft comes out at
                            // about 1 and is shown as 1.0.
                            conversionFactor = 0.037037037f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but9:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText("Cu.yd");
                        mResult_unit.setText("Cu.in");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // One cubic yard is 36 cubed cubic inches. An input of 1000 gives
                            // 46656000, and Float.toString prints that as 4.6656E7.
                            conversionFactor = 46656f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;


            case R.id.conversion_but10:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText("Cu.yd");
                        mResult_unit.setText("Cu.ft");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // One cubic yard is 3 cubed cubic feet, so 2 cu.yd shows 54.0.
                            conversionFactor = 27f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;

            case R.id.conversion_but11:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText("Cu.ft");
                        mResult_unit.setText("Cu.in");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // One cubic foot is 12 cubed cubic inches, so 2 cu.ft shows 3456.0.
                            conversionFactor = 1728f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;

            case R.id.conversion_but12:
                try {
                    if (mInput.length() > 0) {
                        mInput_unit.setText("Cu.in");
                        mResult_unit.setText("Cu.ft");
                        inputValue = Float.parseFloat(mInput.getText().toString());
                        if (inputValue == 0) {
                            mResult.setText("0");
                        } else {
                            // This is 1/1728 cubic foot per cubic inch, so 1728 cu.in comes out at
                            // about 1.
                            conversionFactor = 0.000578704f;
                            convertedValue = (inputValue * conversionFactor);
                            result(convertedValue);
                        }

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please enter the value", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Please enter valid value", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;

            case R.id.conversion_clear_button:

                // Clear needs no input. It empties both fields and labels and sets the scratch
                // values back to 0f.
                mInput.setText("");
                mResult.setText("");
                mInput_unit.setText("");
                mResult_unit.setText("");
                conversionFactor = 0f;
                convertedValue = 0f;
                inputValue = 0f;
                break;
        }
    }

    // Rounds to a precision that depends on the magnitude; values that round to zero show the smallest step.
    private void result(Float convertedValue) {

        // Values at or below 0.0001 take the finer branches: nine decimals at or below 1e-7,
        // otherwise six. Larger values get four. Negatives pass this test too, but they keep their
        // digits, so -5 still shows -5.0.
        if (convertedValue <= 0.0001) {
            if (convertedValue <= 0.0000001) {
                // Locale.US fixes '.' as the decimal separator so that Float.parseFloat can read
                // the formatted text back. A comma separator would make it throw. DecimalFormat
                // rounds half-even by default.
                DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
                String result2 = ninezeroes.format(convertedValue);
                Float parsedValue = Float.parseFloat(result2);

                // The second pass uses optional digits to drop trailing zeros, and parsing again
                // gives the Float that is displayed.
                DecimalFormat format = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
                String result = format.format(parsedValue);
                Float roundedValue = Float.parseFloat(result);

                // A positive value below half a nine-decimal step rounds to zero. For example,
                // 1e-10 formats as 0.000000000, so the smallest step is shown in its place.
                if ((roundedValue == 0))
                    mResult.setText("0.000000001");
                else
                    mResult.setText("" + roundedValue);
            } else {
                // Six-decimal rounding, so 2.143347e-5 becomes "0.000021" and then 2.1E-5.
                DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
                String result1 = sixzeroes.format(convertedValue);
                Float parsedValue = Float.parseFloat(result1);

                DecimalFormat format = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
                String result = format.format(parsedValue);
                Float roundedValue = Float.parseFloat(result);

                // For example, 1.5e-7 is above 1e-7 but formats as 0.000000, so 0.000001 is shown
                // in its place.
                if ((roundedValue == 0))
                    mResult.setText("0.000001");
                else
                    mResult.setText("" + roundedValue);
            }
        } else {
            // Four-decimal rounding, so 1.9999992 becomes "2.0000", then 2.0, and displays as 2.0.
            DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
            String result1 = threezeroes.format(convertedValue);
            Float parsedValue = Float.parseFloat(result1);

            DecimalFormat format = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
            String result = format.format(parsedValue);
            // Float.toString also uses scientific notation for values of ten million or more,
            // which is why 46656000 appears as 4.6656E7.
            Float roundedValue = Float.parseFloat(result);

            if ((roundedValue == 0))
                mResult.setText("0.00001");
            else
                mResult.setText("" + roundedValue);
        }



    }

    /**
     * Treats the up arrow as a back press and passes every other menu item to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                retValue = true;
                break;

            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }



    /**
     * Builds and loads a new interstitial whenever the ad-free flag is false. Loading is
     * asynchronous, so the ad appears later, from onAdLoaded.
     */
    private void showInterstitial() {
        if (!adPrefs.getBoolean("adpurchased", false)) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
            adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Resetting the shared counter on load means later resumes skip the
                    // interstitial until the counter reaches 10 again.
                    HomeScreen.ADCOUNT = 0;
                    mInterstitialAd.show();
                }

                // A failed load leaves the counter untouched, so the next resume with the counter
                // still at 10 or more requests another ad.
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
        // Runs on every resume, including the first one after onCreate. It compares the static
        // counter on HomeScreen, which onAdLoaded resets.
        if (HomeScreen.ADCOUNT >= 10)
            showInterstitial();

    }

}
