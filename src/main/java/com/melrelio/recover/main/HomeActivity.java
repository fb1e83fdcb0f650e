/*
 * Hosts the main screen: a toolbar with a drawer toggle, a side navigation drawer and a pager
 * holding one HomeFragment page. initData hides the up arrow, then wires the drawer and pager.
 * initListeners handles drawer menu items, and every selection closes the drawer. The toolbar menu
 * has one item that opens another app or its store page. On destroy the activity clears
 * application state, the ad manager's language code and the scanner's folder list.
 */
package com.melrelio.recover.main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import app.recovery.databinding.binding.ActivityMainBinding;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.melrelio.recover.RecoveryApplication;
import com.melrelio.recover.ads.AdManager;
import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.recovery.DeletedImageScanner;
import com.melrelio.recover.util.FileUtils;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Holds the adapter built in setupPager over its single-fragment list.
     */
    private HomePagerAdapter pagerAdapter;

    private void setupDrawer() {
        // A null tint keeps the menu icons in their own drawable colours; the item text takes the
        // text_black colour state list.
        binding.navView.setItemIconTintList(null);
        ColorStateList cs = ContextCompat.getColorStateList(getApplicationContext(), R.color.text_black);
        binding.navView.setItemTextColor(cs);
        // The toggle ties the drawer to the toolbar's navigation button; syncState sets the icon
        // to match the drawer's current state, and the listener keeps it in step as the drawer
        // slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbarLayout.toolbar,
                R.string.sliding_open, R.string.sliding_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    private void setupPager() {
        // The pager gets one page; setupWithViewPager creates one tab per adapter page, so the tab
        // layout shows a single tab.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit of 1 keeps one neighbouring page alive on each side; with a single page there
        // are no neighbours to keep.
        binding.viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hides the up arrow; the drawer toggle set up next supplies the navigation icon instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setupDrawer();
        setupPager();
    }

    @Override
    protected void initListeners() {
        binding.navView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Items with no matching case still close the drawer and are reported as
                        // handled by returning true.
                        switch (menuItem.getItemId()) {
                            case R.id.menu_privacy_police:
                                // Opens the privacy policy page in whichever app handles
                                // ACTION_VIEW for web links.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy.html")));
                                break;
                            case R.id.menu_share_us:
                                FileUtils.shareApp(HomeActivity.this);
                                break;
                            case R.id.menu_rate_us:
                                FileUtils.openRateApp(HomeActivity.this);
                                break;
                        }
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                        return true;
                    }
                });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The listed item opens the other app if it is installed, otherwise goes through
        // openAppOrStore; any other id falls through to the base class handler.
        switch (item.getItemId()) {
            case R.id.menu_kill_apps:
                if (FileUtils.isAppInstalled(this, "com.killrunningapps.taskkiller")) {
                    FileUtils.openApp(this, "com.killrunningapps.taskkiller");
                } else {
                    FileUtils.openAppOrStore(this, "com.killrunningapps.taskkiller");
                }
                return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated toolbar menu visible.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears shared state so a later launch starts empty: app state, the chosen language and the
        // scanned folder list that RecoveryFolderActivity reads.
        RecoveryApplication.getInstance().reset();
        AdManager.getInstance().setLanguageCode(null);
        DeletedImageScanner.getInstance().clear();
    }
}
