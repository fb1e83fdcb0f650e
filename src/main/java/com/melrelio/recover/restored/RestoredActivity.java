/*
 * Shows the images in the app's saved-photo folder as a three-column grid; when there are none it
 * opens the success screen with a no-photos message and closes.
 */
package com.melrelio.recover.restored;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.recovery.databinding.binding.ActivityRestoredBinding;

import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.util.AppConstants;
import com.melrelio.recover.util.FileUtils;
import com.melrelio.recover.util.Navigator;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.io.File;
import java.util.ArrayList;

public class RestoredActivity extends BaseActivity<ActivityRestoredBinding> {
    private ArrayList<File> photos = new ArrayList<>();

    /**
     * Non-recursive, and it filters only by file name through FileUtils.isImageFile; a null or
     * empty listing adds nothing.
     */
    private void collectPhotos(File[] files) {
        if (files == null || files.length == 0) return;

        for (File file : files) {
            if (FileUtils.isImageFile(file.getName()))
                photos.add(file);
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.view_restore_photos);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restored;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        File externalStoragePathFile = Environment.getExternalStorageDirectory();
        // From Android 11 (API 30) on, the folder lives under the app-specific external files
        // directory; before that it is at the root of shared external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            externalStoragePathFile = getExternalFilesDir(null);
        }
        File savedPhotoFolder = new File(externalStoragePathFile, AppConstants.folderPath);
        // A newly created folder is empty, so a first visit always takes the no-photos branch.
        if (!savedPhotoFolder.exists())
            savedPhotoFolder.mkdirs();

        collectPhotos(savedPhotoFolder.listFiles());
        if (photos.size() == 0) {
            Navigator.openSuccess(this, "No Recovery Photos Found", false);
            finish();
        } else {
            RestoredPhotosAdapter adapter = new RestoredPhotosAdapter(this, photos);
            // Three columns match the adapter's thumbnails, which are one third of the screen
            // width.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            binding.recyclerView.setAdapter(adapter);
        }


    }

    @Override
    protected void initListeners() {
    }
}
