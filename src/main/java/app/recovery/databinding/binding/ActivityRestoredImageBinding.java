/*
 * Resolves the restored-image screen's toolbar include and its ImageView once, in the constructor,
 * from the inflated root. The include is wrapped in a ViewTitleBinding, reached as
 * toolbarLayout.toolbar, and must be present because that binding searches inside it.
 */
package app.recovery.databinding.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Binding of layout/activity_restored_image: the views that its screen reads, looked up by id.
 */
public class ActivityRestoredImageBinding extends ViewDataBinding {

    public final ViewTitleBinding toolbarLayout;
    public final ImageView imageView;

    public ActivityRestoredImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.toolbarLayout = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        this.imageView = root.findViewById(R.id.image_view);
    }
}
