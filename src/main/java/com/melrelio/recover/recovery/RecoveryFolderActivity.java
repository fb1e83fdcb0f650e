/*
 * Lists the folders held by the DeletedImageScanner singleton in a two-column grid. If the scanner
 * holds no folders, it opens the success screen with a no-photos message and closes. Otherwise
 * RecoveryFolderAdapter reads the same scanner list. Leaving more than 15 seconds after opening
 * starts loading another interstitial.
 */
package com.melrelio.recover.recovery;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.recovery.databinding.binding.ActivityFolderBinding;

import com.melrelio.recover.ads.InterstitialAdLoaderD;
import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.util.Logger;
import com.melrelio.recover.util.Navigator;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

public class RecoveryFolderActivity extends BaseActivity<ActivityFolderBinding> {

    private RecoveryFolderAdapter folderAdapter;
    /**
     * Wall-clock milliseconds when initData ran; onBackPressed measures the time on screen from
     * it.
     */
    private long openedAt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folder;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.deleted_photos);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        openedAt = System.currentTimeMillis();
        if (DeletedImageScanner.getInstance().getFolders().size() == 0) {
            Navigator.openSuccess(this, "No Recovery Photos Found", false);
            // Finishing and returning here keeps the adapter from being built over an empty list.
            finish();
            return;
        }
        try {
            folderAdapter = new RecoveryFolderAdapter(this);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.recyclerView.setAdapter(folderAdapter);
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Example: back 20000 ms after opening gives 20000 > 15000, so an ad load starts; back
        // after 10000 ms loads nothing. The check runs after super.onBackPressed has already
        // started closing the screen.
        if (System.currentTimeMillis() - openedAt > 15000L) {
            InterstitialAdLoaderD.getInstance().load();
        }
    }
}
