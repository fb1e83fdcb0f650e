/*
 * Drives the home screen under Robolectric and checks where each control leads by reading the
 * intents the activity started, as recorded by its shadow. Each test builds a fresh activity
 * through open(), and open() drains the main looper so work posted during setup has run before any
 * click. Menu items are fired by id rather than by tapping. A store-bound action is checked by a
 * toast when nothing resolves its intent, or by the intent's data once a resolver is registered.
 * Storage permission is either granted on the application before the activity is built, or refused
 * by calling the result callback directly.
 */
package com.melrelio.recover.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.melrelio.recover.restored.RestoredActivity;
import com.melrelio.recover.scan.ScanningActivity;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Home: the drawer, the toolbar menu and the fragment's actions start the right screens and
 * intents; a refused storage permission shows a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity open() {
        // setup() takes the activity through create, start and resume. The activity is resumed but
        // tasks it posted may still be queued.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs those queued tasks so views and permission requests exist before the test touches
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private Intent next(HomeActivity home) {
        // Removes the intent it returns, so successive calls give successive starts and null once
        // none are left.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerAndMenuStartTheirIntentsOrSayThatNoStoreAnswers() {
        HomeActivity home = open();
        NavigationView nav = home.findViewById(R.id.nav_view);

        nav.getMenu().performIdentifierAction(R.id.menu_privacy_police, 0);
        // Only the data URI is compared; the intent's action and flags are left unchecked.
        assertEquals(Uri.parse("https://privacy.example/privacy-policy.html"), next(home).getData());

        nav.getMenu().performIdentifierAction(R.id.menu_share_us, 0);
        // The shared text sits in the intent wrapped under EXTRA_INTENT, as a chooser carries it,
        // not in the started intent itself.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.invite_friend_text), share.getStringExtra(Intent.EXTRA_TEXT));

        nav.getMenu().performIdentifierAction(R.id.menu_rate_us, 0);
        // No activity is registered yet for the store intent, so this item is expected to show a
        // toast instead of starting anything.
        assertEquals(home.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());

        // To be found by the package manager lookup, this intent must equal the one the activity
        // builds: same action, data and target package.
        Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.killrunningapps.taskkiller")).setPackage("com.android.vending");
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new android.content.pm.ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "Store";
        // From here on, resolving that intent yields one activity, so the next store action starts
        // it.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_kill_apps, 0);
        assertEquals(store.getData(), next(home).getData());
    }

    @Test
    public void scanAndRestoredOpenTheirScreensOnceStorageIsAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built so it does not ask, and the clicks below reach
        // their screens directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = open();

        home.findViewById(R.id.lv_scan_photos).performClick();
        // The click may post its start to the looper, so it is drained before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScanningActivity.class.getName(), next(home).getComponent().getClassName());

        home.findViewById(R.id.lv_restored_photos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RestoredActivity.class.getName(), next(home).getComponent().getClassName());

        home.findViewById(R.id.cv_video_recovery).performClick();
        // Video recovery is a store action, and no store resolver is registered in this test.
        assertEquals(home.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStoragePermissionShowsAToastAndNoScan() {
        HomeActivity home = open();
        // With storage not granted, the activity requested it during setup; reusing that request's
        // code and permissions makes the callback match it.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();

        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());

        // Drops anything started earlier so that only the logo click can satisfy the null check
        // below.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.im_main_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next(home));
    }
}
