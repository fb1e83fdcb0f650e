/*
 * Shows a result screen with the message passed under "info", a native ad, and a two-step entry
 * animation that ends by offering a rate-the-app dialog. The steps chain by delays: 200 ms after
 * initData the header slides in, the end of that animation starts the result text, and 200 ms
 * later showRateDialog runs. The ad container is made visible only from showRateDialog, either
 * when the dialog is dismissed or at once when the dialog is skipped. A SharedPrefs counter under
 * "new_user_times" limits how often the dialog appears.
 */
package com.melrelio.recover.success;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.recovery.databinding.binding.ActivitySuccessBinding;
import lib.mediation.ads.placement.AdPlacement;
import lib.mediation.ads.listener.AdEventListener;

import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.util.Logger;
import com.melrelio.recover.util.Navigator;
import com.melrelio.recover.util.SharedPrefs;
import com.melrelio.recover.util.Toaster;
import com.melrelio.recover.ads.AdManager;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

public class SuccessActivity extends BaseActivity<ActivitySuccessBinding> {

    /**
     * Read from the intent extra "normal_key", which defaults to true. When it is false, the rate
     * dialog is never shown and the ad container appears at once.
     */
    private boolean normalMode = true;

    /**
     * Null or empty when no "info" extra was sent; in that case the layout's own result text is
     * kept.
     */
    private String infoText;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    protected void initViews() {
        infoText = getIntent().getStringExtra("info");
        normalMode = getIntent().getBooleanExtra("normal_key", true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadNativeAd();
        showResultText();
    }

    private void loadNativeAd() {
        // The native ad is requested up front into binding.adContainer. Its listener does nothing,
        // so the container's visibility depends on showAdContainer alone.
        AdManager.getInstance().showNativeAd(this, binding.adContainer, "result_key",
                AdPlacement.AD_MODEL_LIGHT_MIDDLE, false, new AdEventListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
    }

    private void showAdContainer() {
        binding.adContainer.setBackgroundResource(R.drawable.bg_ad_content);
        binding.adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 显示评级对话框
     * @return 是否显示了对话框
     */
    private boolean showRateDialog() {
        try {
            // The dialog shows while the stored value is 0 or 1. Each dismissal adds one, so after
            // two dismissed dialogs the value reads 2 and the dialog is skipped.
            int newUserTimes = SharedPrefs.getInstance().getInt("new_user_times", 0);
            if (normalMode && newUserTimes < 2) {
                // When the activity is finishing, no dialog is built and showAdContainer is not
                // called.
                if(isFinishing()) {
                    return false;
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_rate_app, null);
                builder.setView(dialogContent);
                final Dialog dialog = builder.create();
                dialog.show();

                TextView noView = dialogContent.findViewById(R.id.tv_no);
                TextView sureView = dialogContent.findViewById(R.id.tv_sure);

                // Runs for both buttons and for dismissals by back press or an outside tap. Every
                // dismissal therefore counts toward the limit and reveals the ad container.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        int newUserTimes = SharedPrefs.getInstance().getInt("new_user_times", 0);
                        SharedPrefs.getInstance().putInt("new_user_times", newUserTimes + 1);
                        showAdContainer();
                    }
                });

                noView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 设置超过2次，不再显示
                        SharedPrefs.getInstance().putInt("new_user_times", 100);
                        // The counter is set to 100 before dismissing, and the dismiss listener
                        // then adds one, leaving 101.
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.android.vending");
                        intent.setData(Uri.parse("market://details?id=com.photorecovery.imagerecovery.deletedphotoimagerecovery"));
                        try {
                            // Starts the market link only if the Play Store app can handle it;
                            // otherwise a short toast is shown. Any launch exception is swallowed.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                Toaster.showShortRes(R.string.google_play_not_found);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                return true;
            } else {
                showAdContainer();
            }
        } catch (Exception e) {
            // A failure while building the dialog is only logged, and the method returns false.
            Logger.log(Log.getStackTraceString(e));
        }

        return false;
    }

    private void showResultText() {
        if(!TextUtils.isEmpty(infoText)) {
            binding.resultText.setText(infoText);
        }

        // The header starts its entry animation 200 ms after initData runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIn(binding.resultHeader, false);
            }
        }, 200);
    }

    /**
     * 入场动画显示
     * @param view 要显示的视图
     * @param second 是否为第二个视图
     */
    private void animateIn(final View view, final boolean second) {
        // The view is made visible before its animation starts. A call with second=false chains to
        // resultText with second=true. A call with second=true ends the chain by scheduling the
        // rate dialog 200 ms later.
        view.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.result_top_in);
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if(!second) {
                    animateIn(binding.resultText, true);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The boolean result of showRateDialog is not used here.
                            showRateDialog();
                        }
                    }, 200);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    public void onRestoredClick(View view) {
        Navigator.openRestored(this);
    }
}
