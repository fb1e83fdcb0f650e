package app.recovery.databinding.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_launcher: the views that its screen reads, looked up by id.
 */
public class ActivityLauncherBinding extends ViewDataBinding {

    public ActivityLauncherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
