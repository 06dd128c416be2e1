/*
 * Runs a two-input concrete volume screen whose mode comes from the launching Intent's "select"
 * extra. In "wall" mode it multiplies length, width and a factor picked by the 8 or 12 inch
 * spinner; in "fill" mode it computes a cylinder from a height and a diameter given in inches.
 * Both results go from cubic feet to cubic yards, are rounded by magnitude and are written to one
 * result view. onCreate wires the toolbar, ads and spinner, and the spinner's selection callback
 * then calls calculate, which relabels the views and installs the calculate and clear click
 * listeners for the chosen mode. Ads are skipped when the "adpurchased" preference is true, and
 * onResume may show an interstitial once a shared counter reaches ten.
 */
package com.ixdatra.civilcalculator;

import android.content.Context;
import android.content.Intent;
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

// this activity calculates both block wall and column fill volume of concrete

public class Block_wall extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

	/**
	 * Three-decimal US formatter set in onCreate; the click handlers declare local formatters with
	 * the same name, so they never read this field.
	 */
	DecimalFormat threezeroes;
	
	
	Toolbar toolbar;
	Context mContext;
	/**
	 * Shared by both modes' click handlers: the parsed inputs, the intermediate cubic-foot volume,
	 * the cubic-yard result and the multiplier, which wall mode sets from the spinner and fill
	 * mode sets to pi.
	 */
	float firstDimension,secondDimension,volume,cubicYards,factor;
	
	/**
	 * Label of the current spinner entry, set in onItemSelected; the wall handler reads it on each
	 * press and compares it with the entries of state, leading spaces included.
	 */
	String selState;
	Spinner spinnerOsversions;
	LinearLayout spinner_layout;
	ScrollView sv;
	 
	
	Button mCalc,mClear;
	EditText EditText1,EditText2;
	TextView mResult1,mTextview1,mTextview2,mTitle,mP1,mP2;
	
	/**
	 * Spinner entries; their exact text, including the two leading spaces, is what the wall
	 * handler matches to choose its factor.
	 */
	private String[] state = {"  8 Inch","  12 Inch"};
	
	InterstitialAd mInterstitialAd;
	AdRequest adRequest1;
    private AdView mAdView;
    
    private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Read for the "adpurchased" flag both here in onCreate and again in showInterstitial.
	 */
	SharedPreferences adPrefs;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.block_wall);
		
		
		mContext = this;

		
		//TOOLBAR LISTENERS
		toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		//show back button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	    
	    // When "adpurchased" is true no ad is requested and the banner is
	    // hidden.
	    adPrefs  = getSharedPreferences("AD_PREFS", MODE_PRIVATE);
	    
	   
	    mAdView = (AdView) findViewById(R.id.adView);
		if(adPrefs.getBoolean("adpurchased", false) == false){
			AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
	    	mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
			adRequest1 = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest1);
	    
	    }else{
	    	mAdView.setVisibility(View.GONE);
	    }  
	    
		//THREE DECIMAL PLACES---------
		threezeroes = new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US));
				
		//INITIALIZATION
		EditText1 = (EditText) findViewById(R.id.blockwall_edittext1);
		EditText2 = (EditText) findViewById(R.id.blockwall_edittext2);
		mTextview1 = (TextView) findViewById(R.id.blockwall_textView1);
		mTextview2 = (TextView) findViewById(R.id.blockwall_textView2);
		mP1 = (TextView) findViewById(R.id.blockwall_p1);
		mP2 = (TextView) findViewById(R.id.blockwall_p2);
		spinner_layout = (LinearLayout) findViewById(R.id.blockwall_spinner_layout);
		mResult1 = (TextView) findViewById(R.id.blockwall_result1);
		mTitle = (TextView) findViewById(R.id.blockwall_topbar);
		
		mCalc = (Button) findViewById(R.id.blockwall_calc_button);
		mClear = (Button) findViewById(R.id.blockwall_clear_button);
		
		
		sv = (ScrollView) findViewById(R.id.block_scroll);
	        
		//SPINNERS
	     spinnerOsversions = (Spinner) findViewById(R.id.blockwall_units);
	       
		  // Anonymous adapter that restyles both the closed spinner view and each dropdown row to
		  // 18sp black text, and gives dropdown rows a white background; the casts assume each row
		  // view from my_spinner_style is a TextView.
		  ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(mContext,R.layout.my_spinner_style,state){
		     public View getView(int position, View convertView, ViewGroup parent) {
		         View v = super.getView(position, convertView, parent);
		             ((TextView) v).setTextSize(18);
		             ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));   
		         return v;
		     }

		     public View getDropDownView(int position, View convertView,ViewGroup parent) {
		         View v = super.getDropDownView(position, convertView,parent);
		         v.setBackgroundResource(R.color.white);
		         ((TextView) v).setTextSize(18);
		         ((TextView) v).setTextColor(getResources().getColorStateList(R.color.black));
		         return v;
		     }
		};
		   
		   spinnerOsversions.setAdapter(adapter2);
		   // Android's spinner reports its initial selection after layout, so this listener also
		   // runs calculate once at startup, which sets up the labels and button listeners for the
		   // requested mode.
		   spinnerOsversions.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		// Get selected value from spinner 
		spinnerOsversions.setSelection(position);
	    selState = (String) spinnerOsversions.getSelectedItem();
	    
	    // Every selection reruns calculate, which clears both inputs and the result and registers
	    // the click listeners again.
	    calculate();
	    
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Left empty intentionally.
		
	}

	
	/**
	 * Configures the screen for the mode named by the Intent's "select" extra, matched
	 * case-insensitively against "wall" and "fill", and replaces the calculate and clear
	 * listeners. A value matching neither leaves views and listeners as they were. Nothing is
	 * computed here; the work happens later inside the calculate button's listener.
	 */
	private void calculate() {
		Intent mRecievedIntent = getIntent();  
        Bundle mBdl = mRecievedIntent.getExtras();
		String s = mBdl.getString("select");
		
		// CALCULATE BLOCK WALL VOLUME
		if(s.equalsIgnoreCase("wall")){
			
			// The thickness spinner only matters for walls, so it is shown here and hidden in fill
			// mode.
			spinner_layout.setVisibility(View.VISIBLE);
			EditText1.setText("");
			EditText2.setText("");
			mResult1.setText("");
			mP1.setText(" L = Lenght");
			mP2.setText(" w = Width ");
			mTextview1.setText(" L :  ");
			mTextview2.setText(" w : ");
			mTitle.setText("Block Wall");
			
			
			mCalc.setOnClickListener(new View.OnClickListener() {  
				
				@Override  
				public void onClick(View v) {  
					try{
					// An empty field gives a toast instead; non-numeric text makes parseFloat
					// throw NumberFormatException, which the catch below handles.
					if(EditText1.length()>0 && EditText2.length()>0){
					firstDimension=Float.parseFloat(EditText1.getText().toString());
					secondDimension=Float.parseFloat(EditText2.getText().toString());
					
					
					if(firstDimension==0.0f && secondDimension == 0.0f){
							mResult1.setText(" Block Wall = 0 Cu.yards");	
				
					}
					
				
						float sqft2yard = 27.0f;
						
						
						if(selState.equalsIgnoreCase("  8 Inch")){
							factor = 0.32f;
							  }	
						if(selState.equalsIgnoreCase("  12 Inch")){
							factor = 0.51f;
							}	
						
						// Example with L = 10 and w = 8 at 8 Inch: 10 × 8 × 0.32 = 25.6 cubic
						// feet, then 25.6 / 27 ≈ 0.948148 cubic yards.
						volume = firstDimension*secondDimension*factor;
						cubicYards = volume/sqft2yard;  // cu.ft to cu.yds
						
						
						// Rounding depends on size: results at or below 0.0001, negatives
						// included, get nine decimals when at or below 0.0000001 and six
						// otherwise, and larger ones get four. Each path formats with fixed
						// places, parses back, then reformats with optional places to drop
						// trailing zeros.
						if(cubicYards <= 0.0001){
							
							if(cubicYards <= 0.0000001){
								// Every formatter uses US symbols so the text has a dot separator,
								// which Float.parseFloat needs when the string is read back.
								DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
								String str = ninezeroes.format(cubicYards);
								cubicYards = Float.parseFloat(str);
								
								 DecimalFormat nineplaces = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
								 String str3 = nineplaces.format(cubicYards);
								 cubicYards = Float.parseFloat(str3);
								 
								 // A value that rounds to zero is shown as the smallest step of
								 // that precision instead of 0.
								 if(cubicYards == 0){
									 mResult1.setText(" Block Wall = 0.000000001 Cu.yards");
								 }else{
									 // The float is concatenated directly, so Float.toString
									 // decides the text; values below 0.001 appear in E notation,
									 // such as 5.0E-8.
									 mResult1.setText(" Block Wall = " + cubicYards + " Cu.yards ");
								 }
								
								 
							}
							 else{
							
								DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
								String str1 = sixzeroes.format(cubicYards);
								cubicYards = Float.parseFloat(str1);
								
								 DecimalFormat onesixplaces = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
								 String str2 = onesixplaces.format(cubicYards);
								 cubicYards = Float.parseFloat(str2);
								 
								 if(cubicYards == 0){
									 mResult1.setText(" Block Wall = 0.000001 Cu.yards");
								 }else{
									 mResult1.setText(" Block Wall = " + cubicYards + " Cu.yards ");
								 }
							}
						}else{
							
							// This local formatter keeps four decimals, e.g. 0.948148 becomes
							// "0.9481", which the next pattern leaves as 0.9481 for display.
							DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
							String str = threezeroes.format(cubicYards);
							cubicYards = Float.parseFloat(str);
							
							 DecimalFormat fiveplaces = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
							 String str1 = fiveplaces.format(cubicYards);
							 cubicYards = Float.parseFloat(str1);
							 if(cubicYards == 0){
								 mResult1.setText(" Block Wall = 0.00001 Cu.yards");
							 }else{
								 mResult1.setText(" Block Wall = " + cubicYards + " Cu.yards ");
							 }
						}
						
				
						// Scrolls the form down so the result line is visible after a calculation.
						sv.scrollTo(0, sv.getBottom());
						
				
				}else{
					Toast.makeText(getApplicationContext(), "Please Fill all the fields",
							   Toast.LENGTH_SHORT).show();
				}
					
						
					}catch(Exception e){ 
					 
					
						// Catches the parse failures noted above and any other runtime error in
						// the calculation, reporting them all with one generic message.
						Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					 
					}
					 
				 } // END of calculate button 
				  
			 }); // END of calculate Listener


			
			// CLEAR BUTTON----------------
			mClear.setOnClickListener(new View.OnClickListener() {  

			@Override  
			public void onClick(View v) {  
				// Only the two inputs and the result are reset; the spinner keeps its selection.
				EditText1.setText("");
				EditText2.setText("");
				mResult1.setText("");
			}
		}); 	// END OF CLEAR BUTTON---------- 
			
		
			} // End of if(s == "wall") 
			
			
		// CALCULATE CONCRETE COLUMN FILL VOLUME
		
				if(s.equalsIgnoreCase("fill")){
					
					EditText1.setText("");
					EditText2.setText("");
					mResult1.setText("");
					
					// Fill mode has no thickness choice, so the spinner row is hidden and the
					// labels switch to height and diameter.
					spinner_layout.setVisibility(View.GONE);
					mP1.setText(" H = Height/Depth");
					mP2.setText(" D = Diameter ");
					mTextview1.setText(" H :  ");
					mTextview2.setText(" D :  ");
					mTitle.setText("Concrete Column Fill");
					
					
					mCalc.setOnClickListener(new View.OnClickListener() {  
						
						@Override  
						public void onClick(View v) {  
							try{
							if(EditText1.length()>0 && EditText2.length()>0){
							
							firstDimension=Float.parseFloat(EditText1.getText().toString());
							secondDimension=Float.parseFloat(EditText2.getText().toString());
							
							
							if(firstDimension==0.0f && secondDimension == 0.0f){
									mResult1.setText(" Block Wall = 0 Cu.yards");	
						
							}
						
							float ft2inch =24f;
								// Dividing by 24 halves the diameter and turns inches into feet in
								// one step, so H is taken in feet and D in inches. Example: H =
								// 10, D = 12 gives radius 0.5 ft, volume 10 × 0.25 × π ≈ 7.854
								// cu.ft, and ≈ 0.2909 cu.yds after rounding.
								float radius = secondDimension/ft2inch;    // diameter in inches to radius in feet
								// The shared factor field now holds pi; the wall handler sets it
								// again from the spinner on its next press.
								factor = (float) Math.PI;
								
								float squaredRadius = (float) Math.pow(radius, 2);
								volume = firstDimension*squaredRadius*factor;
								cubicYards = volume/27.0f;  // cu.ft to cu.yds
								
								
								// Same magnitude-based rounding and zero handling as the wall
								// handler, with the column fill label.
								if(cubicYards <= 0.0001){
									
									if(cubicYards <= 0.0000001){
										DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
										String str = ninezeroes.format(cubicYards);
										cubicYards = Float.parseFloat(str);
										
										 DecimalFormat nineplaces = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
										 String str3 = nineplaces.format(cubicYards);
										 cubicYards = Float.parseFloat(str3);
										 
										 if(cubicYards == 0){
											 mResult1.setText("Concrete Column Fill = 0.000000001 Cu.yards");
										 }else{
											 mResult1.setText("Concrete Column Fill = " + cubicYards + " Cu.yards ");
										 }
										
										 
									}
									 else{
									
										DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
										String str1 = sixzeroes.format(cubicYards);
										cubicYards = Float.parseFloat(str1);
										
										 DecimalFormat onesixplaces = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
										 String str2 = onesixplaces.format(cubicYards);
										 cubicYards = Float.parseFloat(str2);
										 
										 if(cubicYards == 0){
											 mResult1.setText("Concrete Column Fill = 0.000001 Cu.yards");
										 }else{
											 mResult1.setText("Concrete Column Fill = " + cubicYards + " Cu.yards ");
										 }
									}
								}else{
									
									DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
									String str = threezeroes.format(cubicYards);
									cubicYards = Float.parseFloat(str);
									
									 DecimalFormat fiveplaces = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
									 String str1 = fiveplaces.format(cubicYards);
									 cubicYards = Float.parseFloat(str1);
									 if(cubicYards == 0){
										 mResult1.setText("Concrete Column Fill = 0.00001 Cu.yards");
									 }else{
										 mResult1.setText("Concrete Column Fill = " + cubicYards + " Cu.yards ");
									 }
								}
								

								sv.scrollTo(0, sv.getBottom());
							
							
						}else{
							Toast.makeText(getApplicationContext(), "Please Fill all the fields",  // Toast
									   Toast.LENGTH_SHORT).show();
						}
		   				      
	   					}catch(Exception e){   // try catch
	   						
	   						Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
	   						e.printStackTrace();
	   					}
	   					 
	   				 } // END of calculate button								  
				}); // END of Calculate listener
		 	
		
		// CLEAR BUTTON----------------
		mClear.setOnClickListener(new View.OnClickListener() {  

			@Override  
			public void onClick(View v) {  
				EditText1.setText("");
				EditText2.setText("");
				mResult1.setText("");
			}
		}); // END OF CLEAR BUTTON---------- 
					 
		} // END OF BLOCK 'if'
		
		 
		
} // END OF METHOD 
	
	/**
	 * Treats the toolbar's up arrow, enabled in onCreate, as a back press; other items go to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		 switch (item.getItemId()) {
         case android.R.id.home:
             onBackPressed();
             return true;


         default:
             return super.onOptionsItemSelected(item);
     }
		
	}
	
	/**
	 * Builds and loads a new interstitial on each call unless ads were purchased. The listener
	 * shows it once it loads and resets HomeScreen.ADCOUNT to zero, so a failed load leaves the
	 * counter unchanged and the next resume tries again.
	 */
	private void showInterstitial() {
    	if(adPrefs.getBoolean("adpurchased", false) == false){
    		mInterstitialAd = new InterstitialAd(this);
    		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
    	       adRequest1 = new AdRequest.Builder().build();
    	       mInterstitialAd.loadAd(adRequest1);
    	      
    		mInterstitialAd.setAdListener(new AdListener() {
    		    @Override
    		    public void onAdLoaded() {  	
    		    	HomeScreen.ADCOUNT=0;
    		    	mInterstitialAd.show();     	
    		    }
    		    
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
    		        // Code to be executed when when the interstitial ad is closed.   
    		    }
    		    
    		});
    	}   		
	}

	@Override
	protected void onResume(){
		super.onResume();
		
		// Checked on every resume, including the first after onCreate; a count of ten or more
		// requests an interstitial.
		if(HomeScreen.ADCOUNT >=10){
			showInterstitial();
		}
	}
	
} // END of class
