/*
 * Wraps a single prikaziListu call as a Runnable, so it can be handed to another thread, for
 * example by posting it.
 */
package com.unity3d.player;

import android.widget.ListView;

import java.util.ArrayList;

/**
 * Keeps the activity, list view and items given at construction and passes exactly those to
 * prikaziListu when run.
 */
class ShowItemsRunnable
implements Runnable {
    final UnityPlayerActivity activity;
    /**
     * A raw ArrayList, so no element type is checked here; the same reference is kept, so any
     * later change to the list shows when the runnable runs.
     */
    final ArrayList items;
    final ListView listView;

    /**
     * The arguments come in a different order from the fields: list view before items.
     */
    ShowItemsRunnable(UnityPlayerActivity unityPlayerActivity, ListView listView, ArrayList items) {
        this.activity = unityPlayerActivity;
        this.listView = listView;
        this.items = items;
    }

    @Override
    public void run() {
        UnityPlayerActivity.prikaziListu(this.activity, this.listView, this.items);
    }
}
