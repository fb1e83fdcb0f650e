/*
 * Runs the deleted-image scan while showing a live count, then swaps to a result panel when the
 * scanner reports it has stopped. initData starts the shared DeletedImageScanner first and then
 * picks which app the promo link opens. The scanFinished flag, set by onCancel, decides whether
 * leaving the screen must still cancel the scanner. The photos button shows an interstitial before
 * opening the recovery folder.
 */
package com.melrelio.recover.scan;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.recovery.databinding.binding.ActivityScanningBinding;

import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.callback.BooleanCallback;
import com.melrelio.recover.callback.MessageCallback;
import com.melrelio.recover.recovery.DeletedImageScanner;
import com.melrelio.recover.util.FileUtils;
import com.melrelio.recover.util.Navigator;
import com.melrelio.recover.ads.AdManager;
import com.melrelio.recover.ads.InterstitialAdLoaderA;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

public class ScanningActivity extends BaseActivity<ActivityScanningBinding> {

    /**
     * Set only by the scanner's onCancel callback; onDestroy reads it so that a scan that has
     * already stopped is not cancelled again.
     */
    private boolean scanFinished = false;

    /**
     * Counts scanner messages, one per onMessage call; it is pre-incremented, so the first message
     * shows 1.
     */
    private long scannedCount = 0;

    /**
     * Package opened by the app-ad link; pickAppAd may replace it with a second package, so the
     * link target is chosen once per screen.
     */
    private String targetPackage = "com.duplicatephotoremover.duplicatevideoremover";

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
        return R.layout.activity_scanning;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The scan starts first, so the count can begin updating while the ad text is still being
        // chosen.
        startScan();
        pickAppAd();
    }

    /**
     * Uses the parity of the current time in milliseconds as a coin flip. At 1000 ms the value is
     * even, so the link switches to the video package and text. At 1001 ms it is odd, so the
     * layout's text and the default package stay.
     */
    private void pickAppAd() {
        long mills = System.currentTimeMillis();
        if(mills % 2 == 0) {
            targetPackage = "com.recover.video.deletedvideorecovery";
            binding.appAdText.setText(R.string.video_recover);
        }
    }

    /**
     * 开启扫描
     */
    private void startScan() {
        // The interstitial load is requested as soon as the scan begins, before the user can reach
        // the show-photos button.
        InterstitialAdLoaderA.getInstance().load();

        DeletedImageScanner.getInstance().startScan(new MessageCallback() {
            @Override
            public void onMessage(String message) {
                // The counter and the text view are only touched inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.countText.setText(String.valueOf(++scannedCount));
                    }
                });
            }

            @Override
            public void onCancel() {
                // Marked before the views change, so onDestroy skips its cancel call for a scan
                // that has stopped.
                scanFinished = true;

                binding.scanningLayout.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.statusText.setText(R.string.scanning_completed);
            }
        });
    }

    public void onShowPhotosClick(View view) {
        // The callback's value is ignored, so the folder opens whatever the ad reports.
        AdManager.getInstance().showInterstitialA(this, new BooleanCallback() {
            @Override
            public void onValueChanged(boolean value) {
                Navigator.openRecoveryFolder(ScanningActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the shared scanner without checking scanFinished.
        DeletedImageScanner.getInstance().setCancelled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!scanFinished) {
            // 确保取消扫描
            DeletedImageScanner.getInstance().setCancelled(true);
        }
    }

    public void onAppAdClick(View view) {
        FileUtils.openAppOrStore(this, targetPackage);
    }
}
