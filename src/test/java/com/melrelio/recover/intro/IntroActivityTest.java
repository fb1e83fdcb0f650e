/*
 * Tests IntroActivity's start button and back handling. With interstitial B loaded, start empties
 * B and, after 100 ms of looper time, opens HomeActivity and finishes. Back finishes the intro;
 * when it is started with the back extra true, start finishes without opening any screen.
 */
package com.melrelio.recover.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melrelio.recover.Screens;
import com.melrelio.recover.ads.InterstitialAdLoaderB;
import com.melrelio.recover.main.HomeActivity;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The intro: start shows interstitial B, then opens home; back leaves; with the "back" extra the
 * start returns to the caller instead.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void startShowsTheAdThenOpensHome() throws Exception {
        // Loaded and idled first, so the intro's start has an ad to show.
        InterstitialAdLoaderB.getInstance().load();
        shadowOf(Looper.getMainLooper()).idle();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        Screens.clickText(intro, R.string.start);
        // Checked before advancing time: B is emptied as soon as start is tapped.
        assertFalse(InterstitialAdLoaderB.getInstance().isLoaded());
        // Home is checked only after 100 ms of looper time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void backLeavesAndTheBackExtraReturnsToTheCaller() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.onBackPressed();
        assertTrue(intro.isFinishing());

        Intent withBack = new Intent().putExtra("back", true);
        IntroActivity fromCaller = Robolectric.buildActivity(IntroActivity.class, withBack).setup().get();
        Screens.clickText(fromCaller, R.string.start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(fromCaller.isFinishing());
        // No next activity: with the back extra, the intro only finishes.
        assertNull(shadowOf(fromCaller).getNextStartedActivity());
    }
}
