package com.unity3d.player;

import android.widget.ListView;

import java.util.ArrayList;

/**
 * Keeps the activity, list view and items given at construction and passes exactly those to
 * access$200 when run.
 */
class UnityPlayerActivity$11
implements Runnable {
    final UnityPlayerActivity activity;
    final ArrayList val$items;
    final ListView val$listView;

    UnityPlayerActivity$11(UnityPlayerActivity unityPlayerActivity, ListView listView, ArrayList arrayList) {
        this.activity = unityPlayerActivity;
        this.val$listView = listView;
        this.val$items = arrayList;
    }

    @Override
    public void run() {
        UnityPlayerActivity.access$200(this.activity, this.val$listView, this.val$items);
    }
}
