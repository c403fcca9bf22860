/*
 * Records a tapped list row as the chosen item. It marks the row view selected and stores the
 * adapter's object at that position through setIzabraniSkuDetail, which the Buy and Consume
 * buttons later read.
 */
package com.unity3d.player;

import android.view.View;
import android.widget.AdapterView;

import com.buongiorno.wrapper.billing.SkuDetail;

class ItemClickListener
implements AdapterView.OnItemClickListener {
    final UnityPlayerActivity activity;

    ItemClickListener(UnityPlayerActivity unityPlayerActivity) {
        this.activity = unityPlayerActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        view.setSelected(true);
        // The adapter must hold SkuDetail objects, or this cast throws ClassCastException.
        UnityPlayerActivity.setIzabraniSkuDetail(this.activity, (SkuDetail)adapterView.getItemAtPosition(position));
    }
}
