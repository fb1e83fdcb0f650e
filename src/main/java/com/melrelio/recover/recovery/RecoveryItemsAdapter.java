/*
 * Grid adapter for one folder's files: each cell shows a Glide thumbnail, the file size, the
 * extension and a checkbox. Checked files are kept in selectedFiles, which the activity reads
 * through getSelectedFiles, and each checkbox change is reported to the ActionCallback so the
 * summary is recomputed. Each view holder sizes its image from the screen width so two cells fit
 * per row. Recycling resets a cell's text, image and listener; clearSelection empties the list and
 * rebinds every cell.
 */
package com.melrelio.recover.recovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.melrelio.recover.callback.ActionCallback;
import com.melrelio.recover.util.FileUtils;
import com.melrelio.recover.util.Logger;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.io.File;
import java.util.ArrayList;

public class RecoveryItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private RecoveryFolder folder;
    /**
     * Holds File objects taken from the folder's list; contains and remove rely on File.equals,
     * which compares path names.
     */
    private ArrayList<File> selectedFiles;
    private int thumbSize;
    private ActionCallback listener;

    public RecoveryItemsAdapter(Context context, RecoveryFolder folder, ActionCallback actionCallback) {
        this.context = context;
        this.listener = actionCallback;
        this.folder = folder;
        selectedFiles = new ArrayList<>();
        // Example: a 1080 px screen width and dpToPx returning 60 give (1080 - 60) / 2 = 510 px
        // per side; integer division drops an odd pixel.
        thumbSize = (FileUtils.getScreenWidth(context) - FileUtils.dpToPx(context, 20.0F)) / 2;
    }

    @Override
    public int getItemCount() {
        return folder.getFiles().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_recovery_items, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final File info = folder.getFiles().get(position);
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.sizeText.setText(FileUtils.formatFileSize(info.length()));
        // lastIndexOf gives -1 when there is no dot, so the whole name is shown; "photo.jpg" shows
        // "jpg".
        viewHolder.typeText.setText(info.getName().substring(info.getName().lastIndexOf(".") + 1));
        // Restores the checked state from selectedFiles, because holders are reused across
        // positions.
        if (selectedFiles.contains(info)) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        try {
            // The placeholder shows while loading and also replaces a file that fails to decode;
            // an exception while building the request is logged and the cell keeps its text.
            RequestBuilder<Drawable> imageRequest = Glide.with(context)
                    .load(info.getPath());
            imageRequest.apply(new RequestOptions().placeholder(R.drawable.ic_default_pic)
                    .error(R.drawable.ic_default_pic));
            imageRequest.into(viewHolder.imageView);
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no listener, check changes are not recorded in selectedFiles at all.
                if (listener != null) {
                    if (isChecked) {
                        // Adds or removes this cell's file, then lets the activity recompute the
                        // summary.
                        selectedFiles.add(info);
                    } else {
                        selectedFiles.remove(info);
                    }
                    listener.onConfirm();
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the cell toggles the checkbox as a click would, which fires
                // the listener above.
                viewHolder.checkBox.performClick();
            }
        });
    }

    /**
     * Returns the live list, so the activity sees changes immediately and restoreFiles receives
     * the same object.
     */
    public ArrayList<File> getSelectedFiles() {
        return selectedFiles;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.typeText.setText("");
            viewHolder.sizeText.setText("");
            viewHolder.imageView.setImageDrawable(null);
            // The listener is removed before unchecking, so the reset neither drops the file from
            // selectedFiles nor calls onConfirm.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(false);
        }
        super.onViewRecycled(holder);
    }

    public void clearSelection() {
        selectedFiles.clear();
        // Rebinding every visible cell unchecks them, because selectedFiles is now empty.
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView sizeText;
        TextView typeText;
        ImageView imageView;
        AppCompatCheckBox checkBox;

        ItemViewHolder(View view) {
            super(view);
            this.sizeText = view.findViewById(R.id.size);
            this.typeText = view.findViewById(R.id.tv_type);
            this.imageView = view.findViewById(R.id.im_image);
            // Reuses the inflated layout params and overwrites them to a square of thumbSize; the
            // constructor has already set thumbSize before any holder is created.
            ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
            params.width = thumbSize;
            params.height = thumbSize;
            this.imageView.setLayoutParams(params);
            this.checkBox = view.findViewById(R.id.checked);
        }
    }
}
