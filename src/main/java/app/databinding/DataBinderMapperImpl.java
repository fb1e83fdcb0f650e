/*
 * Maps a layout resource id and its inflated root view to the matching generated binding object. A
 * static SparseIntArray turns each of thirteen layout resource ids into a local code from 1 to 13.
 * The single-view getDataBinder switches on that code, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the binding. Layout ids missing from the table
 * yield null. collectDependencies supplies one further mapper from the base adapters package.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recovery.databinding.binding.ActivityFolderBinding;
import app.recovery.databinding.binding.ActivityHelpIntroBinding;
import app.recovery.databinding.binding.ActivityLauncherBinding;
import app.recovery.databinding.binding.ActivityMainBinding;
import app.recovery.databinding.binding.ActivityRecoveryItemsBinding;
import app.recovery.databinding.binding.ActivityRestoredBinding;
import app.recovery.databinding.binding.ActivityRestoredImageBinding;
import app.recovery.databinding.binding.ActivityScanningBinding;
import app.recovery.databinding.binding.ActivitySelectLangBinding;
import app.recovery.databinding.binding.ActivitySuccessBinding;
import app.recovery.databinding.binding.FragmentHomeBinding;
import app.recovery.databinding.binding.ViewImageBinding;
import app.recovery.databinding.binding.ViewTitleBinding;

import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean "not a layout of this mapper". Each code must be unique and must have exactly one
     * matching case in the switch of getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYFOLDER = 1;

    private static final int LAYOUT_ACTIVITYHELPINTRO = 2;

    private static final int LAYOUT_ACTIVITYLAUNCHER = 3;

    private static final int LAYOUT_ACTIVITYMAIN = 4;

    private static final int LAYOUT_ACTIVITYRECOVERYITEMS = 5;

    private static final int LAYOUT_ACTIVITYRESTORED = 6;

    private static final int LAYOUT_ACTIVITYRESTOREDIMAGE = 7;

    private static final int LAYOUT_ACTIVITYSCANNING = 8;

    private static final int LAYOUT_ACTIVITYSELECTLANG = 9;

    private static final int LAYOUT_ACTIVITYSUCCESS = 10;

    private static final int LAYOUT_FRAGMENTHOME = 11;

    private static final int LAYOUT_VIEWIMAGE = 12;

    private static final int LAYOUT_VIEWTITLE = 13;

    /**
     * The initial capacity of 13 equals the number of layouts registered in the static block. The
     * array still grows if more entries are put.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(13);

    /**
     * Runs once during class initialization, which Java completes before any getDataBinder call
     * can read LAYOUT_IDS, so lookups never see a partly filled table.
     */
    static
    {
        LAYOUT_IDS.put(R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
        LAYOUT_IDS.put(R.layout.activity_help_intro, LAYOUT_ACTIVITYHELPINTRO);
        LAYOUT_IDS.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        LAYOUT_IDS.put(R.layout.activity_recovery_items, LAYOUT_ACTIVITYRECOVERYITEMS);
        LAYOUT_IDS.put(R.layout.activity_restored, LAYOUT_ACTIVITYRESTORED);
        LAYOUT_IDS.put(R.layout.activity_restored_image, LAYOUT_ACTIVITYRESTOREDIMAGE);
        LAYOUT_IDS.put(R.layout.activity_scanning, LAYOUT_ACTIVITYSCANNING);
        LAYOUT_IDS.put(R.layout.activity_select_lang, LAYOUT_ACTIVITYSELECTLANG);
        LAYOUT_IDS.put(R.layout.activity_success, LAYOUT_ACTIVITYSUCCESS);
        LAYOUT_IDS.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        LAYOUT_IDS.put(R.layout.view_image, LAYOUT_VIEWIMAGE);
        LAYOUT_IDS.put(R.layout.view_title, LAYOUT_VIEWTITLE);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
    {
        // An id not put in the static block returns the default 0, for example a layout this table
        // does not list. That skips the switch and falls through to return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0)
        {
            // The layout id here is one this mapper owns, so a view without a tag is treated as an
            // error and throws rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the string for its layout's single variant, suffix
            // _0. Any other tag throws IllegalArgumentException naming the received tag, for
            // example a root view from activity_main passed together with the id of
            // activity_folder.
            switch(localizedLayoutId)
            {
                case  LAYOUT_ACTIVITYFOLDER:
                {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the comparison instead of throwing ClassCastException.
                    if ("layout/activity_folder_0".equals(tag)) {
                        return new ActivityFolderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHELPINTRO:
                {
                    if ("layout/activity_help_intro_0".equals(tag)) {
                        return new ActivityHelpIntroBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help_intro is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER:
                {
                    if ("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN:
                {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECOVERYITEMS:
                {
                    if ("layout/activity_recovery_items_0".equals(tag)) {
                        return new ActivityRecoveryItemsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recovery_items is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESTORED:
                {
                    if ("layout/activity_restored_0".equals(tag)) {
                        return new ActivityRestoredBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_restored is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESTOREDIMAGE:
                {
                    if ("layout/activity_restored_image_0".equals(tag)) {
                        return new ActivityRestoredImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_restored_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCANNING:
                {
                    if ("layout/activity_scanning_0".equals(tag)) {
                        return new ActivityScanningBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scanning is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTLANG:
                {
                    if ("layout/activity_select_lang_0".equals(tag)) {
                        return new ActivitySelectLangBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_lang is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUCCESS:
                {
                    if ("layout/activity_success_0".equals(tag)) {
                        return new ActivitySuccessBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_success is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME:
                {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWIMAGE:
                {
                    if ("layout/view_image_0".equals(tag)) {
                        return new ViewImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWTITLE:
                {
                    if ("layout/view_title_0".equals(tag)) {
                        return new ViewTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from LAYOUT_IDS, because every code from 1 to 13
        // either returns or throws inside the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId)
    {
        // A null or empty array returns null before the lookup, which guarantees that views[0]
        // exists below.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout this overload only checks that the first view has a tag and then
        // returns null. It constructs no binding for any of the thirteen layouts. Unknown ids also
        // return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0)
        {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single mapper added. The list hands the base adapters mapper to the
        // caller alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

}
