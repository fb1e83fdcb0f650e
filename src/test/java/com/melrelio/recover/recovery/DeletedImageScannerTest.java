/*
 * Checks the shared image scanner against files that each test writes into Robolectric's external
 * storage. setUp points the app's data directory there so that only those files are scanned.
 * scan() runs one scan the way the scanning screen does and blocks until the callback's onCancel
 * marks it done. It then flattens the scanner's folders into sorted "name=[files]" strings, so the
 * assertions do not depend on the order in which folders are walked. Because the scanner instance
 * outlives each test, tearDown cancels it, clears its results and restores the previous data
 * directory.
 */
package com.melrelio.recover.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Looper;

import com.melrelio.recover.Screens;
import com.melrelio.recover.callback.MessageCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the image scan: the 10 KB floor, the hidden pass and grouping by parent folder name.
 */
@RunWith(RobolectricTestRunner.class)
public class DeletedImageScannerTest {

    private final File root = Environment.getExternalStorageDirectory();
    private File dataDir;
    /**
     * Filled by the scan callback; each test gets a new instance, so it starts empty.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * Starts true and stays true only while every message arrives on the main looper's thread.
     */
    private boolean messagesOnMainThread = true;

    @Before
    public void setUp() {
        // Only the files the test writes are seen.
        dataDir = Screens.setDataDirectory(root);
    }

    @After
    public void tearDown() {
        // setUp kept the directory that setDataDirectory returned, and it is put back here.
        Screens.setDataDirectory(dataDir);
        // Stops a scan left running and makes the next startScan start from empty results.
        DeletedImageScanner.getInstance().setCancelled(true);
        DeletedImageScanner.getInstance().clear();
    }

    @Test
    public void skipsImagesOfTenKilobytesOrLess() throws Exception {
        // 10240 bytes is exactly 10 KB and must be skipped; one byte more must be kept, so the
        // floor is strictly greater-than.
        write("Floor/small.jpg", 10240);
        write("Floor/big.jpg", 10241);

        assertEquals(Arrays.asList("Floor=[big.jpg]"), scan());
    }

    @Test
    public void findsImagesInNoMediaAndHiddenFolders() throws Exception {
        // The .nomedia marker, which normally hides a folder from the media index, must not stop
        // the scan from listing a.jpg.
        write("Private/.nomedia", 0);
        write("Private/a.jpg", 20000);
        write(".hidden/b.png", 20000);

        // The hidden folder's name keeps its leading dot in the group name.
        assertEquals(Arrays.asList(".hidden=[b.png]", "Private=[a.jpg]"), scan());
    }

    @Test
    public void groupsByImmediateParentFolderName() throws Exception {
        write("DCIM/a.jpg", 20000);
        write("DCIM/b.jpg", 20000);
        // c.jpg belongs to Camera, not DCIM, because only the immediate parent folder names the
        // group.
        write("DCIM/Camera/c.jpg", 20000);
        write("Pictures/Saved/d.png", 20000);
        // Two different Saved folders share one name, so their files merge into a single group.
        write("Download/Saved/e.jpeg", 20000);

        assertEquals(Arrays.asList("Camera=[c.jpg]", "DCIM=[a.jpg, b.jpg]",
                "Saved=[d.png, e.jpeg]"), scan());
    }

    @Test
    public void findsImagesWhoseSuffixIsUpperCase() throws Exception {
        write("Camera/IMG_1.JPG", 20000);
        // The suffix check ignores case, so JPG and Png are both found.
        write("Camera/IMG_2.Png", 20000);

        assertEquals(Arrays.asList("Camera=[IMG_1.JPG, IMG_2.Png]"), scan());
    }

    @Test
    public void reportsEachImageFoundOnTheMainThread() throws Exception {
        write("DCIM/a.jpg", 20000);

        scan();
        // Each message carries the found file's name, one per image.
        assertEquals(Arrays.asList("a.jpg"), messages);
        assertTrue(messagesOnMainThread);
    }

    private void write(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // The bytes are all zero; only the size matters to the scanner.
        Files.write(file.toPath(), new byte[size]);
    }

    /**
     * Runs a scan as the scanning screen does and lists the folders found, each as
     * "name=[files]", sorted.
     */
    private List<String> scan() throws Exception {
        DeletedImageScanner scanner = DeletedImageScanner.getInstance();
        // Cancels any scan still running, as tearDown does, before this one starts.
        scanner.setCancelled(true);
        // A one-element array lets the anonymous callback set the flag the waiting lambda reads.
        final boolean[] done = new boolean[1];
        scanner.startScan(new MessageCallback() {
            @Override
            public void onMessage(String message) {
                messagesOnMainThread &= Looper.myLooper() == Looper.getMainLooper();
                messages.add(message);
            }

            @Override
            public void onCancel() {
                // onCancel is taken as the signal that the scan has ended.
                done[0] = true;
            }
        });
        Screens.waitUntil(() -> done[0]);

        List<String> result = new ArrayList<>();
        for (RecoveryFolder folder : scanner.getFolders()) {
            List<String> names = new ArrayList<>();
            for (File file : folder.getFiles()) {
                names.add(file.getName());
            }
            // Names are sorted within each folder and the folder strings are sorted below, so
            // file-system order cannot change the result.
            Collections.sort(names);
            result.add(folder.getName() + "=" + names);
        }
        Collections.sort(result);
        return result;
    }
}
