/*
 * Resolves the home fragment's views once, in the constructor: a card and a text view named for
 * video recovery, the main logo image, and the two LinearLayouts lvRestoredPhotos and
 * lvScanPhotos. Unlike most activity bindings here, this layout has no toolbar include, so no
 * nested binding is built.
 */
package app.recovery.databinding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Binding of layout/fragment_home: the views that its screen reads, looked up by id.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    public final CardView cvVideoRecovery;
    public final ImageView imMainLogo;
    public final LinearLayout lvRestoredPhotos;
    public final LinearLayout lvScanPhotos;
    public final TextView tvVideoRecovery;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.cvVideoRecovery = root.findViewById(R.id.cv_video_recovery);
        this.imMainLogo = root.findViewById(R.id.im_main_logo);
        this.lvRestoredPhotos = root.findViewById(R.id.lv_restored_photos);
        this.lvScanPhotos = root.findViewById(R.id.lv_scan_photos);
        this.tvVideoRecovery = root.findViewById(R.id.tv_video_recovery);
    }
}
