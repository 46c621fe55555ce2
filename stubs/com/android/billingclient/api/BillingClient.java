package com.android.billingclient.api;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/* Stand-in for Google Play Billing (not served here): no store and no network. A purchase answers
 * unpaid; only a test's own call to setPurchased marks a product paid. */
public final class BillingClient {
    public interface PurchaseListener {
        void onPurchaseResult(boolean purchased);
    }

    private static final Set<String> purchased = new HashSet<>();

    public static boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    public static void launchBillingFlow(Activity activity, String productId, PurchaseListener listener) {
        // Answers at once from the set; Play Billing shows a purchase screen and reports later.
        listener.onPurchaseResult(isPurchased(productId));
    }

    /* for tests only: the app never calls it */
    public static void setPurchased(String productId, boolean paid) {
        if (paid) {
            purchased.add(productId);
        } else {
            purchased.remove(productId);
        }
    }
}
