/*
 * Lets a button open subscription management through the activity's manageSubs. Unlike the other
 * billing buttons, it queues no background task.
 */
package com.unity3d.player;

import android.view.View;

class ManageSubsClickListener
implements View.OnClickListener {
    final UnityPlayerActivity activity;

    ManageSubsClickListener(UnityPlayerActivity unityPlayerActivity) {
        this.activity = unityPlayerActivity;
    }

    /**
     * Forwards the click to manageSubs on the thread that delivers the click.
     */
    @Override
    public void onClick(View view) {
        this.activity.manageSubs();
    }
}
