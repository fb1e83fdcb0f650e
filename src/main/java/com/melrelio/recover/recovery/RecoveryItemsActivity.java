/*
 * Shows one folder's files, received as a serialized extra under "info", in a two-column grid of
 * checkable cells. The adapter owns the selection list. Each checkbox change calls onConfirm,
 * which recounts the checked files that still exist and their total size for the summary line. The
 * recovery button hands the selection to FileUtils.restoreFiles when at least one file is checked.
 * onRestoreFinished clears the selection and resets the summary.
 */
package com.melrelio.recover.recovery;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.recovery.databinding.binding.ActivityRecoveryItemsBinding;

import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.callback.ActionCallback;
import com.melrelio.recover.util.FileUtils;
import com.melrelio.recover.util.Navigator;
import com.melrelio.recover.util.Toaster;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.io.File;

public class RecoveryItemsActivity extends BaseActivity<ActivityRecoveryItemsBinding> implements ActionCallback {

    private RecoveryItemsAdapter itemsAdapter;
    private RecoveryFolder folder;

    /**
     * Returns true when none of the folder's files is in the adapter's selection; the loop keeps
     * scanning after a match.
     */
    private boolean allUnchecked() {
        boolean isAllUnchecked = true;
        for (File file : folder.getFiles()) {
            if (itemsAdapter.getSelectedFiles().contains(file)) {
                isAllUnchecked = false;
            }
        }
        return isAllUnchecked;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recovery_items;
    }

    @Override
    protected void initViews() {
        folder = (RecoveryFolder) getIntent().getSerializableExtra("info");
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
        // An empty folder sends the user to the success screen with a no-photos message and closes
        // before the adapter is created.
        if (folder.getFiles().size() == 0) {
            Navigator.openSuccess(this, "No Recovery Photos Found", false);
            finish();
            return;
        }
        itemsAdapter = new RecoveryItemsAdapter(this, folder, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(itemsAdapter);
        // Shows a zero count before anything is checked.
        updateSelectionSummary();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onConfirm() {
        updateSelectionSummary();
    }

    public void updateSelectionSummary() {
        // Example: two checked files of 1000 and 3000 bytes, where the 1000-byte one was deleted
        // from disk, give count 1 and size 3000, formatted by formatFileSize.
        if (folder.getFiles().size() > 0) {
            int count = 0;
            long size = 0;
            for (File info : folder.getFiles()) {
                if (itemsAdapter.getSelectedFiles().contains(info)) {
                    if (info.exists()) {
                        count++;
                        size += info.length();
                    }
                }
            }
            binding.tvSelectedInfo.setText("(" + count + " File(s), " + FileUtils.formatFileSize(size) + " size)");
        }
    }

    /**
     * Clearing the adapter's selection rebinds every cell unchecked; the recount then shows zero
     * files.
     */
    public void onRestoreFinished() {
        itemsAdapter.clearSelection();
        updateSelectionSummary();
    }

    public void onRecoveryClick(View view) {
        // Stops before the restore call and shows a short toast when nothing is selected.
        if (allUnchecked()) {
            Toaster.showShortText("Cannot delete, all items are unchecked");
            return;
        }
        recoverSelected();
    }

    public void recoverSelected()
    {
        // Passes the adapter's live selection list, not a copy.
        FileUtils.restoreFiles(this, itemsAdapter.getSelectedFiles());
    }
}
