/*
 * Taps the Romanian button and checks that the code is stored, the screen finishes and the intro
 * is started with the back extra false. It then starts that intro from the same intent, checks
 * that its start string is in Romanian, and taps it.
 */
package com.melrelio.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrelio.recover.ads.AdManager;
import com.melrelio.recover.intro.IntroActivity;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The language screen: the chosen language shows on the next screen, which is the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class LangActivityTest {

    @After
    public void restoreLanguage() {
        // The code lives in the AdManager singleton, so it is reset after each test to keep it
        // from reaching others.
        AdManager.getInstance().setLanguageCode(null);
    }

    @Test
    public void chosenLanguageShowsOnTheIntro() throws Exception {
        LangActivity lang = Robolectric.buildActivity(LangActivity.class).setup().get();
        Screens.clickText(lang, R.string.lang_romanian);

        assertEquals("ro", AdManager.getInstance().getLanguageCode());
        assertTrue(lang.isFinishing());
        Intent next = shadowOf(lang).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this check fail if the extra is missing.
        assertFalse(next.getBooleanExtra("back", true));

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        assertEquals("Începe", intro.getString(R.string.start));
        Screens.clickText(intro, R.string.start);
    }
}
