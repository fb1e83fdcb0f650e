/*
 * Tests the restored-photos screens against files written into the app's folder under external
 * files. The list screen shows only image files, and a tap opens the single-image screen with the
 * image's path as an extra. The test builds that screen from the very intent it captured. With
 * nothing in the folder, the list screen opens the result screen instead.
 */
package com.melrelio.recover.restored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.recover.Screens;
import com.melrelio.recover.success.SuccessActivity;
import com.melrelio.recover.util.AppConstants;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Restored photos: a grid of the images in the app's folder, a tap shows one full size, and an
 * empty folder shows the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoredActivityTest {

    @Test
    public void gridShowsTheAppFolderImagesAndATapOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getExternalFilesDir(null), AppConstants.folderPath);
        File photo = Screens.writeFile(folder, "a.jpg", 2000);
        Screens.writeFile(folder, "b.png", 2000);
        // This is not an image name, so the grid is expected to show 2 items, not 3.
        Screens.writeFile(folder, "notes.txt", 2000);

        RestoredActivity restored = Robolectric.buildActivity(RestoredActivity.class).setup().get();
        RecyclerView grid = restored.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Laying out the grid creates its item views so a cell can be tapped.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(restored).getNextStartedActivity();
        assertEquals(RestoredImageActivity.class.getName(), open.getComponent().getClassName());
        // Which image sits at position 0 is not fixed, so only the folder prefix of the path is
        // checked.
        assertTrue(open.getStringExtra("path").startsWith(folder.getPath()));

        RestoredImageActivity image = Robolectric.buildActivity(RestoredImageActivity.class, open).setup().get();
        assertTrue(image.findViewById(R.id.image_view).isShown());
    }

    @Test
    public void emptyFolderShowsTheResultScreen() {
        // Nothing is written to the app folder in this test, so the list has no images.
        RestoredActivity restored = Robolectric.buildActivity(RestoredActivity.class).setup().get();
        Intent result = shadowOf(restored).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("No Recovery Photos Found", result.getStringExtra("info"));
    }
}
