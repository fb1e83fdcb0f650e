/*
 * Tests the result screen, whose behaviour depends on a launch counter stored in SharedPrefs under
 * "new_user_times". Each test resets that counter and Robolectric's dialog record. open() launches
 * the screen with a message and advances the main looper clock by three seconds so delayed entry
 * animations and the rate dialog have run. Answering the dialog changes the stored counter, and
 * the counter decides whether the next launch offers the dialog or shows the ad container straight
 * away.
 */
package com.melrelio.recover.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrelio.recover.Screens;
import com.melrelio.recover.restored.RestoredActivity;
import com.melrelio.recover.util.SharedPrefs;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The result screen: its message and entry animations, the rate dialog offered at most twice,
 * the ad container, and the button to the restored photos.
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {

    @Before
    public void newUser() {
        // The counter persists across launches, so it is zeroed for each test.
        SharedPrefs.getInstance().putInt("new_user_times", 0);
        // Forgets dialogs from earlier tests so getLatestDialog only sees this test's.
        ShadowDialog.reset();
    }

    private SuccessActivity open(String message) {
        Intent intent = new Intent().putExtra("info", message).putExtra("normal_key", true);
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        // Advances the looper's clock, not just its queue, so delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return success;
    }

    private static Dialog rateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed counts as no dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void rateDialogIsOfferedTwiceThenTheAdShowsAlone() {
        for (int launch = 1; launch <= 2; launch++) {
            SuccessActivity success = open("2 restored");
            assertEquals("2 restored", ((TextView) success.findViewById(R.id.result_text)).getText().toString());
            assertTrue(success.findViewById(R.id.result_header).isShown());
            assertTrue(success.findViewById(R.id.result_text).isShown());
            // The ad container stays hidden while the rate dialog is up.
            assertFalse(success.findViewById(R.id.ad_container).isShown());
            // Each "No" raises the counter by one and lets the ad show, as the next two checks
            // expect.
            rateDialog().findViewById(R.id.tv_no).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(launch, SharedPrefs.getInstance().getInt("new_user_times", 0));
            assertEquals(View.VISIBLE, success.findViewById(R.id.ad_container).getVisibility());
            // Resets the dialog record so the next launch's check sees only its own dialog.
            ShadowDialog.reset();
        }
        SuccessActivity third = open("2 restored");
        // After two refusals the counter is 2 and no dialog is offered.
        assertNull(rateDialog());
        assertTrue(third.findViewById(R.id.ad_container).isShown());

        Screens.clickText(third, R.string.view_restore_photos);
        assertEquals(RestoredActivity.class.getName(),
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sureStopsTheOfferAndOpensTheStoreOrSaysThereIsNone() {
        SuccessActivity success = open("done");
        rateDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // "Sure" sets the counter to 101, well past the two offers, so no later launch offers the
        // dialog again.
        assertEquals(101, SharedPrefs.getInstance().getInt("new_user_times", 0));
        // No store resolver is registered, so the store action shows a toast.
        assertEquals(success.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        ShadowDialog.reset();
        open("done");
        assertNull(rateDialog());
    }
}
