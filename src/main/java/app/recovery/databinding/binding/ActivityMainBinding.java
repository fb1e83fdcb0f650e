/*
 * Resolves the main screen's drawer, navigation view, tab strip, toolbar include and view pager
 * from the inflated root, once, into final fields, so the screen reads fields instead of searching
 * the tree again. An id absent from the layout leaves its plain field null, since findViewById
 * returns null for it.
 */
package app.recovery.databinding.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Binding of layout/activity_main: the views that its screen reads, looked up by id.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final TabLayout tabLayout;
    public final ViewTitleBinding toolbarLayout;
    public final ViewPager viewPager;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.drawerLayout = root.findViewById(R.id.drawer_layout);
        this.navView = root.findViewById(R.id.nav_view);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        // The include gets its own binding, which looks up the Toolbar inside it, so that view
        // must be present here.
        this.toolbarLayout = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        this.viewPager = root.findViewById(R.id.view_pager);
    }
}
