/*
 * Robolectric tests of what UnityPlayerActivity forwards to the Unity player, and of its billing
 * test panel. Calls that reach the player are logged under the tag UnityPlayer; unity() collects
 * them and clears the log, so each check sees only what happened since the previous one. launch
 * builds a fresh resumed activity for every test and drops its start-up calls. Billing buttons
 * queue work on AsyncTask's serial executor, so finishBackgroundWork must run before the list view
 * is read.
 */
package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.buongiorno.wrapper.billing.BillingActivity_;
import com.buongiorno.wrapper.billing.SkuDetail;
import com.buongiorno.wrapper.billing.dvwaa_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    /** What reached the Unity stand-in since the last call, in order. */
    static List<String> unity() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            calls.add(item.msg);
        }
        // ShadowLog.clear empties the logs of every tag, dvwaa_2 included, not just UnityPlayer.
        ShadowLog.clear();
        return calls;
    }

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        // Drops the calls made during start-up, so each test compares only the calls it causes.
        unity();
    }

    private void grant(String permission) {
        // Permission checks made through the activity see what is granted on the application
        // shadow.
        shadowOf(activity.getApplication()).grantPermissions(permission);
    }

    private ShadowActivity.PermissionsRequest lastRequest() {
        // Null when nothing has been requested since the activity was built.
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** Waits for the tasks queued on AsyncTask's serial executor, then for what they posted to the UI thread. */
    private static void finishBackgroundWork() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in queue order, so this marker runs only
        // after every task queued earlier has finished; the wait has no timeout, so a blocked task
        // hangs the test.
        AsyncTask.execute(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hostsThePlayerAndHandsItTheLifecycleAndInput() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The player view is expected as the first child of the content frame.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        controller.pause().resume();
        controller.newIntent(new Intent("again"));
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // Only RUNNING_CRITICAL is expected to reach the player, as a second lowMemory; MODERATE
        // sends nothing, which the total of 12 calls confirms.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A down event at (1, 1); the same event is sent to both the touch handler and the
        // generic-motion handler, and each must forward it once.
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.onTouchEvent(touch);
        activity.onGenericMotionEvent(touch);
        // stop forwards nothing, so pause and destroy are the last two of the twelve calls.
        controller.pause().stop().destroy();

        List<String> calls = unity();
        assertEquals("pause", calls.get(0));
        assertEquals("resume", calls.get(1));
        assertTrue(calls.get(2).startsWith("newIntent") && calls.get(2).contains("again"));
        // newIntent must also replace the activity's intent, not only forward it.
        assertEquals("again", activity.getIntent().getAction());
        assertEquals("lowMemory", calls.get(3));
        assertEquals("lowMemory", calls.get(4));
        assertTrue(calls.get(5).startsWith("configurationChanged"));
        assertEquals("windowFocusChanged false", calls.get(6));
        // The text form of the KEYCODE_BACK event sent above.
        assertTrue(calls.get(7).contains("keyCode=4"));
        assertTrue(calls.get(8).contains("ACTION_DOWN"));
        assertTrue(calls.get(9).contains("ACTION_DOWN"));
        assertEquals("pause", calls.get(10));
        assertEquals("destroy", calls.get(11));
        assertEquals(12, calls.size());
    }

    @Test
    public void unloadSendsTheTaskBackAndQuitKillsTheProcess() {
        activity.onUnityPlayerUnloaded();
        // Unloading only moves the task to the back; the process stays alive until quit.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.onUnityPlayerQuitted();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void startUpHandshakeAsksForTheMicrophoneThenTellsUnityLanguageGameAndTest() {
        // The two handshake tests differ in volume, permission and testA all at once, so they
        // don't show which of these picks pali over nepali.
        activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        activity.PokrenutUnityZaPaljenjeIgre("kljuc");

        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, lastRequest().requestedPermissions);
        assertEquals(2001, lastRequest().requestCode);
        assertEquals(List.of(
                "UnitySendMessage Komunikacija PodesiJezik en",
                "UnitySendMessage Komunikacija UpaliIgru pali",
                "UnitySendMessage Komunikacija PodesavamABTest btest"), unity());
    }

    @Test
    public void handshakeWithTheMicrophoneGrantedVolumeThreeAndTestA() {
        grant(Manifest.permission.RECORD_AUDIO);
        activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // testA is static and outlives this test, so finally resets it to keep later tests on
        // btest.
        UnityPlayerActivity.testA = true;
        try {
            activity.PokrenutUnityZaPaljenjeIgre("kljuc");
        } finally {
            UnityPlayerActivity.testA = false;
        }

        // With the permission already held, nothing is requested and ImaPermisiju goes out before
        // the rest.
        assertNull(lastRequest());
        assertEquals(List.of(
                "UnitySendMessage Komunikacija ImaPermisiju microphone",
                "UnitySendMessage Komunikacija PodesiJezik en",
                "UnitySendMessage Komunikacija UpaliIgru nepali",
                "UnitySendMessage Komunikacija PodesavamABTest atest"), unity());
    }

    @Test
    public void microphonePermissionIsRequestedAndItsResultsAnswerUnity() {
        assertFalse(activity.CheckMicPermision("x"));
        activity.ProveriPermisijuMikrofon("x");
        assertEquals(2001, lastRequest().requestCode);
        // Both results answer by the permission's state, whatever the result says.
        for (String answer : new String[] {"NemaPermisiju", "ImaPermisiju"}) {
            activity.onRequestPermissionsResult(2001, new String[0], new int[0]);
            // The same code arrives here on return from the settings page, as the settings test
            // below shows, so it answers a second time.
            activity.onActivityResult(2001, 0, null);
            String message = "UnitySendMessage Komunikacija " + answer + " microphone";
            assertEquals(List.of(message, message), unity());
            grant(Manifest.permission.RECORD_AUDIO);
        }
        assertTrue(activity.CheckMicPermision("x"));
        // With the permission held, the check answers at once instead of prompting.
        activity.ProveriPermisijuMikrofon("x");
        assertEquals(List.of("UnitySendMessage Komunikacija ImaPermisiju microphone"), unity());
    }

    @Test
    public void storagePermissionIsRequestedUntilGranted() {
        assertFalse(activity.CheckExternalStoragePermision("x"));
        activity.ProveriPermisijuExternalStorage2("x");
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, lastRequest().requestedPermissions);
        assertEquals(2000, lastRequest().requestCode);

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(activity.CheckExternalStoragePermision("x"));
        activity.onRequestPermissionsResult(2000, new String[0], new int[0]);
        // Unlike the microphone code, results for code 2000 send Unity nothing, even when the
        // permission is granted.
        activity.onActivityResult(2000, 0, null);
        assertTrue(unity().isEmpty());
        // Only a fresh check reports writeExternal.
        activity.ProveriPermisijuExternalStorage2("x");
        assertEquals(List.of("UnitySendMessage Komunikacija ImaPermisiju writeExternal"), unity());
    }

    @Test
    public void unityCommandsReachThePermissionPromptsAndSettings() {
        // RazneFunkcije dispatches on its first argument; the second is empty for these commands.
        activity.RazneFunkcije("ProveriPermisijuExternalStorage", "");
        assertEquals(2000, lastRequest().requestCode);
        activity.RazneFunkcije("PozoviPermisijuMicrophone", "");
        assertEquals(2001, lastRequest().requestCode);

        // The direct commands show the system prompt even after a refusal was stored.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX2000", true).commit();
        activity.RazneFunkcije("PozoviPermisijuExternalStorage", "");
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, lastRequest().requestedPermissions);
        assertEquals(2000, lastRequest().requestCode);

        for (int requestCode : new int[] {2001, 2000}) {
            // Each settings command opens the app's details page for result, using the
            // permission's own request code, so the answer comes back through onActivityResult.
            activity.RazneFunkcije(requestCode == 2001 ? "GoToSettingsMicrophone" : "GoToSettingsExternalStorage", "");
            ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
            assertEquals("package:com.unity3d.player", settings.intent.getDataString());
            assertEquals(requestCode, settings.requestCode);
        }
        // Android answers a request made while another is pending at once, with nothing granted.
        assertEquals(List.of("UnitySendMessage Komunikacija NemaPermisiju microphone"), unity());
    }

    @Test
    public void billingPanelListsProductsBuysConsumesAndManagesSubscriptions() throws Exception {
        // The single list that every billing button fills.
        ListView list = activity.findViewById(R.id.items);
        activity.findViewById(R.id.auth).performClick();
        activity.findViewById(R.id.sku_details).performClick();
        // auth and sku_details are queued in that order, so one wait covers both.
        finishBackgroundWork();
        assertEquals("doAuthActions com.unity3d.player", ShadowLog.getLogsForTag("dvwaa_2").get(0).msg);
        // Six products; the last one shows as pack_diamonds_special because dvwaa_2.getSkuDetails
        // uses each id as its title.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("pack_diamonds_special", list.getAdapter().getItem(5).toString());

        // Nothing picked: Buy and Consume do nothing.
        activity.findViewById(R.id.buy).performClick();
        activity.findViewById(R.id.consume).performClick();
        finishBackgroundWork();
        // Null means Buy started nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(6, list.getAdapter().getCount());

        // performItemClick needs a row view; getView builds one for row 1, which makes
        // pack_diamonds_2 the chosen item.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        activity.findViewById(R.id.buy).performClick();
        ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BillingActivity_.class.getName(), buy.intent.getComponent().getClassName());
        // The billing screen is built by hand from the captured intent, since Robolectric does not
        // start it; it finishes at once with RESULT_CANCELED.
        BillingActivity_ billing = Robolectric.buildActivity(BillingActivity_.class, buy.intent).setup().get();
        assertTrue(billing.isFinishing());
        assertEquals(BillingActivity_.RESULT_CANCELED, shadowOf(billing).getResultCode());
        // This is the second dvwaa_2 line, because unity() has not been called since the auth line
        // was logged.
        assertEquals("purchase of pack_diamonds_2 (inapp): unpaid", ShadowLog.getLogsForTag("dvwaa_2").get(1).msg);

        // One owned item, so Purchases must list exactly that one, shown by its title.
        dvwaa_2.own(new SkuDetail("pack_diamonds_3", "inapp", "Three packs"));
        activity.findViewById(R.id.purchases).performClick();
        finishBackgroundWork();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Three packs", list.getAdapter().getItem(0).toString());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        activity.findViewById(R.id.consume).performClick();
        finishBackgroundWork();
        assertEquals(0, list.getAdapter().getCount());
        // dvwaa_2's owned list is static, so anything left in it would carry over to other tests
        // that share the class.
        assertTrue(dvwaa_2.getPurchases("any").isEmpty());

        activity.findViewById(R.id.manage_subs).performClick();
        // Manage subscriptions starts an ACTION_VIEW activity directly, not for a result.
        Intent subscriptions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, subscriptions.getAction());
        assertTrue(subscriptions.getDataString().contains("subscriptions"));
    }

    @Test
    public void orientationButtonsSetTheirOrientation() {
        // ids and orientations pair by index, and each click must set the orientation at the same
        // index; the ids are literal resource ids, so they must match the generated R values.
        int[] ids = {2131296349, 2131296350, 2131296351, 2131296352, 2131296353, 2131296354, 2131296355};
        int[] orientations = {14, 8, 6, 1, 9, 7, 10};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(orientations[i], activity.getRequestedOrientation());
        }
    }
}
