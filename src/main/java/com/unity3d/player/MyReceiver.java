/*
 * Posts a local notification when this receiver gets a broadcast. onReceive makes sure the
 * "anna_default" channel exists, removes any notification already shown under the incoming id, and
 * URL-decodes the subject extra. It then posts that text under the app name as title. Tapping the
 * notification fires a one-shot broadcast to NotifClickedReceiver that carries both the display id
 * and pravi_id. The NM field is set at the start of each onReceive, and izbrisiNotifikaciju reads
 * it, so that method depends on onReceive having run first.
 */
package com.unity3d.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.net.URLDecoder;

public class MyReceiver extends BroadcastReceiver {
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String SUBJECT_KEY = "subject_key";
    public static final String BODY_KEY = "body_key";
    public static final String ID_KEY = "id";
    public static final String PRAVI_ID_KEY = "pravi_id";
    /**
     * Assigned on every onReceive; izbrisiNotifikaciju dereferences it, so calling that method on
     * an instance whose onReceive has not run throws NullPointerException.
     */
    NotificationManager NM;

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
    public void onReceive(Context context, final Intent intent)
    {
        NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // Notification channels exist only from API 26; on older devices the channel id passed
            // to the builder is simply ignored.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
                String channelId = "anna_default";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(channelId, channelId, importance);
                NM.createNotificationChannel(mChannel);
            }
        }
        catch (Exception e){
            Log.i("Unity", "greska pri kreiranju notification kanala ");
        }

        // A missing id extra falls back to 116. The id serves as the notification id for both
        // cancel and notify and as the PendingIntent request code, so two broadcasts with the same
        // id replace each other's notification.
        int id = intent.getIntExtra(ID_KEY, 116);
        int pravi_id = intent.getIntExtra(PRAVI_ID_KEY, 0);

        // Clears whatever notification is currently shown under this id before the new one is
        // posted.
        izbrisiNotifikaciju(id);

        String title = intent.getStringExtra(TITLE_KEY);
        String message = intent.getStringExtra(SUBJECT_KEY);
        String body = intent.getStringExtra(BODY_KEY);

        // Turns '+' into spaces and %XX escapes into characters, e.g. "Hi%21+there" becomes "Hi!
        // there"; a null or malformed message throws, the exception is swallowed, and the raw
        // value is kept.
        try {
            message = URLDecoder.decode(message, "UTF-8");
        }
        catch (Exception ex) {}

        Log.i("datumlog", "Prikazujem notifikaciju " + message);

        Intent notifIntent = new Intent(context, NotifClickedReceiver.class);
        notifIntent.putExtra("notifikacija_id", id);
        notifIntent.putExtra("pravi_notifikacija_id", pravi_id);

        // Using id as the request code keeps click intents for different ids apart;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, notifIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.large_image);

        // The title always comes from the app_name resource; only the decoded subject text varies
        // between notifications.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "anna_default")
                .setLargeIcon(icon)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification));

        builder.setSmallIcon(R.drawable.small_image);
        builder.setColor(Color.parseColor("#858ecc"));
        // Must match the channel id created above, or API 26+ devices will not display the
        // notification.
        builder.setChannelId("anna_default");

        NM.notify(id, builder.build());

        LogNotifOpenOnFirebase(pravi_id, context);

        Log.i("datumlog", "notif_id_" + Integer.toString(id) + "_sent");
    }

    void LogNotifOpenOnFirebase(int id, Context context) {
    }

    public void izbrisiNotifikaciju(int notification_id){
        NM.cancel(notification_id);
    }
}
