package app.recovery.databinding.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_help_intro: the views that its screen reads, looked up by id.
 */
public class ActivityHelpIntroBinding extends ViewDataBinding {

    public ActivityHelpIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
