package com.google.android.gms.ads;

/* Stand-in for the Google Mobile Ads SDK (not served here): an ad request carries nothing. */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
