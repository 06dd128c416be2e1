/*
 * Computes a pipe flow velocity from five inputs: slope as a percentage, kinematic viscosity,
 * diameter, roughness and a multiplier. The calculate listener installed in onCreate parses the
 * fields and evaluates -2·√(2gDS)·log10(2.51ν/(D·√(2gDS)) + k/(3.7D)) times the multiplier, with g
 * = 9.81. It then passes the value to result, which rounds it by magnitude and labels it in m/s.
 * Ads and the resume-triggered interstitial follow the same "adpurchased" preference and ten-count
 * rule as the block wall screen.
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

public class Colebrook_white extends AppCompatActivity{
	
	DecimalFormat threezeroes;
	
	Toolbar toolbar;
	/**
	 * Inputs and result of the calculate listener; slope is overwritten in place by its fractional
	 * value.
	 */
	float flowRate,slope,diameter,roughness,coefficient,kinematicViscosity;
	
	
	ScrollView sv;
	 
	
	Button mCalc,mClear;
	EditText EditText1,EditText2,EditText3,EditText4,EditText5;
	TextView mResult;
	
	InterstitialAd mInterstitialAd;
	AdRequest adRequest1;
    private AdView mAdView;
    
    private FirebaseAnalytics mFirebaseAnalytics;
	SharedPreferences adPrefs;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colebrook_white);
		
		

		
		//TOOLBAR LISTENERS
		toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		//show back button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	    
	    // When "adpurchased" is true the banner is hidden and no ad is loaded; showInterstitial
	    // reads the same flag.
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
	   
		//INITIALIZATION
		EditText1 = (EditText) findViewById(R.id.colebrook_edittext1);
		EditText2 = (EditText) findViewById(R.id.colebrook_edittext2);
		EditText3 = (EditText) findViewById(R.id.colebrook_edittext3);
		EditText4 = (EditText) findViewById(R.id.colebrook_edittext4);
		EditText5 = (EditText) findViewById(R.id.colebrook_edittext5);
		
		mCalc = (Button) findViewById(R.id.colebrook_calc_button);
		mClear = (Button) findViewById(R.id.colebrook_clear_button);
		mResult = (TextView) findViewById(R.id.colebrook_result1);
		
		
		sv = (ScrollView) findViewById(R.id.canti_scroll);
		
		
			mCalc.setOnClickListener(new View.OnClickListener() {  
				
				@Override  
				public void onClick(View v) {  
					try{
						// All five fields must be non-empty, or a toast appears; non-numeric text
						// throws in parseFloat and reaches the catch.
						if(EditText1.length()>0 && EditText2.length()>0 && EditText3.length()>0 && EditText4.length()>0 && EditText5.length()>0){
						
						
					// Field order on screen: slope, viscosity, diameter, roughness, multiplier.
					slope=Float.parseFloat(EditText1.getText().toString());
					kinematicViscosity=Float.parseFloat(EditText2.getText().toString());
					diameter=Float.parseFloat(EditText3.getText().toString());
					roughness=Float.parseFloat(EditText4.getText().toString());
					coefficient=Float.parseFloat(EditText5.getText().toString());
					
					
					
					
						float g = 9.81f;
						
						
						// formula before log function
						slope = slope/100.0f;
						// With slope already divided by 100 (percent to fraction), step1 is 2gDS
						// and sqrt is its root, the factor outside the logarithm.
						double step1 = 2*g*diameter*slope;
						float sqrt = (float) Math.sqrt(step1);
						// step2 becomes the viscous term 2.51ν / (D·√(2gDS)) after the division
						// below.
						float step2 = (float) (2.51*kinematicViscosity);
						float step3 = sqrt*diameter;
						step2 = step2/step3;
						
						// step4 becomes the roughness term k / (3.7D).
						float step4 = (float) (3.7*diameter);
						step4 = roughness/step4;
						
						float logIndigits = step2+step4;
						float logOutdigits = (float) Math.log10(logIndigits);
						
						// Example: slope 1, ν 0.000001, D 0.5, k 0.0015 and multiplier 1 give sqrt
						// ≈ 0.31321, terms ≈ 0.000016 and 0.000811, and a log10 of their sum ≈
						// -3.0826, so flowRate ≈ -2 × 0.31321 × -3.0826 ≈ 1.931.
						flowRate = -2*sqrt*logOutdigits*coefficient;
						
					result(flowRate);
							
					sv.scrollTo(0, sv.getBottom());
					
								
				}else{
					Toast.makeText(getApplicationContext(), "Please Fill all the fields",
							   Toast.LENGTH_SHORT).show();
				}
					
						
					}catch(Exception e){ 
					 
						Toast.makeText(getApplicationContext(), "Please enter valid values", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
						 
					}
					 
				 } // END of calculate button 
				  
			 }); // END of calculate Listener
			
		// CLEAR BUTTON----------------
			mClear.setOnClickListener(new View.OnClickListener() {  

				@Override  
				public void onClick(View v) {  
					EditText1.setText("");
					EditText2.setText("");
					EditText3.setText("");
					EditText4.setText("");
					EditText5.setText("");
					mResult.setText("");
				}
			}); 	// END OF CLEAR BUTTON---------- 
		
} // END OF METHOD 



	/**
	 * Rounds num by size and writes it to mResult: nine decimals at or below 0.0000001, six up to
	 * 0.0001, four above that. Each path formats with fixed places, parses back, and reformats
	 * with optional places to drop trailing zeros. Negative values take the nine-decimal path, a
	 * result that rounds to zero shows the smallest step instead, and Float.toString renders
	 * values under 0.001 in E notation.
	 */
	private void result(float num){
		
		if(num <= 0.0001){
			
			if(num <= 0.0000001){
				DecimalFormat ninezeroes = new DecimalFormat("#0.000000000", new DecimalFormatSymbols(Locale.US));
				String str = ninezeroes.format(num);
				float velocity = Float.parseFloat(str);
				
				 DecimalFormat nineplaces = new DecimalFormat("0.#########", new DecimalFormatSymbols(Locale.US));
				 String str3 = nineplaces.format(velocity);
				 velocity = Float.parseFloat(str3);
				 
				 if(velocity == 0){
					 mResult.setText("Pipeline Flow Rate = 0.000000001 m/s");
				 }else{
					 mResult.setText("Pipeline Flow Rate = " + velocity + " m/s");
				 }
				
				 
			}
			 else{
			
				DecimalFormat sixzeroes = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.US));
				String str1 = sixzeroes.format(num);
				float velocity = Float.parseFloat(str1);
				
				 DecimalFormat onesixplaces = new DecimalFormat("0.#######", new DecimalFormatSymbols(Locale.US));
				 String str2 = onesixplaces.format(velocity);
				 velocity = Float.parseFloat(str2);
				 
				 if(velocity == 0){
					 mResult.setText("Pipeline Flow Rate = 0.000001 m/s");
				 }else{
					 mResult.setText("Pipeline Flow Rate = " + velocity + " m/s");
				 }
			}
		}else{
			
			// For the example above, 1.93099 becomes "1.9310", then 1.931, shown as "Pipeline Flow
			// Rate = 1.931 m/s".
			DecimalFormat threezeroes = new DecimalFormat("#0.0000", new DecimalFormatSymbols(Locale.US));
			String str = threezeroes.format(num);
			float velocity = Float.parseFloat(str);
			
			 DecimalFormat fiveplaces = new DecimalFormat("0.####", new DecimalFormatSymbols(Locale.US));
			 String str1 = fiveplaces.format(velocity);
			 velocity = Float.parseFloat(str1);
			 if(velocity == 0){
				 mResult.setText("Pipeline Flow Rate = 0.00001 m/s");
			 }else{
				 mResult.setText("Pipeline Flow Rate = " + velocity + " m/s");
			 }
		}
		
	}



	/**
	 * Treats the toolbar's up arrow as a back press; other items go to the superclass.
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
	 * Loads a new interstitial unless ads were purchased, shows it once it loads and resets
	 * HomeScreen.ADCOUNT to zero at that moment.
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
		
		// A count of ten or more on any resume requests an interstitial.
		if(HomeScreen.ADCOUNT >=10){
			showInterstitial();
		}
	}

	
	
} // END of class
