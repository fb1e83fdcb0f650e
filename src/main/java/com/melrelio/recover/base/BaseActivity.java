/*
 * A generic base activity for data-binding screens. onCreate applies the chosen locale, locks the
 * screen to portrait, and binds the subclass layout. It then calls the subclass hooks in a fixed
 * order: initViews, toolbar setup, initData, then initListeners. The toolbar's up arrow maps to
 * back navigation. showLoading and dismissLoading share one LoadingDialog field, so a screen has
 * at most one dialog at a time.
 */
package com.melrelio.recover.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.melrelio.recover.util.Logger;
import com.melrelio.recover.ads.AdManager;
import com.melrelio.recover.view.LoadingDialog;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.util.Locale;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Set by DataBindingUtil in onCreate; stays null when getLayoutId returns -1.
     */
    protected T binding;
    /**
     * Created lazily by showLoading and reset to null by dismissLoading, so the next showLoading
     * builds a fresh dialog.
     */
    protected LoadingDialog loadingDialog = null;

    protected abstract int getLayoutId();

    protected abstract Toolbar getToolbar();

    protected abstract void initViews();

    protected abstract String getToolbarTitle();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the inflated layout and the toolbar title resolve their
        // strings in the chosen language.
        updateLocale();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final int layoutId = getLayoutId();
        // A layout id of -1 skips binding and every init hook, leaving binding null for the rest
        // of the activity.
        if (layoutId != -1) {
            binding = DataBindingUtil.setContentView(this, layoutId);
            initViews();
            // Toolbar setup follows initViews so that getToolbar can return a view taken from the
            // already-created binding.
            setupToolbar();
            initData(savedInstanceState);
            initListeners();
        }
    }

    /**
     * Does nothing when getToolbar returns null. A null or empty title falls back to the app_name
     * string.
     */
    private void setupToolbar() {
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            String toolbarTitle = getToolbarTitle();
            if (!TextUtils.isEmpty(toolbarTitle)) {
                toolbar.setTitle(toolbarTitle);
            } else {
                toolbar.setTitle(R.string.app_name);
            }
            setSupportActionBar(toolbar);
            // setSupportActionBar has just installed the toolbar, so getSupportActionBar is not
            // null here. Enabling the up arrow makes it report android.R.id.home, which
            // onOptionsItemSelected handles.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home id comes from the up arrow enabled in setupToolbar and is treated as a back
        // press.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Default handler that consumes no toolbar menu item; subclasses override it to handle
        // their own items.
        return false;
    }

    private void updateLocale() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // A non-empty language code chosen in LangActivity is used; otherwise the device's default
        // language is used.
        configuration.locale = !TextUtils.isEmpty(AdManager.getInstance().getLanguageCode())
                ? new Locale(AdManager.getInstance().getLanguageCode())
                : new Locale(Locale.getDefault().getLanguage());
        resources.updateConfiguration(configuration, null);
        resources.flushLayoutCache();
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public void dismissLoading() {
        try {
            // A finishing activity is skipped entirely, and loadingDialog keeps its reference in
            // that case.
            if (isFinishing()) {
                return;
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Clearing the field makes the next showLoading create a new dialog instead of
                // reusing the dismissed one.
                loadingDialog = null;
            }
        } catch (Exception e) {
            // Any failure while dismissing is only passed to Logger and is not rethrown to the
            // caller.
            Logger.log(Log.getStackTraceString(e));
        }
    }

    /**
     * Reuses an existing dialog if there is one, so repeated calls show the same instance.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }
}
