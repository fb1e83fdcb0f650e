/*
 * Home page inside HomeActivity's pager: it requests storage permission when its data is
 * initialised and routes clicks on its cards. Scan and restored-photos clicks first show the D
 * interstitial and act in its callback, whatever the result. The scan path checks permission again
 * and opens the scanning screen only when it is granted. The promo card opens another app or its
 * store listing without an ad.
 */
package com.melrelio.recover.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.recovery.databinding.binding.FragmentHomeBinding;

import com.melrelio.recover.ads.AdManager;
import com.melrelio.recover.base.BaseFragment;
import com.melrelio.recover.callback.BooleanCallback;
import com.melrelio.recover.util.FileUtils;
import com.melrelio.recover.util.Navigator;
import com.melrelio.recover.util.Toaster;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {

    /**
     * Package opened by the promo card; updatePromo swaps it for a second package when this one is
     * already installed.
     */
    private String promoPackage = "com.data.recovery.deletedvideorecovery.deletedaudiorecovery";

    private void updatePromo() {
        // Checks the same package the field starts with; when it is installed, the target package
        // and the card label change together.
        if (FileUtils.isAppInstalled(baseActivity, "com.data.recovery.deletedvideorecovery.deletedaudiorecovery")) {
            promoPackage = "com.duplicatephotoremover.duplicatevideoremover";
            binding.tvVideoRecovery.setText(R.string.duplicate_remover);
        }
    }

    private boolean checkStoragePermission() {
        // Below API 23 permissions are granted at install, so this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // A grant here does not start the scan; the user has to click again. The result
            // handler does not check request code 0.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return false;
        }
        return true;
    }

    private void startScanIfAllowed() {
        if (checkStoragePermission()) {
            Navigator.openScanning(baseActivity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results come from an interrupted request; both that case and a denial show the
        // long toast, and a grant does nothing further.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toaster.showLongText(baseActivity, getString(R.string.storage_permission));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Asks as soon as the page loads, so a later scan click usually finds permission already
        // granted.
        checkStoragePermission();
        updatePromo();
    }

    @Override
    protected void initListeners() {
        binding.cvVideoRecovery.setOnClickListener(this);
        binding.lvScanPhotos.setOnClickListener(this);
        binding.imMainLogo.setOnClickListener(this);
        binding.lvRestoredPhotos.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Assigned in each branch that breaks out of the switch, so it is always set when the ad
        // call below runs.
        BooleanCallback callback;
        switch (v.getId()) {
            case R.id.im_main_logo:
            case R.id.lv_scan_photos:
                callback = new BooleanCallback() {
                    @Override
                    public void onValueChanged(boolean isTrue) {
                        // Permission is checked after the ad, so a user without permission sees
                        // the ad and then the permission prompt instead of the scan.
                        startScanIfAllowed();
                    }
                };
                break;
            case R.id.lv_restored_photos:
                callback = new BooleanCallback() {
                    @Override
                    public void onValueChanged(boolean isTrue) {
                        Navigator.openRestored(baseActivity);
                    }
                };
                break;
            case R.id.cv_video_recovery:
                // Opens without an ad and returns before the ad call.
                FileUtils.openAppOrStore(baseActivity, promoPackage);
                return;
            default:
                // Returning here keeps the ad call from running without a callback.
                return;
        }
        AdManager.getInstance().showInterstitialD(baseActivity, callback);
    }
}
