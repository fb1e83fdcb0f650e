/*
 * Tests the app's start. The first test resolves the launcher activity from the manifest with an
 * ACTION_MAIN/CATEGORY_LAUNCHER intent, starts it, prints the root view's tag and the next
 * activity, and expects LauncherActivity and LangActivity. The second starts LauncherActivity,
 * then asks AdManager for the native ad under "result_key" and expects onAdLoaded before
 * showNativeAd returns.
 */
package com.melrelio.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrelio.recover.ads.AdManager;

import lib.mediation.ads.listener.AdEventListener;
import lib.mediation.ads.placement.AdPlacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does: the activity that the manifest declares for MAIN/LAUNCHER.
 * Prints the screen it shows and the screen it opens next.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsItsScreenAndOpensTheLanguageScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Restricting the intent to the app's package keeps the match to this manifest's launcher
        // entry.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcherClass, main).setup().get();
        // The content frame's first child is the root inflated from the activity's layout; its tag
        // is what gets printed.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The launcher starts the language screen in initData, and Robolectric records that start
        // here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Screen shown: " + launcherClass.getSimpleName() + " (" + root.getTag() + ")");
        System.out.println("Opens next: " + next.getComponent().getClassName());
        assertEquals(LauncherActivity.class, launcherClass);
        assertEquals(LangActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startRegistersTheResultScreensNativeAd() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // A one-element array, because the anonymous listener may capture only effectively final
        // locals yet must record the call.
        final boolean[] loaded = new boolean[1];
        AdManager.getInstance().showNativeAd(RuntimeEnvironment.getApplication(),
                new FrameLayout(RuntimeEnvironment.getApplication()), "result_key",
                AdPlacement.AD_MODEL_LIGHT_MIDDLE, false, new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        loaded[0] = true;
                    }

                    @Override
                    public void onAdFailed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
        // Checked right after the call, without idling the looper, so the load must be reported
        // synchronously.
        assertTrue(loaded[0]);
    }
}
