package com.unity3d.player;

import android.view.View;

class UnityPlayerActivity$8
implements View.OnClickListener {
    final UnityPlayerActivity activity;

    UnityPlayerActivity$8(UnityPlayerActivity unityPlayerActivity) {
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
