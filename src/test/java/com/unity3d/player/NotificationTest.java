/*
 * Robolectric tests of the activity's local notifications. NotifikacijaStandardna schedules an
 * RTC_WAKEUP alarm whose PendingIntent targets MyReceiver, with the text, an id and a second id as
 * extras. When that alarm is fired, it posts a notification whose tap goes through
 * NotifClickedReceiver back to UnityPlayerActivity. izbrisiNotifikaciju and BrisiSveNotifikacije
 * remove alarms and shown notifications. ShadowAlarmManager only records alarms and never fires
 * them, so deliver and fire build the named receiver and call onReceive by hand, while assertions
 * read the shadows of both managers.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private UnityPlayerActivity activity;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void launch() {
        // setup() drives create, start and resume, so every test begins with a freshly resumed
        // activity.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Shadows of the activity's own services, so they record what the activity schedules and
        // posts through them.
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        notifications = shadowOf(activity.getSystemService(NotificationManager.class));
    }

    /** Delivers what the PendingIntent carries to the receiver it names, as Android does. */
    private void deliver(PendingIntent pendingIntent) throws Exception {
        // The saved intent is the one the PendingIntent was made from, including its extras.
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        // The receiver class is taken from the intent's component and built with a public
        // no-argument constructor; a receiver without one fails here.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getConstructor().newInstance();
        // The application, not the activity, is passed as the receiver's context.
        receiver.onReceive(activity.getApplication(), intent);
    }

    private Notification fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        deliver(alarm.operation);
        // Looks the notification up under the alarm's id extra; 116 is used only when that extra
        // is missing, the same default the receiver uses in
        // aBroadcastWithoutIdOrEncodingPostsItsTextUnderId116.
        return notifications.getNotification(shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 116));
    }

    @Test
    public void schedulesAWakeUpAlarmToMyReceiverWithTheExtras() {
        long before = System.currentTimeMillis();
        activity.NotifikacijaStandardna("Come%20back", 105, 3600, 7);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 3600 seconds become 3_600_000 ms; the window is bounded by the clock read before and
        // after the call, so time spent inside it is allowed for.
        assertTrue(alarm.getTriggerAtMs() >= before + 3_600_000L && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 3_600_000L);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("Come%20back", intent.getStringExtra("subject_key"));
        assertEquals(105, intent.getIntExtra("id", 0));
        assertEquals(7, intent.getIntExtra("pravi_id", 0));

        // Scheduling again on the same channel replaces the alarm and carries the new extras.
        activity.NotifikacijaStandardna("Second", 105, 60, 9);
        intent = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("Second", intent.getStringExtra("subject_key"));
        assertEquals(9, intent.getIntExtra("pravi_id", 0));

        // A time before 1970 schedules nothing.
        activity.NotifikacijaStandardna("Never", 106, Integer.MIN_VALUE, 8);
        // Only one alarm remains: the id 105 alarm, replaced rather than added a second time, and
        // none for id 106.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void theAlarmPostsTheNotificationAndItsTapOpensTheGame() throws Exception {
        // The text arrives URL-encoded with %20 for spaces; the posted text is expected back with
        // plain spaces.
        activity.NotifikacijaStandardna("Come%20back%20soon", 105, 60, 7);
        Notification notification = fire(alarms.peekNextScheduledAlarm());

        // The receiver is expected to create this channel itself before posting, and it must be
        // the first channel.
        assertEquals("anna_default", notifications.getNotificationChannels().get(0).getId());
        assertEquals("anna_default", notification.getChannelId());
        // The title "Game" is in none of the extras passed in.
        assertEquals("Game", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come back soon", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
        assertEquals(R.drawable.small_image, notification.getSmallIcon().getResId());
        // The tap is routed to a second receiver rather than straight to the activity, and it
        // carries the last argument of NotifikacijaStandardna, 7 here, as pravi_notifikacija_id.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotifClickedReceiver.class.getName(), tap.getComponent().getClassName());
        assertEquals(7, tap.getIntExtra("pravi_notifikacija_id", -1));

        deliver(notification.contentIntent);
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver's
        // context, which has no task of its own.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aBroadcastWithoutIdOrEncodingPostsItsTextUnderId116() {
        // Without the extras NotifikacijaStandardna adds, the text is posted as given, so "100%
        // fun" keeps its percent sign.
        Intent intent = new Intent(activity, MyReceiver.class).putExtra("subject_key", "100% fun");
        new MyReceiver().onReceive(activity, intent);
        assertEquals("100% fun", notifications.getNotification(116).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void cancellingRemovesTheAlarmAndTheShownNotification() throws Exception {
        activity.NotifikacijaStandardna("Shown", 105, 60, 1);
        // First a notification is shown under id 105.
        fire(alarms.peekNextScheduledAlarm());
        // Then a new alarm is pending under the same id, so cancelling must clear both.
        activity.NotifikacijaStandardna("Pending", 105, 60, 1);
        activity.izbrisiNotifikaciju(105);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertNull(notifications.getNotification(105));

        // All: ids 100 to 119 only.
        for (int id : new int[] {99, 100, 119, 120}) {
            activity.NotifikacijaStandardna("Later", id, 60, 1);
        }
        activity.BrisiSveNotifikacije("x");
        // Of 99, 100, 119 and 120, only 100 and 119 fall in the range 100 to 119, so two alarms
        // are left.
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            int id = shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 0);
            assertTrue(id == 99 || id == 120);
        }
    }
}
