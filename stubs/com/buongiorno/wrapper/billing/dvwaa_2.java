// Stand-in for the billing service, which this project can't reach: it sells nothing. Product
// details are made from the ids asked for; nothing is owned unless a test's own call to own() adds it.
package com.buongiorno.wrapper.billing;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class dvwaa_2 {
    private static final String TAG = "dvwaa_2";
    private static final ArrayList<SkuDetail> owned = new ArrayList<>();
    static String productId;
    static String type;

    public static void doAuthActions(Context context) {
        Log.i(TAG, "doAuthActions " + context.getPackageName());
    }

    /** Kept for the purchase screen. */
    public static void setInfo(int apiVersion, String packageName, String productId, String type, String developerPayload) {
        dvwaa_2.productId = productId;
        dvwaa_2.type = type;
    }

    public static ArrayList<SkuDetail> getSkuDetails(String packageName, String type, List<String> productIds) {
        ArrayList<SkuDetail> details = new ArrayList<>();
        for (String productId : productIds) {
            details.add(new SkuDetail(productId, type, productId));
        }
        return details;
    }

    public static synchronized ArrayList<SkuDetail> getPurchases(String packageName) {
        return new ArrayList<>(owned);
    }

    /** Says whether the product was owned. */
    public static synchronized boolean consume(String packageName, String productId) {
        return owned.removeIf(purchase -> purchase.productId.equals(productId));
    }

    /** For tests only: the stand-in never sells. */
    public static synchronized void own(SkuDetail purchase) {
        owned.add(purchase);
    }
}
