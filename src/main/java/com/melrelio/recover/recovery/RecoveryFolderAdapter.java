/*
 * Grid adapter over the scanner's folder list. Each cell shows a photo count and up to four
 * thumbnails, added as ImageCardView children, and a click anywhere on the cell opens that
 * folder's items. The list is taken once in the constructor. Thumbnails added in onBindViewHolder
 * are removed in onViewRecycled, so a reused holder starts empty.
 */
package com.melrelio.recover.recovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.recover.util.Navigator;
import com.melrelio.recover.view.ImageCardView;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.io.File;
import java.util.ArrayList;

public class RecoveryFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read from the scanner once at construction; getItemCount, binding and the click handlers
     * index it by position.
     */
    private ArrayList<RecoveryFolder> folders;
    private Context context;

    public RecoveryFolderAdapter(Context context) {
        this.context = context;
        this.folders = DeletedImageScanner.getInstance().getFolders();
    }

    /**
     * The position is captured at bind time and used to pick the folder passed to
     * openRecoveryItems.
     */
    private void bindItemClick(View view, final int i) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openRecoveryItems(context, folders.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_recovery_folder, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecoveryFolder item = folders.get(i);
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        // Example: a folder with 7 files shows "7 pics" and thumbnails for files 0 to 3.
        holder.countText.setText(item.getFiles().size() + " pics");
        // At most four thumbnails per folder
        for (int j = 0; j < item.getFiles().size() && j <= 3; j++) {
            File info = item.getFiles().get(j);
            ImageCardView imageCardView = new ImageCardView(context);
            imageCardView.setFile(info);
            holder.thumbnailContainer.addView(imageCardView);
        }
        // Three listeners, so a tap on the thumbnails, on the count or elsewhere on the cell opens
        // the same folder.
        bindItemClick(holder.thumbnailContainer, i);
        bindItemClick(holder.countText, i);
        bindItemClick(holder.itemView, i);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        // Needed because binding only adds thumbnail views; without this, a reused holder would
        // also show the previous folder's images.
        viewHolder.thumbnailContainer.removeAllViews();
        super.onViewRecycled(holder);
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout thumbnailContainer;
        TextView countText;

        FolderViewHolder(View view) {
            super(view);
            this.thumbnailContainer = view.findViewById(R.id.lv_image_content);
            this.countText = view.findViewById(R.id.tv_photo_count);
        }
    }
}
