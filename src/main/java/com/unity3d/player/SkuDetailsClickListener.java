/*
 * Queues a call to the activity's retriveSkuDetails with the hard-coded package and the list view
 * given at construction. The activity test expects the list to show six products afterwards.
 */
package com.unity3d.player;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class SkuDetailsClickListener
implements View.OnClickListener {
    final UnityPlayerActivity activity;
    /**
     * Passed unchanged to retriveSkuDetails; this listener never reads it itself.
     */
    final ListView listView;

    SkuDetailsClickListener(UnityPlayerActivity unityPlayerActivity, ListView listView) {
        this.activity = unityPlayerActivity;
        this.listView = listView;
    }

    /**
     * Fetches SKU details for the hard-coded package on AsyncTask's shared serial executor, so it
     * runs after any task queued earlier.
     */
    @Override
    public void onClick(View view) {
        AsyncTask.execute(new Runnable(){

            @Override
            public void run() {
                activity.retriveSkuDetails("com.buongiorno.android.billingtest.trivialdrivesample.huawei", listView);
            }
        });
    }
}
