/*
 * Static helpers for screen metrics, size text, file copying, image-name checks, store and app
 * launching, sharing, and restoring files. restoreFiles shows the activity's loading dialog, then
 * copies each file on a background thread into AppConstants.folderPath. Each copy goes through
 * copyAndScan, copyFile and copyStream. onRestoreDone then closes the dialog, opens the success
 * screen and notifies RecoveryItemsActivity. The storage root is chosen the same way in both
 * places: app-specific external files on Android 11 and up, the external storage root below that.
 */
package com.melrelio.recover.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.melrelio.recover.base.BaseActivity;
import com.melrelio.recover.recovery.RecoveryItemsActivity;
import com.photorecovery.imagerecovery.deletedphotoimagerecovery.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class FileUtils {

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; 10 dp at density 2.625 gives 26.25
     * + 0.5 = 26.75, which truncates to 26.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns its argument unchanged, so it can wrap an expression; null raises
     * IllegalStateException rather than NullPointerException.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new IllegalStateException("Object value is null");
        }
        return value;
    }

    /**
     * Uses binary steps of 1024 with at most two fraction digits, in the default locale's number
     * format. For example, 1536 gives 1.5 KB and 1048576 gives 1 MB. Values below 1024, including
     * negative ones, take the byte branch. DecimalFormat groups digits, so 1023 prints as 1,023
     * Byte(s) in an English locale.
     */
    public static String formatFileSize(long sizeInBytes) {
        NumberFormat nf = new DecimalFormat();
        nf.setMaximumFractionDigits(2);
        if (sizeInBytes < 1024) {
            try {
                return nf.format(sizeInBytes) + " Byte(s)";
            } catch (Exception e) {
                return sizeInBytes + " Byte(s)";
            }
        } else if (sizeInBytes < 1048576) {
            return nf.format(sizeInBytes / 1024.0) + " KB";
        } else if (sizeInBytes < 1073741824) {
            return nf.format(sizeInBytes / 1048576.0) + " MB";
        } else if (sizeInBytes < 1099511627776L) {
            return nf.format(sizeInBytes / 1073741824.0) + " GB";
        } else {
            return nf.format(sizeInBytes / 1099511627776.0) + " TB";
        }
    }


    /**
     * Null is a no-op, and any exception thrown by close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Any exception from copyFile, including its argument and state checks, becomes false. The
     * media scan starts only after a successful copy and runs asynchronously. The method returns
     * without waiting for the scan, whose completion is ignored.
     */
    public static boolean copyAndScan(Context context, File source, File target, boolean override) {
        try {
            boolean success = FileUtils.copyFile(source, target, override);
            if (success) {
                MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
            }
            return success;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Judged by whether a launch intent exists, so an installed package with no launcher activity
     * counts as not installed.
     */
    public static boolean isAppInstalled(Context context, final String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    /**
     * Throws when either side is a directory, the source is unreadable, or the target exists and
     * override is false; returns false when the copy itself fails.
     */
    public static boolean copyFile(File source, File target, boolean override) throws IOException {
        // Only the target existence check depends on override. The directory checks and the
        // readable check throw regardless of override.
        if (source.isDirectory()) {
            throw new IllegalArgumentException("Source location is directory");
        }
        if (target.isDirectory()) {
            throw new IllegalArgumentException("Destination location is directory");
        }
        if (!source.canRead()) {
            throw new IllegalArgumentException("Can't read source file");
        }
        if (target.exists() && !override) {
            throw new IllegalStateException("File " + target.getName() + " Already Exists");
        }

        // Overwrites an existing target in place.
        if (target.exists()) {
            return FileUtils.copyStream(new FileInputStream(source),
                    new FileOutputStream(target, false));
        }

        File parentFile = new File(target.getParent());
        // mkdir creates only the last level, so a target whose grandparent folder is missing ends
        // in an IOException.
        if (!parentFile.exists() && !parentFile.mkdir()) {
            throw new IOException("Directory doesn't exists");
        }

        // createNewFile returns false if the file appeared after the exists check above, and that
        // case is reported as an IOException.
        if (!target.createNewFile()) {
            throw new IOException("Failed to create new file");
        }


        return FileUtils.copyStream(new FileInputStream(source),
                new FileOutputStream(target, false));

    }

    /**
     * Takes ownership of both streams and closes them in finally on success or failure, so callers
     * must not reuse them. Reading stops once read returns -1 at end of file. An IOException is
     * printed and turned into false.
     */
    public static boolean copyStream(FileInputStream is, FileOutputStream os) {
        try {
            FileUtils.checkNotNull(is);
            FileUtils.checkNotNull(os);

            int length;
            final byte buffer[] = new byte[8 * 1016];
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            FileUtils.closeQuietly(os);
            FileUtils.closeQuietly(is);
        }
    }

    public static boolean isImageFile(String fileName) {
        // Locale.ROOT keeps lowercasing independent of the device language, so IMG.JPG passes the
        // suffix test. A null name throws NullPointerException.
        String lowerCaseName = fileName.toLowerCase(Locale.ROOT);
        if (lowerCaseName.endsWith(".jpg") || lowerCaseName.endsWith(".jpeg") || lowerCaseName.endsWith(".png")) {
            String imagePattern = "(.*)((\\.(jpg||jpeg||png))$)";
            Pattern pattern = Pattern.compile(imagePattern, Pattern.CASE_INSENSITIVE);
            if (pattern.matcher(fileName).matches()) {
                return true;
            }
        }
        return false;
    }

    public static void openRateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Restricting the intent to the Play Store package means resolveActivity finds nothing
        // when the store is absent, which leads to the toast branch.
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse(context.getString(R.string.app_rate_url)));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toaster.showShortRes(R.string.google_play_not_found);
        }
    }

    public static void openAppOrStore(Context context, String packageName) {
        // Falls back to the store page when the package has no launch intent.
        if (FileUtils.isAppInstalled(context, packageName)) {
            FileUtils.openApp(context, packageName);
        } else {
            FileUtils.openStore(context, packageName);
        }
    }

    /**
     * Must be called on the main thread, because AsyncTask runs onPreExecute and onPostExecute
     * there. The thread pool executor lets this task run alongside other AsyncTasks instead of
     * queueing behind them.
     */
    public static void restoreFiles(final BaseActivity activity, final ArrayList<File> files) {
        new AsyncTask<Void, Void, Void>() {
            // Written on the background thread and read in onPostExecute; AsyncTask guarantees the
            // value written in doInBackground is visible there.
            private int restored = 0;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activity.showLoading();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    File baseFolder = Environment.getExternalStorageDirectory();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        baseFolder = activity.getExternalFilesDir(null);
                    }
                    File appDir = new File(baseFolder, AppConstants.folderPath);
                    if (!appDir.exists()) {
                        // The result of mkdirs is ignored; a folder that cannot be created shows
                        // up as failed copies and a lower count.
                        appDir.mkdirs();
                    }
                    // An exception escaping the loop stops the remaining files. restored keeps the
                    // count reached so far, and onPostExecute still reports it.
                    for (File file : files) {
                        File newFile = new File(baseFolder, AppConstants.folderPath + file.getName());
                        // A file already in the app's folder is its own target: deleting or
                        // overwriting it would lose it.
                        if (newFile.equals(file)) {
                            restored++;
                            continue;
                        }
                        if (newFile.exists()) {
                            // The old copy is removed before copying. copyAndScan is still passed
                            // override true, so a failed delete does not block the copy.
                            newFile.delete();
                        }
                        if (FileUtils.copyAndScan(activity, file, newFile, true)) {
                            restored++;
                        }
                    }
                } catch (Exception e) {
                    Logger.log(Log.getStackTraceString(e));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                onRestoreDone(activity, restored);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Rebuilds the same storage root as doInBackground so the displayed path matches where the
     * files were written.
     */
    private static void onRestoreDone(BaseActivity activity, int restored) {
        activity.dismissLoading();

        File sdCardDir = Environment.getExternalStorageDirectory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            sdCardDir = activity.getExternalFilesDir(null);
        }
        // Reports the number of files now in the app's folder, not the number selected.
        Navigator.openSuccess(activity, restored + "\n" + "File Restored to\n" + sdCardDir.getAbsolutePath() + AppConstants.folderPath, true);

        // Only RecoveryItemsActivity is told that the restore finished; other callers just get the
        // success screen.
        if (activity instanceof RecoveryItemsActivity) {
            ((RecoveryItemsActivity) activity).onRestoreFinished();
        }
    }

    public static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.vending");
        // Builds a market details link for the given package and, like openRateApp, shows a toast
        // when no store app can handle it.
        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toaster.showShortRes(R.string.google_play_not_found);
        }
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_friend_text));
        share.setType("text/plain");
        // Wrapping the send intent in a chooser makes the user pick the target app each time.
        Intent shareIntent = Intent.createChooser(share, context.getString(R.string.share_to_friends));
        context.startActivity(shareIntent);
    }

    public static void openApp(Context context, String packageName) {
        try {
            // A missing package gives a null launch intent, so startActivity throws and the catch
            // opens the store page instead.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            FileUtils.openStore(context, packageName);
        }
    }
}
