/*
 * Holds the language screen's two buttons, found by id in the constructor; this layout has no
 * toolbar include, which is why LangActivity returns null from getToolbar.
 */
package app.recovery.databinding.binding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

/**
 * Binding of layout/activity_select_lang: the views that its screen reads, looked up by id.
 */
public class ActivitySelectLangBinding extends ViewDataBinding {

    public final Button langEnglish;
    public final Button langRomanian;

    public ActivitySelectLangBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.langEnglish = root.findViewById(R.id.lang_english);
        this.langRomanian = root.findViewById(R.id.lang_romanian);
    }
}
