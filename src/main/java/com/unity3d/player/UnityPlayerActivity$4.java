package com.unity3d.player;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

class UnityPlayerActivity$4
implements View.OnClickListener {
    final UnityPlayerActivity activity;
    final ListView val$listView;

    UnityPlayerActivity$4(UnityPlayerActivity unityPlayerActivity, ListView listView) {
        this.activity = unityPlayerActivity;
        this.val$listView = listView;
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
                activity.retriveSkuDetails("com.buongiorno.android.billingtest.trivialdrivesample.huawei", val$listView);
            }
        });
    }
}
