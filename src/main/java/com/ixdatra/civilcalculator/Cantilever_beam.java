/*
 * Cantilever-beam calculator screen: a spinner picks one of six load cases. Each pick relabels the
 * input rows, hides the rows that case does not use, clears every field and installs new Calculate
 * and Clear click handlers for that case. A Calculate handler parses the visible fields into the
 * shared float fields and applies its case's formula. For five cases it passes slope and
 * deflection to result and result1, which round by magnitude and write the two result rows; the
 * stiffness case formats its own single row. Ads load only when the stored purchase flag is not
 * true, and onResume shows a fresh interstitial once a counter on HomeScreen reaches 10.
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

/**
 * The activity is its own spinner listener, registered at the end of onCreate, so every spinner
 * pick goes through onItemSelected and then calculate.
 */
public class Cantilever_beam extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
	/**
	 * Inputs match by position: 1 is E, 2 is I, 3 is L, 4 is the applied load or moment, 5 is x
	 * and 6 is a. Only the "Load at any point" case shows field 6, and "Simple Beam" shows only
	 * fields 1 to 3.
	 */
	EditText EditText1, EditText2, EditText3, EditText4, EditText5, EditText6;

	/**
	 * Row n is made of mTextview n (short label), mUnit n (unit) and EditText n. mP n is the
	 * matching legend line. mResult1 holds slope or stiffness and mResult2 holds deflection.
	 */
	TextView mTextview1, mTextview2, mTextview3, mTextview4, mTextview5,
			mTextview6, mP1, mP2, mP3, mP4, mP5, mP6, mResult1, mResult2, mUnit1,
			mUnit2, mUnit3, mUnit4, mUnit5, mUnit6;
	ScrollView sv;
	/**
	 * These fields are shared scratch values for every Calculate handler, and each handler assigns
	 * them before reading them. The names don't always match the content: in "Simple Beam",
	 * loadPosition holds 3EI, length holds L^3 and load holds k, and in "Couple Moment", load
	 * holds M.
	 */
	float youngsModulus, momentOfInertia, length, load, loadPosition, loadDistance, denominator,
			slope, numerator, deflection;

	/**
	 * Read only by the last formatting step of the "Simple Beam" handler. Every other threezeroes
	 * in this class is a local four-decimal format that hides this field.
	 */
	DecimalFormat threezeroes;
	/**
	 * Label of the current spinner entry, set in onItemSelected before calculate runs.
	 */
	String selState;

	// spinner
	Spinner spinnerOsversions;

	Toolbar toolbar;
	/**
	 * Array order sets the spinner positions. calculate matches these exact strings, leading
	 * spaces included and case ignored, so a label changed here must also be changed there.
	 */
	private String[] state = { "  Simple Beam", "  Load at any point",
			"  Load at free end", "  Uniform Load", "  Distributed Load",
			"  Couple Moment"};
	/**
	 * calculate replaces the click listeners of both buttons on every spinner pick, so what they
	 * do depends on the last case selected.
	 */
	Button mCalc, mClear;
	Context mContext;

	/* Admob */
	private AdView mAdView;
	/**
	 * Both stay null when the purchase flag is true, since onCreate and showInterstitial check the
	 * flag before assigning them.
	 */
	InterstitialAd mInterstitialAd;
	AdRequest adRequest1;
	SharedPreferences adPrefs;

	// firebase analytics
	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * setContentView must run before the findViewById calls. setSupportActionBar must come before
	 * getSupportActionBar so the title and up-arrow settings reach this toolbar.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cantilever_beam);
		mContext = this;

		toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// The up arrow arrives as android.R.id.home in onOptionsItemSelected, which treats it like
		// Back.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A missing "adpurchased" flag reads as false, so ads load unless
        // the flag was stored as true.
        adPrefs = getSharedPreferences("AD_PREFS", MODE_PRIVATE);
		mAdView = (AdView) findViewById(R.id.adView);

		/* Admob */
		if (!adPrefs.getBoolean("adpurchased", false)) {
			// The banner and one interstitial request go out only when the flag is not true.
			// show() is called only from showInterstitial, on the new instance that method builds.
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
			adRequest1 = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest1);
		} else {
			// With the flag set, no ad request is made and the banner takes no layout space.
			mAdView.setVisibility(View.GONE);
		}

		// Locale.US fixes '.' as the decimal separator, which Float.parseFloat needs when the
		// formatted text is parsed back.
		threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));

		// editText

		EditText1 = (EditText) findViewById(R.id.canti_edittext1);
		EditText2 = (EditText) findViewById(R.id.canti_edittext2);
		EditText3 = (EditText) findViewById(R.id.canti_edittext3);
		EditText4 = (EditText) findViewById(R.id.canti_edittext4);
		EditText5 = (EditText) findViewById(R.id.canti_edittext5);
		EditText6 = (EditText) findViewById(R.id.canti_edittext6);

		// unit

		mUnit1 = (TextView) findViewById(R.id.canti_unit1);
		mUnit2 = (TextView) findViewById(R.id.canti_unit2);
		mUnit3 = (TextView) findViewById(R.id.canti_unit3);
		mUnit4 = (TextView) findViewById(R.id.canti_unit4);
		mUnit5 = (TextView) findViewById(R.id.canti_unit5);
		mUnit6 = (TextView) findViewById(R.id.canti_unit6);

		// textView
		mTextview1 = (TextView) findViewById(R.id.canti_textView1);
		mTextview2 = (TextView) findViewById(R.id.canti_textView2);
		mTextview3 = (TextView) findViewById(R.id.canti_textView3);
		mTextview4 = (TextView) findViewById(R.id.canti_textView4);
		mTextview5 = (TextView) findViewById(R.id.canti_textView5);
		mTextview6 = (TextView) findViewById(R.id.canti_textView6);

		// p
		mP1 = (TextView) findViewById(R.id.canti_p1);
		mP2 = (TextView) findViewById(R.id.canti_p2);
		mP3 = (TextView) findViewById(R.id.canti_p3);
		mP4 = (TextView) findViewById(R.id.canti_p4);
		mP5 = (TextView) findViewById(R.id.canti_p5);
		mP6 = (TextView) findViewById(R.id.canti_p6);

		// result
		mResult1 = (TextView) findViewById(R.id.canti_result1);
		mResult2 = (TextView) findViewById(R.id.canti_result2);

		// button

		mCalc = (Button) findViewById(R.id.canti_calc_button);
		mClear = (Button) findViewById(R.id.canti_clear_button);

		// scrollview
		sv = (ScrollView) findViewById(R.id.canti_scroll);

		// spinner state

		spinnerOsversions = (Spinner) findViewById(R.id.osversions);

		// Application of the Array to the Spinner
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				mContext, R.layout.my_spinner_style, state) {

			// The collapsed spinner shows its item in 18sp black text. The cast assumes the
			// my_spinner_style layout's root is a TextView, as ArrayAdapter with only a layout id
			// needs anyway.
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				View v = super.getView(position, convertView, parent);
				((TextView) v).setTextSize(18);
				((TextView) v).setTextColor(getResources().getColorStateList(
						R.color.black));
				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {

				// Drop-down rows also get a white background, so the list stays readable over the
				// screen behind it.
				View v = super.getDropDownView(position, convertView, parent);
				v.setBackgroundResource(R.color.white);
				((TextView) v).setTextSize(18);
				((TextView) v).setTextColor(getResources().getColorStateList(
						R.color.black));

				return v;
			}
		};
		spinnerOsversions.setAdapter(spinnerArrayAdapter);
		// Android usually reports the first selection (position 0) once the spinner is laid out,
		// which runs calculate for "Simple Beam" and sets up the first case's screen.
		spinnerOsversions.setOnItemSelectedListener(this);
	}

	/**
	 * Reads the chosen label back from the spinner and rebuilds the screen for it. Picking a case,
	 * even the same one again, wipes all typed values and results.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		spinnerOsversions.setSelection(position);
		selState = (String) spinnerOsversions.getSelectedItem();
		calculate();
	}

	/**
	 * Nothing is reset here, so the last case's labels and handlers stay active.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	// state name controls
	private void calculate() {
		// The six blocks are separate ifs, each comparing selState with one label from state. The
		// labels are distinct, so at most one block runs. Each block first clears all six inputs
		// and both results and makes rows 4 to 6 visible, then hides what its case does not use.
		// Switching cases therefore never keeps stale values or hidden rows.
		if (selState.equalsIgnoreCase("  Simple Beam")) {
			EditText1.setText("");
			EditText2.setText("");
			EditText3.setText("");
			EditText4.setText("");
			EditText5.setText("");
			EditText6.setText("");
			mResult1.setText("");
			mResult2.setText("");
			// Rows are made visible first so the hiding below always starts from the full layout,
			// whichever case was shown before.
			mP4.setVisibility(View.VISIBLE);
			mP5.setVisibility(View.VISIBLE);
			mP6.setVisibility(View.VISIBLE);
			mTextview4.setVisibility(View.VISIBLE);
			mTextview5.setVisibility(View.VISIBLE);
			mTextview6.setVisibility(View.VISIBLE);
			mUnit4.setVisibility(View.VISIBLE);
			mUnit5.setVisibility(View.VISIBLE);
			mUnit6.setVisibility(View.VISIBLE);
			EditText6.setVisibility(View.VISIBLE);
			EditText4.setVisibility(View.VISIBLE);
			EditText5.setVisibility(View.VISIBLE);
			mP1.setText(" E = Young's Modulus ");
			mP2.setText(" I = Area Moment of Inertia ");
			mP3.setText(" L = Lenght ");
			mP4.setVisibility(View.GONE);

			mP5.setVisibility(View.GONE);

			mP6.setVisibility(View.GONE);

			mTextview1.setText(" E : ");
			mTextview2.setText(" I :  ");
			mTextview3.setText(" L : ");
			mTextview4.setVisibility(View.GONE);
			mTextview5.setVisibility(View.GONE);
			mTextview6.setVisibility(View.GONE);

			// This case labels its units N/sq.m, m^4 and m. The other cases use psi, inch and lbs.
			mUnit1.setText("N/sq.m");
			mUnit2.setText("m^4 ");
			mUnit3.setText(" m");
			mUnit4.setVisibility(View.GONE);
			mUnit5.setVisibility(View.GONE);
			mUnit6.setVisibility(View.GONE);
			EditText4.setVisibility(View.GONE);
			EditText5.setVisibility(View.GONE);
			EditText6.setVisibility(View.GONE);

			// A new anonymous listener replaces whatever handler the previous case installed.
			mCalc.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// This only checks that the fields are not empty. Text that is not a
						// number, or only spaces, passes here but makes Float.parseFloat throw,
						// which the catch turns into a toast.
						if ((EditText1.length() > 0)
								&& (EditText2.length() > 0)
								&& (EditText3.length() > 0)) {
							youngsModulus = Float.parseFloat(EditText1.getText()
									.toString());
							momentOfInertia = Float.parseFloat(EditText2
									.getText().toString());
							length = Float.parseFloat(EditText3.getText()
									.toString());

							// input values are 0

							if (((youngsModulus == 0.0f))
									&& ((momentOfInertia == 0.0f))
									&& ((length == 0.0f))) {

								mResult1.setText(" Stiffness (k) = 0 N/m");
								return;
							}

							/* k = (3 E I) / L ^ 3 */

							loadPosition = 3 * youngsModulus * momentOfInertia;
							// For E = 200, I = 3, L = 2: 3EI = 1800 and L^3 = 8, so k = 1800 / 8 =
							// 225. A zero L^3 gives an infinite float. The formats print that with
							// the infinity sign, which Float.parseFloat rejects, so the catch
							// shows "Please enter valid values".
							length = (float) Math.pow(length, 3);
							load = loadPosition / length;

							// There are three magnitude tiers: at most 1e-4 with nine decimals
							// when also at most 1e-7, at most 1e-4 with six decimals otherwise,
							// and four decimals above 1e-4. Any negative result is at most 1e-4
							// and at most 1e-7, so it always takes the nine-decimal tier.
							if (load <= 0.0001) // less than 0.0001
							{

								if (load <= 0.0000001) // less than 0.0000001
								{
									// Rounds by formatting and parsing back, then formats again
									// with optional digits to drop trailing zeros. For example,
									// 3e-8 becomes "0.000000030" and then 3.0E-8.
									DecimalFormat ninezeroes = new DecimalFormat(
											"#0.000000000", new DecimalFormatSymbols(Locale.US));
									String result2 = ninezeroes.format(load);
									load = Float.parseFloat(result2);
									DecimalFormat format = new DecimalFormat(
											"0.#########", new DecimalFormatSymbols(Locale.US));
									String result = format.format(load);
									load = Float.parseFloat(result);

									// A value that rounds to zero at nine decimals, such as 3e-11,
									// shows this fixed text instead of 0.
									if (load == 0) {
										mResult1.setText(" Stiffness (k) = 0.000000001 N/m");

									} else {
										mResult1.setText(" Stiffness (k) = "
												+ load + " N/m");
									}

								} else {
									DecimalFormat sixzeroes = new DecimalFormat(
											"#0.000000", new DecimalFormatSymbols(Locale.US));
									String result1 = sixzeroes.format(load);
									load = Float.parseFloat(result1);
									DecimalFormat format = new DecimalFormat(
											"0.#######", new DecimalFormatSymbols(Locale.US));
									String result2 = format.format(load);
									load = Float.parseFloat(result2);

									if (load == 0) {
										mResult1.setText(" Stiffness (k) = 0.000001 N/m");

									} else {
										// Concatenating a float uses Float.toString, which
										// switches to E notation below 10^-3. So 0.00003456 rounds
										// to "0.000035" and shows as 3.5E-5.
										mResult1.setText(" Stiffness (k) = "
												+ load + " N/m");
									}

								}

							} else {

								// This local four-decimal format hides the field of the same name
								// only inside this else block.
								DecimalFormat threezeroes = new DecimalFormat(
										"#0.0000", new DecimalFormatSymbols(Locale.US));
								String result1 = threezeroes.format(load);
								load = Float.parseFloat(result1);
								DecimalFormat format = new DecimalFormat(
										"0.####", new DecimalFormatSymbols(Locale.US));
								String result2 = format.format(load);
								load = Float.parseFloat(result2);

								if (load == 0) {
									mResult1.setText(" Stiffness (k) = 0.00001 N/m");

								} else {
									mResult1.setText(" Stiffness (k) = " + load
											+ " N/m");
								}
							}

							// Here threezeroes is the three-decimal field again. Its text replaces
							// whatever the tier branches above wrote. For k = 225: "225.000" → 225
							// → "225", and the row reads " Stiffness (k) = 225.0 N/m".
							String result = threezeroes.format(load);
							load = Float.parseFloat(result);
							DecimalFormat format = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
							String result3 = format.format(load);
							load = Float.parseFloat(result3);

							mResult1.setText(" Stiffness (k) = " + load + " N/m");

							// Scrolls down so the result row is on screen after a successful
							// calculation.
							sv.scrollTo(0, sv.getBottom());

						} else {
							// Reached when any of the three visible fields is empty, and nothing
							// is computed.
							Toast.makeText(getApplicationContext(),
									"Please Fill all the fields",
									Toast.LENGTH_SHORT).show();

						}

					} catch (Exception e) {
						// Catches the NumberFormatException from parsing typed text or the
						// formatted infinity. Earlier results stay as they were.
						Toast.makeText(getApplicationContext(),
								"Please enter valid values", Toast.LENGTH_SHORT)
								.show();
						e.printStackTrace();

					}

				}
			});

			// This case's Clear empties only E, I, L and the stiffness row, the only ones it uses.
			mClear.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					EditText1.setText("");
					EditText2.setText("");
					EditText3.setText("");
					mResult1.setText("");

				}
			});

		}

		// "Load at any point" is the only case that uses all six inputs, so no row is hidden.
		if (selState.equalsIgnoreCase("  Load at any point")) {
			EditText1.setText("");
			EditText2.setText("");
			EditText3.setText("");
			EditText4.setText("");
			EditText5.setText("");
			EditText6.setText("");
			mResult1.setText("");
			mResult2.setText("");
			mP4.setVisibility(View.VISIBLE);
			mP5.setVisibility(View.VISIBLE);
			mP6.setVisibility(View.VISIBLE);
			mTextview4.setVisibility(View.VISIBLE);
			mTextview5.setVisibility(View.VISIBLE);
			mTextview6.setVisibility(View.VISIBLE);
			mUnit4.setVisibility(View.VISIBLE);
			mUnit5.setVisibility(View.VISIBLE);
			mUnit6.setVisibility(View.VISIBLE);
			EditText6.setVisibility(View.VISIBLE);
			EditText4.setVisibility(View.VISIBLE);
			EditText5.setVisibility(View.VISIBLE);
			mP1.setText(" E = Young's Modulus ");
			mP2.setText(" I = Area Moment of Inertia ");
			mP3.setText(" L = Lenght ");
			mP4.setText(" P = Externally applied load");

			mP5.setText(" x = Load Position ");

			mP6.setText(" a = Distance from one end ");

			mTextview1.setText(" E : ");
			mTextview2.setText(" I :  ");
			mTextview3.setText(" L : ");
			mTextview4.setText(" P : ");
			mTextview5.setText(" x : ");
			mTextview6.setText(" a : ");
			// Units switch to psi, inch and lbs for this case and the ones after it. Field 5 (x)
			// gets a blank unit.
			mUnit1.setText(" psi");
			mUnit2.setText("inch");
			mUnit3.setText("inch");
			mUnit4.setText(" lbs");
			mUnit5.setText("    ");
			mUnit6.setText("inch");

			mCalc.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// All six fields must be filled, including a in field 6.
						if ((EditText1.length() > 0)
								&& (EditText2.length() > 0)
								&& (EditText3.length() > 0)
								&& (EditText4.length() > 0)
								&& (EditText5.length() > 0)
								&& (EditText6.length() > 0)) {
							youngsModulus = Float.parseFloat(EditText1.getText()
									.toString());
							momentOfInertia = Float.parseFloat(EditText2
									.getText().toString());
							length = Float.parseFloat(EditText3.getText()
									.toString());

							load = Float.parseFloat(EditText4.getText()
									.toString());

							loadPosition = Float.parseFloat(EditText5.getText()
									.toString());

							loadDistance = Float.parseFloat(EditText6.getText()
									.toString());

							// input values are 0

							if (((youngsModulus == 0.0f))
									&& ((momentOfInertia == 0.0f))
									&& ((length == 0.0f)) && (load == 0.0f)
									&& (loadPosition == 0.0f)
									&& (loadDistance == 0.0f)) {

								// Zero results are shown only when all six values are zero. Any
								// other zero goes on to the formulas.
								mResult1.setText(" Sloap at Free end = 0");
								mResult2.setText(" Deflection = 0 inches");
								return;
							}

							// For slope

							float flpPart1 = load * loadDistance * loadDistance;
							// Slope is P a^2 / (2EI). For P = 100, a = 10, E = 1000, I = 2: 10000
							// / 4000 = 2.5, shown by result as 2.5.
							denominator = (2 * youngsModulus) * momentOfInertia;
							slope = flpPart1 / denominator;

							// result writes the slope into mResult1, and result1 below writes the
							// deflection into mResult2.
							result(slope);

							// For deflection
							// (Px^2)*(3a - x) / 6EI, for x < a
							// (Pa^2)*(3x - a) / 6EI, for a < x

							if ((loadDistance < loadPosition)) // a is less than
																// x
							{
								// Case a < x. Take P = 100, a = 10, x = 20, E = 1000, I = 2: 3x −
								// a = 50, multiplied by P a^2 = 10000 gives 500000, and divided by
								// 6EI = 12000 gives 41.6667.
								float Deflec_Part1 = 3 * loadPosition;
								Deflec_Part1 = Deflec_Part1 - loadDistance;
								Deflec_Part1 = Deflec_Part1 * (load
										* loadDistance * loadDistance);
								float denomin = youngsModulus * 6
										* momentOfInertia;
								deflection = Deflec_Part1 / denomin;
								result1(deflection);

							} else if ((loadPosition < loadDistance)) // x is
																		// less
																		// than
																		// a
							{
								// The mirror formula for x < a swaps the roles of a and x. With x
								// = 10 and a = 20 it gives the same 41.6667 as the example above.
								float Deflec_Part1 = 3 * loadDistance;
								Deflec_Part1 = Deflec_Part1 - loadPosition;
								Deflec_Part1 = Deflec_Part1 * (load
										* loadPosition * loadPosition);
								float denomin = youngsModulus * 6
										* momentOfInertia;
								deflection = Deflec_Part1 / denomin;
								result1(deflection);
							} else if (loadPosition == loadDistance) // a =x
							{

								// With x equal to a the deflection is set to 0. result1 then
								// rounds it to zero in the nine-decimal tier and shows "
								// Deflection = 0.000000001 inches".
								deflection = 0;
								result1(deflection);
							}

							// Scrolls down so both result rows are on screen.
							sv.scrollTo(0, sv.getBottom());

						} else {
							Toast.makeText(getApplicationContext(),
									"Please Fill all the fields",
									Toast.LENGTH_SHORT).show();

						}

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Please enter valid values", Toast.LENGTH_SHORT)
								.show();
						e.printStackTrace();

					}

				}
			});

			// Clears all six inputs, since this case uses every one.
			mClear.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					EditText1.setText("");
					EditText2.setText("");
					EditText3.setText("");
					EditText4.setText("");
					EditText5.setText("");
					EditText6.setText("");
					mResult1.setText("");
					mResult2.setText("");

				}
			});

		}

		// Point load case with inputs 1 to 5. Row 6 (a) is hidden, and its text was already
		// emptied above.
		if (selState.equalsIgnoreCase("  Load at free end")) {
			EditText1.setText("");
			EditText2.setText("");
			EditText3.setText("");
			EditText4.setText("");
			EditText5.setText("");
			EditText6.setText("");
			mResult1.setText("");
			mResult2.setText("");
			mP4.setVisibility(View.VISIBLE);
			mP5.setVisibility(View.VISIBLE);
			mP6.setVisibility(View.VISIBLE);
			mTextview4.setVisibility(View.VISIBLE);
			mTextview5.setVisibility(View.VISIBLE);
			mTextview6.setVisibility(View.VISIBLE);
			mUnit4.setVisibility(View.VISIBLE);
			mUnit5.setVisibility(View.VISIBLE);
			mUnit6.setVisibility(View.VISIBLE);
			EditText6.setVisibility(View.VISIBLE);
			EditText4.setVisibility(View.VISIBLE);
			EditText5.setVisibility(View.VISIBLE);
			mP1.setText(" E = Young's Modulus ");
			mP2.setText(" I = Area Moment of Inertia ");
			mP3.setText(" L = Lenght ");
			mP4.setText(" P = Externally applied load");

			mP5.setText(" x = Load Position ");

			mP6.setVisibility(View.GONE);

			mTextview1.setText(" E : ");
			mTextview2.setText(" I :  ");
			mTextview3.setText(" L : ");
			mTextview4.setText(" P : ");
			mTextview5.setText(" x : ");
			mTextview6.setVisibility(View.GONE);

			mUnit1.setText(" psi");
			mUnit2.setText("inch");
			mUnit3.setText("inch");
			mUnit4.setText(" lbs");
			mUnit5.setText("    ");
			mUnit6.setVisibility(View.GONE);
			// Field 6 is hidden and not read by this case's handler, so its hidden text cannot
			// affect the result.
			EditText6.setVisibility(View.GONE);

			mCalc.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// Five fields are required here. Field 6 is not checked because it is
						// hidden.
						if ((EditText1.length() > 0)
								&& (EditText2.length() > 0)
								&& (EditText3.length() > 0)
								&& (EditText4.length() > 0)
								&& (EditText5.length() > 0)) {
							youngsModulus = Float.parseFloat(EditText1.getText()
									.toString());
							momentOfInertia = Float.parseFloat(EditText2
									.getText().toString());
							length = Float.parseFloat(EditText3.getText()
									.toString());

							load = Float.parseFloat(EditText4.getText()
									.toString());

							loadPosition = Float.parseFloat(EditText5.getText()
									.toString());

							// input values are 0

							if (((youngsModulus == 0.0f))
									&& ((momentOfInertia == 0.0f))
									&& ((length == 0.0f)) && (load == 0.0f)
									&& (loadPosition == 0.0f)) {

								mResult1.setText(" Sloap at Free end = 0");
								mResult2.setText(" Deflection = 0 inches");
								return;
							}

							// For slope

							numerator = load * length * length;
							// Slope is P L^2 / (2EI). For P = 100, L = 10, E = 1000, I = 2: 10000
							// / 4000 = 2.5.
							denominator = (2 * youngsModulus) * momentOfInertia;
							slope = numerator / denominator;

							result(slope);

							// For deflection

							// ((Px^2)*(3L - x)) / 6EI

							numerator = 3 * length;
							// numerator is built in steps: 3L, then 3L − x, then times P x^2.
							// Deflection is P x^2 (3L − x) / (6EI). With the values above and x =
							// 10: 20 × 10000 = 200000, divided by 12000 gives 16.6667.
							numerator = (numerator - loadPosition);
							numerator = (load * loadPosition * loadPosition)
									* numerator;
							denominator = (6 * youngsModulus) * momentOfInertia;
							deflection = numerator / denominator;
							result1(deflection);

							sv.scrollTo(0, sv.getBottom());

						} else {
							Toast.makeText(getApplicationContext(),
									"Please Fill all the fields",
									Toast.LENGTH_SHORT).show();

						}

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Please enter valid values", Toast.LENGTH_SHORT)
								.show();
						e.printStackTrace();

					}

				}
			});

			// Clears only fields 1 to 5, since field 6 is hidden in this case.
			mClear.setOnClickListener(new View.OnClickListener() {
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

		// Field 4 is labeled P, but the formulas below use it as the distributed load w.
		if (selState.equalsIgnoreCase("  Uniform Load")) {
			EditText1.setText("");
			EditText2.setText("");
			EditText3.setText("");
			EditText4.setText("");
			EditText5.setText("");
			EditText6.setText("");
			mResult1.setText("");
			mResult2.setText("");
			mP4.setVisibility(View.VISIBLE);
			mP5.setVisibility(View.VISIBLE);
			mP6.setVisibility(View.VISIBLE);
			mTextview4.setVisibility(View.VISIBLE);
			mTextview5.setVisibility(View.VISIBLE);
			mTextview6.setVisibility(View.VISIBLE);
			mUnit4.setVisibility(View.VISIBLE);
			mUnit5.setVisibility(View.VISIBLE);
			mUnit6.setVisibility(View.VISIBLE);
			EditText6.setVisibility(View.VISIBLE);
			EditText4.setVisibility(View.VISIBLE);
			EditText5.setVisibility(View.VISIBLE);
			mP1.setText(" E = Young's Modulus ");
			mP2.setText(" I = Area Moment of Inertia ");
			mP3.setText(" L = Lenght ");
			mP4.setText(" P = Externally applied load");

			mP5.setText(" x = Load Position ");

			mP6.setVisibility(View.GONE);

			mTextview1.setText(" E : ");
			mTextview2.setText(" I :  ");
			mTextview3.setText(" L : ");
			mTextview4.setText(" P : ");
			mTextview5.setText(" x : ");
			mTextview6.setVisibility(View.GONE);

			mUnit1.setText(" psi");
			mUnit2.setText("inch");
			mUnit3.setText("inch");
			mUnit4.setText(" lbs");
			mUnit5.setText("    ");
			mUnit6.setVisibility(View.GONE);
			EditText6.setVisibility(View.GONE);

			// This handler matches "Distributed Load" step for step. Only the way the powers are
			// computed differs.
			mCalc.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if ((EditText1.length() > 0)
								&& (EditText2.length() > 0)
								&& (EditText3.length() > 0)
								&& (EditText4.length() > 0)
								&& (EditText5.length() > 0)) {
							youngsModulus = Float.parseFloat(EditText1.getText()
									.toString());
							momentOfInertia = Float.parseFloat(EditText2
									.getText().toString());
							length = Float.parseFloat(EditText3.getText()
									.toString());

							load = Float.parseFloat(EditText4.getText()
									.toString());

							loadPosition = Float.parseFloat(EditText5.getText()
									.toString());

							// input values are 0

							if (((youngsModulus == 0.0f))
									&& ((momentOfInertia == 0.0f))
									&& ((length == 0.0f)) && (load == 0.0f)
									&& (loadPosition == 0.0f)) {

								mResult1.setText(" Sloap at Free end = 0");
								mResult2.setText(" Deflection = 0 inches");
								return;
							}

							/* For Slope */

							// (w * (L^3)) / 6EI

							numerator = load * length * length * length;

							// Slope is w L^3 / (6EI). For w = 2, L = 10, E = 1000, I = 2: 2000 /
							// 12000 ≈ 0.1667.
							denominator = 6 * youngsModulus * momentOfInertia;
							slope = numerator / denominator;

							result(slope);

							// For deflection

							float Deflec_Part1 = loadPosition * loadPosition;

							// (w * (x^2) * ((x^2) + (6*(L^2)) - (4*L*x))) / 24EI

							// For (x^2)
							float Deflec_Part2 = (loadPosition * loadPosition);

							// For ((6*(L^2))
							float Deflec_Part3 = length * length;
							// Deflec_Part1 and Deflec_Part2 both hold x^2. Part1 is the outer
							// factor and Part2 the term inside the bracket.
							Deflec_Part3 = (6 * Deflec_Part3);

							// For - (4*L*x)
							float Deflec_Part4 = 4 * length * loadPosition;

							// ((x^2) + (6*(L^2)) - (4*L*x))
							Deflec_Part4 = ((Deflec_Part2 + Deflec_Part3) - Deflec_Part4);

							// w * (x^2) * ((x^2) + (6*(L^2)) - (4*L*x))
							Deflec_Part4 = (load * Deflec_Part1 * Deflec_Part4);

							// Deflection is w x^2 (x^2 + 6L^2 − 4Lx) / (24EI). With the values
							// above and x = 10: the bracket is 100 + 600 − 400 = 300, 2 × 100 ×
							// 300 = 60000, and 60000 / 48000 = 1.25.
							float denomintr = 24 * youngsModulus
									* momentOfInertia;
							deflection = (Deflec_Part4 / denomintr);
							result1(deflection);

							sv.scrollTo(0, sv.getBottom());

						} else {
							Toast.makeText(getApplicationContext(),
									"Please Fill all the fields",
									Toast.LENGTH_SHORT).show();

						}

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Please enter valid values", Toast.LENGTH_SHORT)
								.show();
						e.printStackTrace();

					}

				}
			});

			// Clears fields 1 to 5 and both results. Field 6 stays hidden.
			mClear.setOnClickListener(new View.OnClickListener() {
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

		// Moment case. The value typed in field 4 is M but is stored in the load field, and both
		// clearing passes leave every input empty.
		if (selState.equalsIgnoreCase("  Couple Moment")) {
			EditText1.setText("");
			EditText2.setText("");
			EditText3.setText("");
			EditText4.setText("");
			EditText5.setText("");
			EditText6.setText("");
			mResult1.setText("");
			mResult2.setText("");

			EditText1.setText("");
			EditText2.setText("");
			EditText3.setText("");
			EditText4.setText("");
			EditText5.setText("");
			EditText6.setText("");
			mResult1.setText("");
			mResult2.setText("");
			mP4.setVisibility(View.VISIBLE);
			mP5.setVisibility(View.VISIBLE);
			mP6.setVisibility(View.VISIBLE);
			mTextview4.setVisibility(View.VISIBLE);
			mTextview5.setVisibility(View.VISIBLE);
			mTextview6.setVisibility(View.VISIBLE);
			mUnit4.setVisibility(View.VISIBLE);
			mUnit5.setVisibility(View.VISIBLE);
			mUnit6.setVisibility(View.VISIBLE);
			EditText6.setVisibility(View.VISIBLE);
			EditText4.setVisibility(View.VISIBLE);
			EditText5.setVisibility(View.VISIBLE);
			mP1.setText(" E = Young's Modulus ");
			mP2.setText(" I = Area Moment of Inertia ");
			mP3.setText(" L = Lenght ");
			// Rows 4 and 5 keep their places, but row 4 now asks for a moment, so its unit is left
			// blank.
			mP4.setText(" M = Couple Moment at free end");

			mP5.setText(" x = Load Position ");

			mP6.setVisibility(View.GONE);

			mTextview1.setText(" E : ");
			mTextview2.setText(" I :  ");
			mTextview3.setText(" L : ");
			mTextview4.setText(" M :");
			mTextview5.setText(" x : ");
			mTextview6.setVisibility(View.GONE);

			mUnit1.setText(" psi");
			mUnit2.setText("inch");
			mUnit3.setText("inch");
			mUnit4.setText("    ");
			mUnit5.setText("    ");
			mUnit6.setVisibility(View.GONE);
			EditText6.setVisibility(View.GONE);

			// As in the other five-input cases, fields 1 to 5 must be filled before anything is
			// parsed.
			mCalc.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if ((EditText1.length() > 0)
								&& (EditText2.length() > 0)
								&& (EditText3.length() > 0)
								&& (EditText4.length() > 0)
								&& (EditText5.length() > 0)) {
							youngsModulus = Float.parseFloat(EditText1.getText()
									.toString());
							momentOfInertia = Float.parseFloat(EditText2
									.getText().toString());
							length = Float.parseFloat(EditText3.getText()
									.toString());

							load = Float.parseFloat(EditText4.getText()
									.toString());

							loadPosition = Float.parseFloat(EditText5.getText()
									.toString());

							// input values are 0

							if (((youngsModulus == 0.0f))
									&& ((momentOfInertia == 0.0f))
									&& ((length == 0.0f)) && (load == 0.0f)
									&& (loadPosition == 0.0f)) {

								mResult1.setText(" Sloap at Free end = 0");
								mResult2.setText(" Deflection = 0 inches");
								return;
							}

							/* For slope */

							// (((M*(L))/EI)

							numerator = length * load;
							// Slope is M L / (EI). For M = 500, L = 10, E = 1000, I = 2: 5000 /
							// 2000 = 2.5.
							denominator = youngsModulus * momentOfInertia;

							slope = numerator / denominator;

							result(slope);

							/* For deflection */

							// ((M*(x^2)) / 2EI)

							float flpPart1 = (float) Math.pow(loadPosition, 2);
							// Deflection is M x^2 / (2EI). With the values above and x = 10: 50000
							// / 4000 = 12.5.
							numerator = load * flpPart1;
							denominator = (2 * youngsModulus) * momentOfInertia;
							deflection = numerator / denominator;
							result1(deflection);

							sv.scrollTo(0, sv.getBottom());

						} else {
							Toast.makeText(getApplicationContext(),
									"Please Fill all the fields",
									Toast.LENGTH_SHORT).show();

						}

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Please enter valid values", Toast.LENGTH_SHORT)
								.show();
						e.printStackTrace();

					}

				}
			});

			// Clears fields 1 to 5 and both result rows.
			mClear.setOnClickListener(new View.OnClickListener() {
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

		// Same inputs and formulas as "Uniform Load". Math.pow computes in double and each result
		// is cast back to float.
		if (selState.equalsIgnoreCase("  Distributed Load")) {
			EditText1.setText("");
			EditText2.setText("");
			EditText3.setText("");
			EditText4.setText("");
			EditText5.setText("");
			EditText6.setText("");
			mResult1.setText("");
			mResult2.setText("");
			mP4.setVisibility(View.VISIBLE);
			mP5.setVisibility(View.VISIBLE);
			mP6.setVisibility(View.VISIBLE);
			mTextview4.setVisibility(View.VISIBLE);
			mTextview5.setVisibility(View.VISIBLE);
			mTextview6.setVisibility(View.VISIBLE);
			mUnit4.setVisibility(View.VISIBLE);
			mUnit5.setVisibility(View.VISIBLE);
			mUnit6.setVisibility(View.VISIBLE);
			EditText6.setVisibility(View.VISIBLE);
			EditText4.setVisibility(View.VISIBLE);
			EditText5.setVisibility(View.VISIBLE);
			mP1.setText(" E = Young's Modulus ");
			mP2.setText(" I = Area Moment of Inertia ");
			mP3.setText(" L = Lenght ");
			mP4.setText(" P = Externally applied load");

			mP5.setText(" x = Load Position ");

			mP6.setVisibility(View.GONE);

			mTextview1.setText(" E : ");
			mTextview2.setText(" I :  ");
			mTextview3.setText(" L : ");
			mTextview4.setText(" P : ");
			mTextview5.setText(" x : ");
			mTextview6.setVisibility(View.GONE);

			mUnit1.setText(" psi");
			mUnit2.setText("inch");
			mUnit3.setText("inch");
			mUnit4.setText(" lbs");
			mUnit5.setText("    ");
			mUnit6.setVisibility(View.GONE);
			EditText6.setVisibility(View.GONE);

			mCalc.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if ((EditText1.length() > 0)
								&& (EditText2.length() > 0)
								&& (EditText3.length() > 0)
								&& (EditText4.length() > 0)
								&& (EditText5.length() > 0)) {
							youngsModulus = Float.parseFloat(EditText1.getText()
									.toString());
							momentOfInertia = Float.parseFloat(EditText2
									.getText().toString());
							length = Float.parseFloat(EditText3.getText()
									.toString());

							load = Float.parseFloat(EditText4.getText()
									.toString());

							loadPosition = Float.parseFloat(EditText5.getText()
									.toString());

							// input values are 0

							if (((youngsModulus == 0.0f))
									&& ((momentOfInertia == 0.0f))
									&& ((length == 0.0f)) && (load == 0.0f)
									&& (loadPosition == 0.0f)) {

								mResult1.setText(" Sloap at Free end = 0");
								mResult2.setText(" Deflection = 0 inches");
								return;
							}

							/* For Slope */

							// ((w*(L^3)) / 6EI)

							numerator = load * length * length * length;
							// Slope is w L^3 / (6EI), the same as the "Uniform Load" slope.
							denominator = (6 * youngsModulus) * momentOfInertia;
							slope = numerator / denominator;
							result(slope);

							/* For deflection */

							// (w*(x^2)*((x^2) + (6*(L^2)) - (4*L*x))) / 24EI

							float Deflec_Part1 = (float) Math.pow(
									loadPosition, 2);

							// Deflec_Part1 and Deflec_Part2 are both x^2: one is the outer factor,
							// the other the term inside the bracket.
							float Deflec_Part2 = (float) Math.pow(
									loadPosition, 2);

							// Deflec_Part3 becomes 6L^2 on the next line, the middle term of the
							// bracket x^2 + 6L^2 − 4Lx.
							float Deflec_Part3 = (float) Math.pow(length, 2);
							Deflec_Part3 = (6 * Deflec_Part3);
							// numerator is reused: first 4Lx, then x^2 + 6L^2 - 4Lx, then
							// multiplied by w x^2.
							numerator = 4 * length * loadPosition;
							numerator = ((Deflec_Part2 + Deflec_Part3) - numerator);
							numerator = (load * Deflec_Part1 * numerator);
							// Divides by 24EI. For w = 2, L = x = 10, E = 1000, I = 2 the result
							// is 1.25, matching wL^4 / 8EI at the free end.
							denominator = (24 * youngsModulus) * momentOfInertia;
							deflection = numerator / denominator;
							result1(deflection);
							sv.scrollTo(0, sv.getBottom());

						} else {
							Toast.makeText(getApplicationContext(),
									"Please Fill all the fields",
									Toast.LENGTH_SHORT).show();

						}

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Please enter valid values", Toast.LENGTH_SHORT)
								.show();
						e.printStackTrace();

					}

				}
			});

			mClear.setOnClickListener(new View.OnClickListener() {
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

	}

	// Sloap Text view

	private void result(float s1) {
		// Writes the slope into mResult1, the row "Simple Beam" uses for stiffness. It rounds by
		// magnitude with three tiers, parses each formatted string back to float, then strips
		// trailing zeros with a "#"-pattern format. A value that rounds to zero shows a fixed
		// floor text. For example, 0.16666667 becomes "0.1667" and is shown as 0.1667.
		if (s1 <= 0.0001) // less than 0.0001
		{

			// Any negative slope also lands here, since it is at most 1e-7. For example, −2.5 goes
			// to "−2.500000000" and is shown as −2.5.
			if (s1 <= 0.0000001) // less than 0.0000001
			{
				// Nine decimals: 4.2e-8 gives "0.000000042" and then 4.2E-8 through
				// Float.toString.
				DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
				String result2 = ninezeroes.format(s1);
				s1 = Float.parseFloat(result2);
				DecimalFormat format = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
				String result = format.format(s1);
				s1 = Float.parseFloat(result);

				// Values below half of 1e-9 round to zero and get the fixed nine-decimal text
				// instead.
				if (s1 == 0) {
					mResult1.setText(" Sloap at Free end = 0.000000001");

				} else {
					mResult1.setText(" Sloap at Free end = " + s1);
				}

			} else {
				// Six decimals for values above 1e-7 up to 1e-4. For example, 0.00003456 gives
				// "0.000035" and is shown as 3.5E-5.
				DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
				String result1 = sixzeroes.format(s1);
				s1 = Float.parseFloat(result1);
				DecimalFormat format = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
				String result2 = format.format(s1);
				s1 = Float.parseFloat(result2);

				if (s1 == 0) {
					mResult1.setText(" Sloap at Free end = 0.000001");

				} else {
					mResult1.setText(" Sloap at Free end = " + s1);
				}

			}

		} else {

			// Float.parseFloat reads only '.', so every DecimalFormat here writes US symbols
			// whatever the device's locale.
			DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
			String result1 = threezeroes.format(s1);
			s1 = Float.parseFloat(result1);
			// The optional-digit pattern only trims zeros. For example, 2.5 → "2.5000" → "2.5",
			// which Float.toString prints as 2.5.
			DecimalFormat format = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
			String result2 = format.format(s1);
			s1 = Float.parseFloat(result2);

			if (s1 == 0) {
				mResult1.setText(" Sloap at Free end = 0.00001");

			} else {
				mResult1.setText(" Sloap at Free end = " + s1);
			}
		}

	}

	// Deflection Text View

	private void result1(float d1) {
		// Writes the deflection into mResult2 with " inches", using the same three tiers, rounding
		// and zero floor texts as result.
		if (d1 <= 0.0001) // less than 0.0001
		{

			if (d1 <= 0.0000001) // less than 0.0000001
			{
				// Nine decimals for results at most 1e-7, negatives included. For example, −12.5
				// is shown as −12.5.
				DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
				String result2 = ninezeroes.format(d1);
				d1 = Float.parseFloat(result2);
				DecimalFormat format = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
				String result = format.format(d1);
				d1 = Float.parseFloat(result);

				if (d1 == 0) {
					mResult2.setText(" Deflection = 0.000000001 inches");

				} else {

					mResult2.setText(" Deflection = " + d1 + " inches");
				}

			} else {
				// Six decimals for values above 1e-7 up to 1e-4. For example, 0.0000123 gives
				// "0.000012" and then 1.2E-5.
				DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
				String result1 = sixzeroes.format(d1);
				d1 = Float.parseFloat(result1);
				DecimalFormat format = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
				String result2 = format.format(d1);
				d1 = Float.parseFloat(result2);

				if (d1 == 0) {
					mResult2.setText(" Deflection = 0.000001 inches");

				} else {

					mResult2.setText(" Deflection = " + d1 + " inches");
				}

			}

		} else {

			// Four decimals above 1e-4. For example, 41.666668 gives "41.6667" and is shown as
			// 41.6667.
			DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
			String result1 = threezeroes.format(d1);
			d1 = Float.parseFloat(result1);
			DecimalFormat format = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
			String result2 = format.format(d1);
			d1 = Float.parseFloat(result2);

			if (d1 == 0) {
				mResult2.setText(" Deflection = 0.00001 inches");

			} else {

				mResult2.setText(" Deflection = " + d1 + " inches");
			}
		}
	}

	/**
	 * Handles only the toolbar's up arrow. Every other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:

			onBackPressed();

			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}


	/**
	 * Builds and loads a new interstitial on every call, replacing the instance from onCreate, and
	 * only when the purchase flag is not true. The ad is shown from the listener once it loads,
	 * not right away.
	 */
	private void showInterstitial() {

		if (!adPrefs.getBoolean("adpurchased", false)) {

			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");

			adRequest1 = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest1);


			// set the AdListener
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// Resets the shared counter before showing, so onResume will not ask again
					// until the counter reaches 10 once more.
					HomeScreen.ADCOUNT = 0;
					mInterstitialAd.show();
				}

				// A failed load leaves ADCOUNT unchanged, so the next onResume tries again while
				// it stays at 10 or above.
				@Override
				public void onAdFailedToLoad(int errorCode) {
					// Code to be executed when an ad request fails.
				}

				@Override
				public void onAdOpened() {
					// Code to be executed when the ad is displayed.
				}

				@Override
				public void onAdLeftApplication() {
					// Code to be executed when the user has left the app.
				}

				@Override
				public void onAdClosed() {


				}
			});
		}


	}

	/**
	 * Runs on every resume, including the first one after onCreate. An interstitial is requested
	 * only when the HomeScreen counter is at least 10.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (HomeScreen.ADCOUNT >=10)
		{
			showInterstitial();
		}

	}
}
