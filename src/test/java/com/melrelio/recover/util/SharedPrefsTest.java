/*
 * Tests how SharedPrefs maps a section and key onto one key, "section_key", in the app's default
 * SharedPreferences. The two-argument calls use the section "default", and a null section or key
 * stores nothing. setUp clears the preferences the singleton cached, so every test writes to the
 * current application's store.
 */
package com.melrelio.recover.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Section keys of SharedPrefs: each value is stored as "section_key" in the default preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    private final SharedPrefs prefs = SharedPrefs.getInstance();
    /**
     * Reads the same default preferences directly, to check the key under which each value is
     * stored.
     */
    private final SharedPreferences stored =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // The singleton outlives each test's application: drop the preferences it cached.
        ReflectionHelpers.setField(prefs, "prefs", null);
    }

    @Test
    public void keysAreStoredPerSection() {
        prefs.putInt("count", 7);
        // Same key in another section: stored separately, without touching the default one.
        prefs.putInt("other", "count", 3);

        assertEquals(7, prefs.getInt("count", -1));
        // The calls without a section read and write the "default" section.
        assertEquals(7, prefs.getInt("default", "count", -1));
        assertEquals(3, prefs.getInt("other", "count", -1));
        // A section that was never written returns the given default.
        assertEquals(-1, prefs.getInt("third", "count", -1));
        assertEquals(7, stored.getInt("default_count", -1));
    }

    @Test
    public void nullSectionOrKeyWritesNothing() {
        prefs.putInt(null, "count", 5);
        prefs.putInt("default", null, 5);

        // These are the keys that joining a null section or key into "section_key" would produce,
        // so their absence shows that nothing was written.
        assertFalse(stored.contains("null_count"));
        assertFalse(stored.contains("default_null"));
    }
}
