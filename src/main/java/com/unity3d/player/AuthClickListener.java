/*
 * Starts authentication for the UnityPlayerActivity this handler was built with. The activity is
 * used only to get a Context through UnityPlayerActivity.getContext, and that call happens when
 * the queued task runs. The Context is then handed to dvwaa_2.doAuthActions.
 */
package com.unity3d.player;

import android.os.AsyncTask;
import android.view.View;

import com.buongiorno.wrapper.billing.dvwaa_2;

class AuthClickListener
implements View.OnClickListener {
    final UnityPlayerActivity activity;

    AuthClickListener(UnityPlayerActivity unityPlayerActivity) {
        this.activity = unityPlayerActivity;
    }

    /**
     * Runs dvwaa_2.doAuthActions off the UI thread on AsyncTask's shared serial executor. Any
     * exception it throws is discarded, so a failed click gives no sign.
     */
    @Override
    public void onClick(View view) {
        AsyncTask.execute(new Runnable(){

            @Override
            public void run() {
                try {
                    dvwaa_2.doAuthActions(UnityPlayerActivity.getContext(activity));
                }
                catch (Exception e) {
                }
            }
        });
    }
}
