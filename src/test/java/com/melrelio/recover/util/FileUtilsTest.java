/*
 * Tests the static helpers in FileUtils: size formatting at unit boundaries, the argument checks
 * and results of copyFile, and the image-name test. Files for copyFile come from a TemporaryFolder
 * rule, so each test gets a new directory that is removed afterwards.
 */
package com.melrelio.recover.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of FileUtils: size units, what copyFile refuses and what it writes, and the image-name check.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formatFileSizeSwitchesUnitAtEachPowerOf1024() {
        assertEquals("1,023 Byte(s)", FileUtils.formatFileSize(1023));
        // Each unit starts at the next power of 1024: 2^10 is 1 KB, 2^20 is 1 MB, 2^30 is 1 GB and
        // 2^40 is 1 TB.
        assertEquals("1 KB", FileUtils.formatFileSize(1024));
        // 1536 / 1024 = 1.5, so one decimal digit is kept.
        assertEquals("1.5 KB", FileUtils.formatFileSize(1536));
        // One byte below each boundary stays in the lower unit; only the unit is checked, since
        // the rounded digits there are not pinned down.
        assertTrue(FileUtils.formatFileSize(1048575).endsWith(" KB"));
        assertEquals("1 MB", FileUtils.formatFileSize(1048576));
        assertTrue(FileUtils.formatFileSize(1073741823).endsWith(" MB"));
        assertEquals("1 GB", FileUtils.formatFileSize(1073741824));
        assertTrue(FileUtils.formatFileSize(1099511627775L).endsWith(" GB"));
        assertEquals("1 TB", FileUtils.formatFileSize(1099511627776L));
    }

    @Test
    public void copyFileRefusesDirectoriesUnreadableSourceAndExistingTarget() throws Exception {
        File dir = tmp.newFolder("dir");
        File source = tmp.newFile("source.jpg");
        File target = new File(tmp.getRoot(), "target.jpg");
        // A missing source is unreadable even for root, who may read any existing file.
        File missing = new File(tmp.getRoot(), "missing.jpg");
        // A directory is refused as source or as target, and so is a source that does not exist,
        // each with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> FileUtils.copyFile(dir, target, true));
        assertThrows(IllegalArgumentException.class, () -> FileUtils.copyFile(source, dir, true));
        assertThrows(IllegalArgumentException.class, () -> FileUtils.copyFile(missing, target, true));
        // A refused copy leaves no target behind.
        assertFalse(target.exists());

        File existing = tmp.newFile("existing.jpg");
        Files.write(existing.toPath(), new byte[] {1, 2, 3});
        Files.write(source.toPath(), new byte[] {9});
        // Without override, an existing target is refused with IllegalStateException and keeps its
        // old bytes.
        assertThrows(IllegalStateException.class, () -> FileUtils.copyFile(source, existing, false));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(existing.toPath()));
    }

    @Test
    public void copyFileCreatesTargetWithTheSameBytesAndOverridesAnExistingOne() throws Exception {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            // The cast wraps every 256 bytes, so any byte copied to the wrong place would differ.
            data[i] = (byte) i;
        }
        File source = tmp.newFile("source.jpg");
        Files.write(source.toPath(), data);
        // The restored folder does not exist yet; copyFile must create it for this copy to
        // succeed.
        File target = new File(tmp.getRoot(), "restored/copy.jpg");

        assertTrue(FileUtils.copyFile(source, target, false));
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));

        Files.write(source.toPath(), new byte[] {7, 7});
        // With override set, the existing target is replaced by the new, shorter contents.
        assertTrue(FileUtils.copyFile(source, target, true));
        assertArrayEquals(new byte[] {7, 7}, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void copyFileReturnsFalseWhenTheCopyFails() throws Exception {
        File source = tmp.newFile("source.jpg");
        Files.write(source.toPath(), new byte[20000]);
        // Every write to /dev/full fails as on a full disk.
        assertFalse(FileUtils.copyFile(source, new File("/dev/full"), true));
    }

    @Test
    public void isImageFileAcceptsImageSuffixesInAnyCase() {
        assertTrue(FileUtils.isImageFile("a.jpg"));
        assertTrue(FileUtils.isImageFile("a.jpeg"));
        assertTrue(FileUtils.isImageFile("a.png"));
        assertTrue(FileUtils.isImageFile("a.JPG"));
        assertTrue(FileUtils.isImageFile("a.Png"));
        assertFalse(FileUtils.isImageFile("a.gif"));
        // The image suffix must end the name; an image suffix followed by another suffix does not
        // count.
        assertFalse(FileUtils.isImageFile("a.jpg.txt"));
    }
}
