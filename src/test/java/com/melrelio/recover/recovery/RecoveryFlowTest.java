/*
 * Exercises the recovery screens end to end against files written into Robolectric's external
 * storage. The scan results live in the shared scanner, so setup clears them and points the data
 * directory at that storage. scan() builds the scanning screen, which starts the scan itself, and
 * waits until its result layout shows. The folder screen then reads the scanner's folders, and the
 * items screen receives one folder as an intent extra. The items screen copies checked files into
 * the app's folder under external files and then opens the result screen with a message.
 */
package com.melrelio.recover.recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelio.recover.Screens;
import com.melrelio.recover.scan.ScanningActivity;
import com.melrelio.recover.success.SuccessActivity;
import com.melrelio.recover.util.AppConstants;
import com.melrelio.recover.view.ImageCardView;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Scan, folders and items as a user drives them: the scan finds the test's images, the folders
 * show them grouped, and recover copies the checked ones into the app's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryFlowTest {

    private final File storage = Environment.getExternalStorageDirectory();
    private File dataDir;

    @Before
    public void scanOnlyTheTestStorage() {
        dataDir = Screens.setDataDirectory(storage);
        // Clears results from any earlier scan so counts and folders come from this test's files
        // alone.
        DeletedImageScanner.getInstance().clear();
    }

    @After
    public void restoreDataDirectory() {
        Screens.setDataDirectory(dataDir);
    }

    private ScanningActivity scan() throws Exception {
        final ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        final View result = scanning.findViewById(R.id.result_layout);
        // The result layout becoming visible is taken as the end of the scan.
        Screens.waitUntil(() -> result.getVisibility() == View.VISIBLE);
        return scanning;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View cell(RecyclerView list, int position) {
        // A RecyclerView creates no item views until it is measured and laid out; without this the
        // view holder lookup finds nothing.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void scanCountsTheImagesAndShowPhotosOpensTheFolders() throws Exception {
        Screens.writeFile(new File(storage, "DCIM"), "a.jpg", 20000);
        Screens.writeFile(new File(storage, "DCIM"), "b.png", 20000);
        Screens.writeFile(new File(storage, "Camera"), "c.jpeg", 20000);
        // At 100 bytes this file is under the scanner's size floor, so the count is 3, not 4.
        Screens.writeFile(new File(storage, "Camera"), "small.jpg", 100);

        ScanningActivity scanning = scan();
        assertEquals("3", text(scanning, R.id.count_text));
        assertEquals(scanning.getString(R.string.scanning_completed), text(scanning, R.id.status_text));

        Screens.clickText(scanning, R.string.show_photos);
        Intent folders = shadowOf(scanning).getNextStartedActivity();
        assertEquals(RecoveryFolderActivity.class.getName(), folders.getComponent().getClassName());

        scanning.findViewById(R.id.app_ad_text).performClick();
        // The ad text is a store action, and no store resolver is registered in this test.
        assertEquals(scanning.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backCancelsTheScanSoTheNextOneStartsAfresh() throws Exception {
        Screens.writeFile(new File(storage, "DCIM"), "a.jpg", 20000);
        // Back must cancel the scan and drop its results. The second scan then counts a.jpg and
        // b.jpg once each, giving 2.
        scan().onBackPressed();
        Screens.writeFile(new File(storage, "DCIM"), "b.jpg", 20000);

        assertEquals("2", text(scan(), R.id.count_text));
    }

    @Test
    public void foldersShowTheirPicturesAndOpenTheirItems() throws Exception {
        Screens.writeFile(new File(storage, "DCIM"), "a.jpg", 20000);
        Screens.writeFile(new File(storage, "DCIM"), "b.jpg", 20000);
        Screens.writeFile(new File(storage, "Camera"), "c.jpg", 20000);
        scan();

        RecoveryFolderActivity folders = Robolectric.buildActivity(RecoveryFolderActivity.class).setup().get();
        RecyclerView grid = folders.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        View dcim = null;
        // Folder order is not fixed, so the DCIM cell is found by its "2 pics" label instead of by
        // its position.
        for (int i = 0; i < 2; i++) {
            View cell = cell(grid, i);
            if ("2 pics".equals(((TextView) cell.findViewById(R.id.tv_photo_count)).getText().toString())) {
                dcim = cell;
            }
        }
        // The preview holds one child per image in the folder.
        assertEquals(2, ((android.view.ViewGroup) dcim.findViewById(R.id.lv_image_content)).getChildCount());

        dcim.performClick();
        Intent items = shadowOf(folders).getNextStartedActivity();
        // The tapped folder travels to the items screen as a Serializable extra under "info".
        assertEquals("DCIM", ((RecoveryFolder) items.getSerializableExtra("info")).getName());
    }

    @Test
    public void anImageCardGivenAnotherFileKeepsOneImage() throws Exception {
        ImageCardView card = new ImageCardView(RuntimeEnvironment.getApplication());
        card.setFile(Screens.writeFile(new File(storage, "DCIM"), "a.jpg", 20000));
        card.setFile(Screens.writeFile(new File(storage, "DCIM"), "b.jpg", 20000));
        // A second setFile must replace the image, not add another view.
        assertEquals(1, card.getChildCount());
    }

    @Test
    public void noFoldersShowsTheResultScreen() throws Exception {
        // No scan runs here, and setup cleared the results, so the folder screen has nothing to
        // show.
        RecoveryFolderActivity folders = Robolectric.buildActivity(RecoveryFolderActivity.class).setup().get();
        Intent result = shadowOf(folders).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("No Recovery Photos Found", result.getStringExtra("info"));
        // The folder screen sends the user on to the result screen and closes itself.
        assertTrue(folders.isFinishing());
    }

    @Test
    public void recoverCopiesTheCheckedFilesAndClearsTheSelection() throws Exception {
        File dir = new File(storage, "DCIM");
        File a = Screens.writeFile(dir, "a.jpg", 2048);
        // Sizes are picked so that checking a and b selects 2048 + 1024 = 3072 bytes, which is 3
        // KB.
        File b = Screens.writeFile(dir, "b.jpg", 1024);
        File c = Screens.writeFile(dir, "c.jpg", 1024);
        ArrayList<File> files = new ArrayList<>(Arrays.asList(a, b, c));
        Intent open = new Intent().putExtra("info", new RecoveryFolder("DCIM", files));
        final RecoveryItemsActivity items = Robolectric.buildActivity(RecoveryItemsActivity.class, open).setup().get();
        RecyclerView grid = items.findViewById(R.id.recycler_view);

        Screens.clickText(items, R.string.recover);
        // With nothing checked, recover only shows this toast.
        assertEquals("Cannot delete, all items are unchecked", ShadowToast.getTextOfLatestToast());

        // Each tap toggles an item's check; here the first two are checked.
        cell(grid, 0).performClick();
        cell(grid, 1).performClick();
        assertEquals("(2 File(s), 3 KB size)", text(items, R.id.tv_selected_info));

        Screens.clickText(items, R.string.recover);
        // The recovery result is read only once an activity has started; peek leaves that intent
        // in place for the line below.
        Screens.waitUntil(() -> shadowOf(items).peekNextStartedActivity() != null);
        Intent result = shadowOf(items).getNextStartedActivity();
        File appFolder = new File(items.getExternalFilesDir(null), AppConstants.folderPath);
        assertEquals(SuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2\nFile Restored to\n" + appFolder.getPath() + "/",
                result.getStringExtra("info"));
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(appFolder, "a.jpg").toPath()));
        assertTrue(new File(appFolder, "b.jpg").exists());
        // Only the two checked files were copied; c.jpg was not.
        assertEquals(2, appFolder.list().length);
        // The selection is reset after recovery, and a zero size is shown in bytes.
        assertEquals("(0 File(s), 0 Byte(s) size)", text(items, R.id.tv_selected_info));
    }

    @Test
    public void recoverCountsOnlyTheFilesInTheAppFolderAndKeepsThoseAlreadyThere() throws Exception {
        File appFolder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), AppConstants.folderPath);
        File restored = Screens.writeFile(appFolder, "a.jpg", 20000);
        // The existing copy gets distinct contents, so an overwrite by the recovery would show
        // below.
        Files.write(restored.toPath(), new byte[] {1, 2, 3});
        File gone = Screens.writeFile(new File(storage, "DCIM"), "gone.jpg", 20000);
        ArrayList<File> files = new ArrayList<>(Arrays.asList(restored, gone));
        Intent open = new Intent().putExtra("info", new RecoveryFolder("DeletedImageRecovery", files));
        final RecoveryItemsActivity items = Robolectric.buildActivity(RecoveryItemsActivity.class, open).setup().get();
        RecyclerView grid = items.findViewById(R.id.recycler_view);
        cell(grid, 0).performClick();
        cell(grid, 1).performClick();
        // Deleted after being checked, so its copy cannot succeed.
        gone.delete();

        Screens.clickText(items, R.string.recover);
        Screens.waitUntil(() -> shadowOf(items).peekNextStartedActivity() != null);
        assertEquals("1\nFile Restored to\n" + appFolder.getPath() + "/",
                shadowOf(items).getNextStartedActivity().getStringExtra("info"));
        // The file already in the app folder keeps its contents.
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(restored.toPath()));
    }
}
