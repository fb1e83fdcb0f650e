/*
 * Resolves the success screen's FrameLayout adContainer, its two result text views and its toolbar
 * include once, in the constructor. The toolbar include is wrapped in a ViewTitleBinding that
 * finds the Toolbar inside it.
 */
package app.recovery.databinding.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Binding of layout/activity_success: the views that its screen reads, looked up by id.
 */
public class ActivitySuccessBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final TextView resultHeader;
    public final TextView resultText;
    public final ViewTitleBinding toolbarLayout;

    public ActivitySuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.resultHeader = root.findViewById(R.id.result_header);
        this.resultText = root.findViewById(R.id.result_text);
        this.toolbarLayout = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
    }
}
