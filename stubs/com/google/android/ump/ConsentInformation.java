package com.google.android.ump;

/* Stand-in for Google's User Messaging Platform (not served here): no network; consent is never required. */
public final class ConsentInformation {
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

    public int getConsentStatus() {
        // The SDK reports UNKNOWN until a consent update succeeds.
        return CONSENT_STATUS_NOT_REQUIRED;
    }
}
