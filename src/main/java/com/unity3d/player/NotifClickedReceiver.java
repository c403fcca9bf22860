/*
 * Handles taps on notifications posted by MyReceiver. It reads the "pravi_notifikacija_id" extra
 * and hands non-negative values to LogNotifOpenOnFirebase. Then, on every tap, it starts
 * UnityPlayerActivity in a new task through StartActivity.startActivity.
 */
package com.unity3d.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.buongiorno.wrapper.StartActivity;

public class NotifClickedReceiver extends BroadcastReceiver
{
    public NotifClickedReceiver() {
    }

    String[] nizImenaNotifikacija = {
            "500coins",
            "retention1",
            "retention2",
            "retention3",
            "retention4",
            "hungry1",
            "hungry2",
            "sleepy1",
            "sleepy2",
            "awake1",
            "awake2",
            "spec_off1",
            "spec_off2",
            "new_item",
            "teeth1",
            "teeth2",
            "color1",
            "color2",
            "pee1",
            "pee2",
            "shower1",
            "shower2",
            "games1",
            "games2",
            "emma",
            "masha",
            "kitty",
            "wheel1",
            "wheel2",
            "nails1",
            "nails2"
        };

    @Override
    public void onReceive(Context context, Intent intent) {
        // The hasExtra check plus the >= 0 test skip logging when the extra is absent;
        // MyReceiver's default of 0 still passes and is logged.
        if (intent.hasExtra("pravi_notifikacija_id")){
            int pravi_notifikacija_id = intent.getIntExtra("pravi_notifikacija_id", -1);

            if (pravi_notifikacija_id >= 0){
                LogNotifOpenOnFirebase(pravi_notifikacija_id, context);
            }
        }

        // open the Unity activity
        Intent new_intent = new Intent(context, UnityPlayerActivity.class);
        // A receiver's context is not an Activity, and starting an activity from such a context
        // requires FLAG_ACTIVITY_NEW_TASK.
        new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        StartActivity.startActivity(context, new_intent);
    }

    void LogNotifOpenOnFirebase(int id, Context context){
    }
}
