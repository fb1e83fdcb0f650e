package app.recovery.databinding.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Binding of layout/view_image: the views that its screen reads, looked up by id.
 */
public class ViewImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ViewImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageView = root.findViewById(R.id.image_view);
    }
}
