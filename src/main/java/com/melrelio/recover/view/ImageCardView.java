/*
 * A card that shows one image file, loaded with Glide into an image view inflated from its own
 * layout. The constructors inflate nothing. The first setFile inflates the layout into the card,
 * and every call starts a load for the given file.
 */
package com.melrelio.recover.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.recovery.databinding.binding.ViewImageBinding;

import com.melrelio.recover.util.Logger;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.io.File;

public class ImageCardView extends CardView {

    /**
     * 加载展示的图片
     */
    private File file;

    /**
     * Null until the first setFile; loadImage creates it lazily.
     */
    private ViewImageBinding binding;

    public ImageCardView(Context context) {
        this(context, null);
    }

    public ImageCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void loadImage() {
        // The layout is inflated and attached once; a later setFile loads into the same image.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_image, this, true);
        }

        try {
            // A null file throws here and is caught below, where only the stack trace is logged.
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                    .load(file.getPath());
            // The same drawable is shown while the image loads and when the load fails, for
            // example for an unreadable file.
            requestBuilder.apply(new RequestOptions()
                    .placeholder(R.drawable.ic_default_pic)
                    .error(R.drawable.ic_default_pic)
            );
            requestBuilder.into(binding.imageView);
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }
    }

    public void setFile(File file) {
        this.file = file;

        loadImage();
    }
}
