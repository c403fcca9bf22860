/*
 * Finds the launcher activity through the package manager rather than naming UnityPlayerActivity,
 * so it follows the manifest; the cast fails if the launcher is some other class. There is no
 * assertion, so the run passes whenever nothing throws, and its output goes to standard out.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: launches the manifest's launcher activity, makes Unity's first call and
 * prints what reached Unity. Run with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        UnityPlayerActivity activity = (UnityPlayerActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        activity.PokrenutUnityZaPaljenjeIgre("start");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            System.out.println(item.msg);
        }
    }
}
