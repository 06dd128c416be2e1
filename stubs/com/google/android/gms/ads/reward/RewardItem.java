package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads reward: how many credits a watched video grants. */
public interface RewardItem {
    int getAmount();
}
