/*
 * Consumes the chosen list item off the UI thread. When an item is chosen, a click queues a task
 * on AsyncTask's shared serial executor. That task calls consumePurchase with the hard-coded
 * package, the item's title and productId, and the list view given at construction.
 */
package com.unity3d.player;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class ConsumeClickListener
implements View.OnClickListener {
    final UnityPlayerActivity activity;
    /**
     * Passed unchanged to consumePurchase; this listener never reads it itself.
     */
    final ListView listView;

    ConsumeClickListener(UnityPlayerActivity unityPlayerActivity, ListView listView) {
        this.activity = unityPlayerActivity;
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        // Same null guard as the buy button. The item is read again inside the task, so it
        // reflects what getIzabraniSkuDetail returns when the task runs, not at the click.
        if (UnityPlayerActivity.getIzabraniSkuDetail(this.activity) != null) {
            AsyncTask.execute(new Runnable(){

                @Override
                public void run() {
                    activity.consumePurchase("com.buongiorno.android.billingtest.trivialdrivesample.huawei", UnityPlayerActivity.getIzabraniSkuDetail(activity).title, UnityPlayerActivity.getIzabraniSkuDetail(activity).productId, listView);
                }
            });
        }
    }
}
