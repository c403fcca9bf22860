/*
 * Starts a purchase of the item chosen in UnityPlayerActivity's list, which ItemClickListener
 * records when a row is tapped. The item's fields go to dvwaa_2 through setInfo. BillingActivity_
 * is then opened for a result through StartActivity, not through the activity itself, and all of
 * this runs on the click's own thread.
 */
package com.unity3d.player;

import android.content.Intent;
import android.view.View;

import com.buongiorno.wrapper.MainApplication;
import com.buongiorno.wrapper.StartActivity;
import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.dvwaa_2;

class BuyClickListener
implements View.OnClickListener {
    final UnityPlayerActivity activity;

    BuyClickListener(UnityPlayerActivity unityPlayerActivity) {
        this.activity = unityPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while getIzabraniSkuDetail returns null. setInfo receives the item's
        // productId and type before the billing activity starts. Request code 0 matches no case in
        // onActivityResult.
        if (UnityPlayerActivity.getIzabraniSkuDetail(this.activity) != null) {
            // The intent is built on the static MainApplication.context, not on the activity, so
            // that field must already be set by the time Buy is clicked.
            Intent intent = new Intent(MainApplication.context, BillingActivity_.class);
            dvwaa_2.setInfo(3, "com.buongiorno.android.billingtest.trivialdrivesample.huawei", UnityPlayerActivity.getIzabraniSkuDetail(this.activity).productId, UnityPlayerActivity.getIzabraniSkuDetail(this.activity).type, "d3v3l0p3r");
            StartActivity.startActivityForResult(this.activity, intent, 0);
        }
    }
}
