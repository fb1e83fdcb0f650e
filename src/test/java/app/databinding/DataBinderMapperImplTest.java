/*
 * Tests DataBinderMapperImpl.getDataBinder on the inflated view_title layout. A known layout id
 * yields a ViewTitleBinding whose toolbar is the very Toolbar in the tree, and an unmapped id
 * yields null. For a known id, a root without a tag throws with the message "view must have a
 * tag", and a tag naming another layout throws IllegalArgumentException.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.recovery.databinding.binding.ViewTitleBinding;

import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The binding mapper: unknown layouts give null, known ones need the root tag of their layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * JUnit builds a fresh instance for each test method, so the tag changes below stay inside one
     * test.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    // The application context carries no theme, so the app's theme is applied for the Toolbar.
    private final View root = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.view_title, null);

    @Test
    public void bindsAKnownLayoutWithItsTag() {
        ViewDataBinding binding = mapper.getDataBinder(null, root, R.layout.view_title);

        assertTrue(binding instanceof ViewTitleBinding);
        Toolbar toolbar = ((ViewTitleBinding) binding).toolbar;
        assertNotNull(toolbar);
        assertSame(root.findViewById(R.id.toolbar), toolbar);
    }

    @Test
    public void refusesUnknownLayoutsAndMissingOrWrongTags() {
        // Checked while the root still carries its inflated tag, so the null result comes from the
        // layout id.
        assertNull(mapper.getDataBinder(null, root, R.layout.dialog_rate_app));

        root.setTag(null);
        RuntimeException missing = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, root, R.layout.view_title));
        assertEquals("view must have a tag", missing.getMessage());

        // A tag naming view_image, a different layout, must be rejected even though it has the
        // layout/ prefix.
        root.setTag("layout/view_image_0");
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, root, R.layout.view_title));
    }
}
