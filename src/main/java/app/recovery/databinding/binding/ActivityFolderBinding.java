/*
 * Gives the folder screen's code direct handles to its toolbar include and its RecyclerView, each
 * resolved once when the binding is built from the inflated root.
 */
package app.recovery.databinding.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Binding of layout/activity_folder: the views that its screen reads, looked up by id.
 */
public class ActivityFolderBinding extends ViewDataBinding {

    public final ViewTitleBinding toolbarLayout;
    public final RecyclerView recyclerView;

    public ActivityFolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // ViewTitleBinding calls findViewById on the view it receives, so this layout must contain
        // toolbar_layout.
        this.toolbarLayout = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
