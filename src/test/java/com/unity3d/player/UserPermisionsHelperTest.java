/*
 * Tests how UserPermisionsHelper chooses, for a request code, between the system prompt, Unity's
 * first dialog and Unity's second dialog. The choice rests on
 * shouldShowRequestPermissionRationale, set through the package manager shadow, and on a refusal
 * flag that the helper stores in the default shared preferences under a prefix plus the code.
 * Unity's messages are read with UnityPlayerActivityTest.unity(), which also clears the log.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPermisionsHelperTest {
    private UnityPlayerActivity activity;
    private UserPermisionsHelper helper;
    private SharedPreferences sp;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        helper = new UserPermisionsHelper(activity);
        sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // Drops the activity's start-up messages, so each test sees only the helper's.
        UnityPlayerActivityTest.unity();
    }

    private void rationale(boolean show) {
        // Only RECORD_AUDIO is set, the permission these tests reach through code 2001.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, show);
    }

    @Test
    public void firstRequestShowsTheSystemPrompt() {
        helper.RequestUserPermission(2001);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(2001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The first prompt sends Unity nothing.
        assertTrue(UnityPlayerActivityTest.unity().isEmpty());
    }

    @Test
    public void refusalStoresTheFlagAndAsksForUnitysFirstThenSecondDialog() {
        rationale(true);
        helper.RequestUserPermission(2001);
        // With a rationale due, no system prompt is shown; the flag is stored for 2001 only, and
        // Unity is asked for its first dialog.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(sp.getBoolean("SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX2001", false));
        assertFalse(sp.contains("SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX2000"));
        assertEquals(List.of("UnitySendMessage Komunikacija PrikaziPrviDijalog microphone"), UnityPlayerActivityTest.unity());

        // "Never ask again": no rationale any more, but the stored flag.
        rationale(false);
        // With no rationale but the flag already stored, Unity is asked for its second dialog.
        helper.RequestUserPermission(2001);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of("UnitySendMessage Komunikacija PrikaziDrugiDijalog microphone"), UnityPlayerActivityTest.unity());
    }

    @Test
    public void unknownCodeDoesNothing() {
        helper.RequestUserPermission(1234);
        assertFalse(helper.CheckIfUserPermmisionGranted(1234));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // An unknown code writes no preference at all, along with requesting nothing and sending
        // no message.
        assertTrue(sp.getAll().isEmpty());
        assertTrue(UnityPlayerActivityTest.unity().isEmpty());
    }
}
