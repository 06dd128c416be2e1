/*
 * Lets the user earn credits by watching rewarded video ads and spend them to switch ads off. The
 * balance and the ad-free flag are kept in the private AD_PREFS preferences, so they last across
 * launches, and screens such as Spiral read the same adpurchased flag. onCreate loads the stored
 * balance, wires the two buttons and requests the first video. The SDK then calls onRewarded to
 * add credits and onRewardedVideoAdClosed to fetch the next video. The remove-ads button works
 * only while the flag is unset and the stored balance is at least 50.
 */
package com.ixdatra.civilcalculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public class RemoveAds extends AppCompatActivity implements RewardedVideoAdListener {
    Toolbar toolbar;
    ImageView back_btn;
    TextView credits,claimNow,removeAds;
    /**
     * In-memory copy of the stored balance, read in onCreate and written back to preferences by
     * onRewarded.
     */
    int creditsEarned = 0;
    /**
     * One editor, obtained in onCreate, is reused by onRewarded and by the remove-ads click, and
     * each write through it is followed by commit, which saves synchronously.
     */
    SharedPreferences.Editor adPrefsEditor;
    SharedPreferences adPrefs;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_dashboard);

        toolbar = (Toolbar)findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //ad check prefs
        adPrefs = getSharedPreferences("AD_PREFS", Context.MODE_PRIVATE);
        adPrefsEditor = adPrefs.edit();

        // Defaults to 0 on first launch, when no balance has been stored yet.
        creditsEarned = adPrefs.getInt("creditsEarned",0);

        //Rewarded video ads init
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registered before the first load request so that every callback, including onRewarded
        // and onRewardedVideoAdClosed, reaches this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        claimNow = (TextView)findViewById(R.id.claimNow);
        credits = (TextView)findViewById(R.id.credits);
        removeAds = (TextView)findViewById(R.id.removeAds);

        credits.setText(""+creditsEarned);

        // At 50 or more the button is raised to full opacity; below that it keeps the alpha the
        // layout gives it.
        if(creditsEarned >= 50)
        {

            removeAds.setAlpha(1.0f);

        }


        claimNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A video can only be shown once loaded, so otherwise a new load is requested and
                // the user is told to retry; a tap after that load finishes plays the video.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();



                    Bundle mBundle = new Bundle();
                    mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "12");
                    mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "view ads");

                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, mBundle);


                }
                else {
                    loadRewardedVideoAd();
                    Toast.makeText(getApplicationContext(),"Failed to load Ad. Please try after a moment.", Toast.LENGTH_SHORT).show();
                    Bundle mBundle = new Bundle();
                    mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "12");
                    mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ad failed");

                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, mBundle);
                }
            }
        });

        removeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the persisted values rather than the creditsEarned field, so the decision
                // follows what was last committed.
                if(!adPrefs.getBoolean("adpurchased",false)) {

                    if (adPrefs.getInt("creditsEarned", 0) >= 50) {


                        Bundle mBundle = new Bundle();
                        mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "12");
                        mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "remove ads");

                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, mBundle);


                        // The whole balance is spent, not just 50, so a balance of 70 becomes 0
                        // here.
                        adPrefsEditor.putInt("creditsEarned", 0);
                        adPrefsEditor.putBoolean("adpurchased", true);
                        // Writes before the dialog appears, so the flag is already stored when the
                        // user reaches another screen that checks it.
                        adPrefsEditor.commit();

                        showDialog();


                    } else {
                        Toast.makeText(getApplicationContext(), "You need atleast 50 credits to remove ads.", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), "Ads already removed from your account.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // First load request; the claim button can show a video only after a load completes.
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID",
                new AdRequest.Builder().build());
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

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The amount comes from the reward item delivered by the ad service; for example, a
        // balance of 40 plus a reward of 10 gives 50, which enables the button below.
        creditsEarned = creditsEarned + rewardItem.getAmount();
        credits.setText(""+creditsEarned);

        adPrefsEditor.putInt("creditsEarned",creditsEarned);
        adPrefsEditor.commit();

        Toast.makeText(getApplicationContext(), rewardItem.getAmount()+" credits added to your balance.", Toast.LENGTH_SHORT).show();

        if(creditsEarned >= 50)
        {

            removeAds.setAlpha(1.0f);

        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown video is used up, so the next one is requested as soon as this one closes.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }
    /**
     * Modal confirmation that the back key and outside taps cannot cancel; its only button
     * dismisses it and then finishes this activity.
     */
    public void showDialog()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(this, android.R.style.Theme_Material_Light_Dialog));

        // set title
        alertDialogBuilder.setTitle("Success!");

        // set dialog message
        alertDialogBuilder
                .setMessage("Ads removed. You will no longer see annoying ads.")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    /**
                     * Method to handle the positive button of dialog
                     */
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        finish();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }
}
