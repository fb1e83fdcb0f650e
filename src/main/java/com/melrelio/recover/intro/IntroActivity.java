/*
 * Shows the intro screen, preloads an interstitial ad and decides where the user goes on leaving.
 * The "back" intent extra, read in initViews, selects the exit path. When it is set, the start
 * button shows the B interstitial and then leads into onBackPressed, which shows it again before
 * resetting app state and returning to the previous screen. When it is unset, back returns without
 * an ad, and the start button shows the ad, resets state and opens the home screen.
 */
package com.melrelio.recover.intro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import com.melrelio.recover.RecoveryApplication;
import com.melrelio.recover.ads.AdManager;
import com.melrelio.recover.ads.InterstitialAdLoaderD;
import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.callback.BooleanCallback;
import com.melrelio.recover.util.Logger;
import com.melrelio.recover.util.Navigator;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import app.recovery.databinding.binding.ActivityHelpIntroBinding;

public class IntroActivity extends BaseActivity<ActivityHelpIntroBinding> {

    /**
     * Set from the "back" extra; false when the extra is absent, so a plain launch takes the
     * home-screen path.
     */
    private boolean showAdOnBack = false;

    /**
     * Shared by both back branches; calling super.onBackPressed directly skips the ad check in
     * this class's onBackPressed. Failures are only logged.
     */
    private void resetAndGoBack() {
        try {
            RecoveryApplication.getInstance().reset();
            super.onBackPressed();
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_intro;
    }

    @Override
    protected void initViews() {
        showAdOnBack = getIntent().getBooleanExtra("back", false);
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
    protected void initData(Bundle savedInstanceState) {
        // Starts loading an interstitial through the loader singleton while the intro is visible,
        // so it can be ready when a later screen asks for it.
        InterstitialAdLoaderD.getInstance().load();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onBackPressed() {
        // If showing the ad throws, the exception is logged and the activity finishes without
        // resetting app state.
        try {
            if (showAdOnBack) {
                // The callback's boolean is ignored, so navigation happens whatever the ad
                // outcome.
                AdManager.getInstance().showInterstitialB(this, new BooleanCallback() {
                    @Override
                    public void onValueChanged(boolean isTrue) {
                        resetAndGoBack();
                    }
                });
            } else {
                resetAndGoBack();
            }
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
            finish();
        }
    }

    public void onStartClick(View view) {
        // Always shows the B interstitial first and acts only inside its callback, whatever the
        // boolean result.
        AdManager.getInstance().showInterstitialB(this, new BooleanCallback() {
            @Override
            public void onValueChanged(boolean isTrue) {
                RecoveryApplication.getInstance().reset();
                // With the flag set, this goes through onBackPressed, which shows the B
                // interstitial a second time before returning.
                if (showAdOnBack) {
                    onBackPressed();
                } else {
                    // Home opens after 100 ms on a Handler bound to the current thread's looper;
                    // finishing right after openHome removes the intro so back from home does not
                    // return here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Navigator.openHome(IntroActivity.this);
                            finish();
                        }
                    }, 100);
                }
            }
        });
    }
}
