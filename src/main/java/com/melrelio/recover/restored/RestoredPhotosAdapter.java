/*
 * Binds each file to a square card one third of the screen width wide, matching the three-column
 * grid, and loads its thumbnail with Glide from the file path. Tapping a card opens the
 * single-image screen with that path.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.melrelio.recover.util.FileUtils;
import com.melrelio.recover.util.Logger;
import com.melrelio.recover.util.Navigator;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.io.File;
import java.util.ArrayList;

public class RestoredPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<File> files;
    /**
     * Computed once with integer division, for example a 1080 px wide screen gives 360 px.
     */
    private int thumbSize;

    public RestoredPhotosAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        // The list is kept by reference, so changes made to it by the caller show up only after
        // the adapter is notified.
        this.files = files;
        this.thumbSize = FileUtils.getScreenWidth(context) / 3;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_restored, parent, false);
        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final File file = files.get(position);
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        try {
            RequestBuilder<Drawable> imageRequest = Glide.with(this.context)
                    .load(file.getPath());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_default_pic)
                    .error(R.drawable.ic_default_pic);
            imageRequest.apply(requestOptions);
            imageRequest.into(photoHolder.thumbImage);
        } catch (Exception ex) {
            Logger.log(Log.getStackTraceString(ex));
        }
        // The listener is replaced on every bind, so a recycled holder opens the file now at its
        // position, captured here as a final local.
        photoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openRestoredImage(context, file.getPath());
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        PhotoViewHolder customViewHolder = (PhotoViewHolder) holder;
        // Clearing the drawable keeps a recycled cell from briefly showing its previous picture
        // before the new load finishes.
        customViewHolder.thumbImage.setImageDrawable(null);

        super.onViewRecycled(holder);
    }

    /**
     * An inner, non-static class so it can read the adapter's thumbSize.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        CardView thumbCard;
        ImageView thumbImage;

        PhotoViewHolder(View v) {
            super(v);
            thumbCard = v.findViewById(R.id.cv_image);
            thumbImage = v.findViewById(R.id.im_image);

            // The size is applied once per holder, when it is created, not on each bind.
            ViewGroup.LayoutParams params = thumbCard.getLayoutParams();
            params.width = thumbSize;
            params.height = thumbSize;
            thumbCard.setLayoutParams(params);
        }
    }
}
