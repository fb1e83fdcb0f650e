/*
 * Shows one image, whose file path comes from the launching intent's "path" extra, loaded by Glide
 * with a default picture as placeholder and on error.
 */
package com.melrelio.recover.restored;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import app.recovery.databinding.binding.ActivityRestoredImageBinding;

import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.util.Logger;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

public class RestoredImageActivity extends BaseActivity<ActivityRestoredImageBinding> {

    private String imagePath;

    private void showImage() {
        loadImage();
    }

    private void loadImage() {
        // Failures while building the request are logged rather than thrown, and the view keeps
        // whatever it showed.
        try {
            RequestBuilder<Drawable> imageRequest = Glide.with(this)
                    .load(imagePath);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_pic)
                    .error(R.drawable.ic_default_pic);
            imageRequest.apply(requestOptions);
            imageRequest.into(binding.imageView);
        } catch (Exception ex) {
            Logger.log(Log.getStackTraceString(ex));
        }
    }

    @Override
    protected void initViews() {
        // loadImage reads this field, so the extra must be read before showImage runs; a missing
        // extra leaves it null.
        imagePath = getIntent().getStringExtra("path");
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
        return R.layout.activity_restored_image;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showImage();

    }

    @Override
    protected void initListeners() {
    }
}
