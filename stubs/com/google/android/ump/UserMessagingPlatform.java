package com.google.android.ump;

import android.content.Context;

/* Stand-in for Google's User Messaging Platform (not served here): hands out the consent state. */
public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
