/*
 * All the work happens in initData; the other hooks are empty, and toolbar and title are null. The
 * screen finishes right after starting the language screen, so back from there does not return
 * here.
 */
package com.melrelio.recover;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.recovery.databinding.binding.ActivityLauncherBinding;

import com.melrelio.recover.ads.AdManager;
import com.melrelio.recover.ads.InterstitialAdLoaderB;
import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.util.Navigator;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * The app's start: registers the ad units, preloads the interstitial that the intro shows, then
 * opens the language screen.
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs before the load below and before the language screen opens; AppStartTest expects
        // the result screen's native ad to be available once this start has run.
        AdManager.getInstance().initialize(getApplicationContext());
        InterstitialAdLoaderB.getInstance().load();
        Navigator.openLang(this);
        finish();
    }

    @Override
    protected void initListeners() {
    }
}
