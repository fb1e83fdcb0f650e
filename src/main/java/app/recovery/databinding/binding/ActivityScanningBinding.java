/*
 * Resolves the scanning screen's views once, in the constructor: three text views, the two
 * LinearLayouts scanningLayout and resultLayout, and the toolbar include wrapped in a
 * ViewTitleBinding. The screen updates these fields directly; an id missing from the layout leaves
 * a plain field null, while a missing toolbar_layout would reach ViewTitleBinding as null.
 */
package app.recovery.databinding.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Binding of layout/activity_scanning: the views that its screen reads, looked up by id.
 */
public class ActivityScanningBinding extends ViewDataBinding {

    public final TextView appAdText;
    public final TextView countText;
    public final LinearLayout resultLayout;
    public final LinearLayout scanningLayout;
    public final TextView statusText;
    public final ViewTitleBinding toolbarLayout;

    public ActivityScanningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.appAdText = root.findViewById(R.id.app_ad_text);
        this.countText = root.findViewById(R.id.count_text);
        this.resultLayout = root.findViewById(R.id.result_layout);
        this.scanningLayout = root.findViewById(R.id.scanning_layout);
        this.statusText = root.findViewById(R.id.status_text);
        this.toolbarLayout = new ViewTitleBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
    }
}
