package com.melrelio.recover.restored;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import c.a.a.c_2;
import c.a.a.i;
import c.a.a.r.e;

import com.melrelio.recover.util.FileUtils;
import com.melrelio.recover.util.Logger;
import com.melrelio.recover.util.Navigator;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter for restored images; each cell is a square one third of the screen width.
 */
public class RestoredPhotosAdapter extends RecyclerView.g<RecyclerView.d0> {
    private Context context;
    private ArrayList<File> files;
    private int thumbSize;

    public RestoredPhotosAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
        // Example: a 1080 px wide screen gives 360 px cells; integer division drops any remainder.
        this.thumbSize = FileUtils.getScreenWidth(context) / 3;
    }

    @Override
    public int a() {
        return files.size();
    }

    @Override
    public RecyclerView.d0 b(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_restored, parent, false);
        return new PhotoViewHolder(v);
    }

    @Override
    public void b(RecyclerView.d0 holder, int position) {
        // The listener captures this file, so each click opens the image bound to that position at
        // bind time.
        final File file = files.get(position);
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        try {
            i<Drawable> imageRequest = c_2.e(this.context)
                    .a(file.getPath());
            e requestOptions = new e()
                    .b(R.drawable.ic_default_pic)
                    .a(R.drawable.ic_default_pic);
            imageRequest.a(requestOptions);
            imageRequest.a(photoHolder.thumbImage);
        } catch (Exception ex) {
            Logger.log(Log.getStackTraceString(ex));
        }
        photoHolder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openRestoredImage(context, file.getPath());
            }
        });
    }

    @Override
    public void d(RecyclerView.d0 holder) {
        // Clearing the drawable on recycle keeps a reused cell from briefly showing the previous
        // image.
        PhotoViewHolder customViewHolder = (PhotoViewHolder) holder;
        customViewHolder.thumbImage.setImageDrawable(null);

        super.d(holder);
    }

    class PhotoViewHolder extends RecyclerView.d0 {

        CardView thumbCard;
        ImageView thumbImage;

        PhotoViewHolder(View v) {
            super(v);
            thumbCard = v.findViewById(R.id.cv_image);
            thumbImage = v.findViewById(R.id.im_image);

            // Size is fixed once per holder at creation, so it does not follow later screen-width
            // changes such as rotation.
            ViewGroup.LayoutParams params = thumbCard.getLayoutParams();
            params.width = thumbSize;
            params.height = thumbSize;
            thumbCard.setLayoutParams(params);
        }
    }
}
