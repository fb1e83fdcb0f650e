/*
 * A process-wide singleton for integer preferences, created on first getInstance through the
 * holder class. The default SharedPreferences are fetched lazily from the application context on
 * first use. Each value is stored under section_key; for example, putInt("count", 3) writes key
 * default_count. Writes go through apply unless commit is requested or the device predates
 * Gingerbread.
 */
package com.melrelio.recover.util;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.melrelio.recover.RecoveryApplication;

public class SharedPrefs {


    private SharedPreferences prefs;

    private static class SingletonHolder {
        private static SharedPrefs INSTANCE = new SharedPrefs();
    }

    private SharedPrefs() {

    }

    private void ensureInitialized() {
        if (prefs != null) {
            return;
        }
        prefs = PreferenceManager
                .getDefaultSharedPreferences(RecoveryApplication.getAppContext());
    }

    public static SharedPrefs getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private boolean isLegacyDevice() {
        // apply was added in Gingerbread, so older devices must write with the synchronous commit.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
    }

    public int getInt(String key, int defValue) {
        ensureInitialized();
        return getInt("default", key, defValue);
    }

    public int getInt(String section, String key, int defValue) {
        ensureInitialized();
        // Unlike putInt, this does not reject nulls; a null section or key becomes the text null
        // in the stored key.
        return prefs.getInt(section + "_" + key, defValue);
    }

    public void putInt(String section, String key, int value, boolean commit) {
        // A null section or key makes the write a silent no-op.
        if (section == null || key == null) {
            return;
        }
        ensureInitialized();
        // commit blocks until the value is on disk, while apply writes to memory at once and
        // persists asynchronously.
        if (commit || isLegacyDevice()) {
            prefs.edit().putInt(section + "_" + key, value).commit();
        } else {
            prefs.edit().putInt(section + "_" + key, value).apply();
        }
    }

    public void putInt(String key, int value) {
        ensureInitialized();
        putInt("default", key, value);
    }

    public void putInt(String section, String key, int value) {
        ensureInitialized();
        putInt(section, key, value, false);
    }


}
