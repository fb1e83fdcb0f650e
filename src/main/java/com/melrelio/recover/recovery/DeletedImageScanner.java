/*
 * Finds JPEG and PNG files larger than 10 KB on every storage root the device reports, then groups
 * them by the name of their immediate parent folder. One shared instance holds the found files,
 * the folder groups and a cancel flag. startScan builds the root list and starts a background task
 * that walks each root recursively and reports each new file name to the callback on the main
 * thread. The task then sorts the files oldest first, groups them, and signals completion through
 * the callback's onCancel. While results remain, startScan returns them at once unless
 * setCancelled(true) was called first.
 */
package com.melrelio.recover.recovery;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import com.melrelio.recover.RecoveryApplication;
import com.melrelio.recover.callback.MessageCallback;
import com.melrelio.recover.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeletedImageScanner {

    /**
     * Every accepted image, each added at most once. It is sorted in place after the walk, and
     * startScan treats a non-empty list as a finished scan.
     */
    private ArrayList<File> foundFiles = new ArrayList<>();
    /**
     * One entry per distinct parent folder name, so two directories with the same name in
     * different places share one entry.
     */
    private ArrayList<RecoveryFolder> folders = new ArrayList<>();
    private ArrayList<String> folderNames = new ArrayList<>();

    /**
     * Read on the background thread during the walk and by startScan: true stops the walk at the
     * next entry and makes the next startScan discard old results.
     */
    private boolean cancelled = false;

    private DeletedImageScanner() {
    }

    /**
     * Order is removable card, data directory, primary external storage, then fstab mount points.
     * Exact duplicate strings are skipped, and null is returned when nothing was collected.
     */
    private ArrayList<String> getScanRoots(Context context) {
        ArrayList<String> directories = new ArrayList<>();

        String removableMemoryCard = getRemovableStoragePath(context);
        ArrayList<String> removableDevices = getExternalVolumePaths();
        String externalStorage = Environment.getExternalStorageDirectory().getPath();
        String internalMemory = Environment.getDataDirectory().getAbsolutePath();

        if (removableMemoryCard != null)
            directories.add(removableMemoryCard);
        if (internalMemory != null && !directories.contains(internalMemory))
            directories.add(internalMemory);
        if (externalStorage != null && !directories.contains(externalStorage))
            directories.add(externalStorage);
        if (removableDevices != null) {
            for (int i = 0; i < removableDevices.size(); i++) {
                String path = removableDevices.get(i);
                if (!directories.contains(path))
                    directories.add(path);
            }
        }

        if (directories.isEmpty())
            return null;
        else
            return directories;
    }

    /**
     * Returns the live list of the first folder with this name, so adding to the result adds to
     * that folder; null for an empty name or no match.
     */
    private ArrayList<File> getFolderFiles(String name) {

        if (TextUtils.isEmpty(name))
            return null;

        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).getName().equals(name))
                return folders.get(i).getFiles();
        }

        return null;
    }

    /**
     * Calls StorageManager.getVolumeList by reflection, then getPath and isRemovable on each
     * volume, and returns the first removable volume's path. Any failure is logged and gives null;
     * getDeclaredMethod finds only methods declared on the volume's own class.
     */
    private String getRemovableStoragePath(Context context) {

        StorageManager mStorageManager = (StorageManager) (context.getSystemService(Context.STORAGE_SERVICE));
        String methodNameGetVolumeList = "getVolumeList";
        String methodNameGetPath = "getPath";
        String methodNameIsRemovable = "isRemovable";

        try {
            Method getVolumeList = mStorageManager.getClass().getMethod(methodNameGetVolumeList);
            Object[] storageVolumeList = (Object[]) getVolumeList.invoke(mStorageManager);

            for (int i = 0; i < Array.getLength(storageVolumeList); i++) {

                Object volume = Array.get(storageVolumeList, i);

                Method getPath = volume.getClass().getDeclaredMethod(methodNameGetPath);
                String path = (String) getPath.invoke(volume);

                Method isRemovable = volume.getClass().getDeclaredMethod(methodNameIsRemovable);
                boolean removable = (Boolean) isRemovable.invoke(volume);

                if (removable)
                    return path;
            }
        } catch (Throwable e) {
            Logger.log(Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * Linear search by name; together with getFolderFiles, each grouped file costs two passes over
     * folders.
     */
    private boolean hasFolder(String name) {

        if (TextUtils.isEmpty(name))
            return false;

        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).getName().equals(name))
                return true;
        }

        return false;
    }

    /**
     * This method will check the system for external devices (SD1, USB etc. )
     */
    private ArrayList<String> getExternalVolumePaths() {
        // Takes the third space-separated token of each dev_mount or fuse_mount line, with tabs
        // first turned into spaces; for example, "dev_mount\tsd /mnt/ext auto" yields "/mnt/ext".
        ArrayList<String> paths = null;

        File fileMount = new File("/system/etc/vold.fstab");

        try {
            if (fileMount.exists()) {
                FileInputStream fis = new FileInputStream(fileMount);
                Scanner scanner = new Scanner(fis);
                // The set drops repeated mount points, and iteration order is not kept.
                HashSet<String> pathList = new HashSet<>();

                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    if (line.startsWith("dev_mount") || line.startsWith("fuse_mount")) {
                        String[] pathSplitList = line.replace("\t", " ").split(" ");
                        String pathSplit = pathSplitList[2];

                        pathList.add(pathSplit);
                    }
                }

                scanner.close();
                fis.close();

                // Built-in primary storage is dropped so only removable devices remain here.
                if (!Environment.isExternalStorageRemovable()) {
                    pathList.remove(Environment.getExternalStorageDirectory().getPath());
                }

                List<String> finalPathList = new ArrayList<>();
                for (String val : pathList) {
                    finalPathList.add(val);
                }

                // Gives null rather than an empty list, which is what getScanRoots checks for.
                if (!finalPathList.isEmpty()) {
                    paths = new ArrayList<>();
                    paths.addAll(finalPathList);
                }
            }
        } catch (Throwable e) {
            // unreadable or malformed fstab: no extra volumes
        }

        return paths;
    }

    /**
     * The holder class is initialised on the first call, so the instance is created once, when
     * first needed.
     */
    public static DeletedImageScanner getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * getFolders hands out this same folders list, so callers holding it see it emptied.
     */
    public void clear() {
        foundFiles.clear();
        folders.clear();
        folderNames.clear();
    }

    /**
     * Method will invoke the scanning. It will first check whether it is already scanned, if yes then it will stop the execution.
     */
    public void startScan(MessageCallback callback) {

        // A cancelled scan leaves partial results, so they are dropped and the flag reset before
        // scanning again.
        if (cancelled) {
            clear();
            cancelled = false;
        }

        // Cached results are signalled with the same onCancel call a finished scan uses.
        if (foundFiles.size() > 0) {
            callback.onCancel();
            return;
        }

        // With no roots, no task starts and the callback is never called.
        ArrayList<String> dirs = getScanRoots(RecoveryApplication.getAppContext());
        if (dirs != null) {
            ScanTask scanTask = new ScanTask(dirs, callback);
            scanTask.execute();
        }
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Filled on the background thread; complete only once onCancel has been delivered.
     */
    public ArrayList<RecoveryFolder> getFolders() {
        return folders;
    }

    private static class SingletonHolder {
        private static DeletedImageScanner instance = new DeletedImageScanner();
    }

    /**
     * Sorts ascending, oldest first: 1000 vs 2000 gives -1. Comparing instead of subtracting the
     * long timestamps keeps the result from overflowing an int.
     */
    public class LastModifiedComparator implements Comparator<File> {
        public int compare(File f1, File f2) {
            return f1.lastModified() > f2.lastModified() ? 1 : (f1.lastModified() < f2.lastModified() ? -1 : 0);
        }
    }

    public class ScanTask extends AsyncTask<Void, String, Void> {

        private ArrayList<String> roots;
        private MessageCallback callback;

        ScanTask(ArrayList<String> paths, MessageCallback callback) {
            this.roots = paths;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {

            scanRoots(params);

            // The cancel flag does not cancel the AsyncTask itself, so onPostExecute still runs
            // and calls onCancel, with grouping skipped.
            if (cancelled) {
                return null;
            }

            try {
                // A sort failure is logged, and grouping continues on the unsorted list.
                Collections.sort(foundFiles, new LastModifiedComparator());
            } catch (Exception ex) {
                Logger.log(Log.getStackTraceString(ex));
            }

            // Files are appended in sorted order, so each folder's list stays oldest first.
            for (File file : foundFiles) {
                String[] tokens = file.getAbsolutePath().split("/");
                // The second-to-last path segment, for example "/storage/x/DCIM/Camera/a.jpg"
                // gives "Camera".
                String parentFolderName = tokens[tokens.length - 2];

                if (hasFolder(parentFolderName)) {
                    getFolderFiles(parentFolderName).add(file);
                } else {
                    ArrayList<File> files = new ArrayList<>();
                    files.add(file);

                    folderNames.add(parentFolderName);
                    folders.add(new RecoveryFolder(parentFolderName, files));
                }
            }

            return null;
        }

        /**
         * Returns without work when listFiles gives null, for example for an unreadable directory.
         * The no-media flag, once true, passes down to every descendant.
         */
        public void scanDirectory(String dir, boolean hasNoMediaFile) {
            File folder = new File(dir);
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles == null)
                return;

            hasNoMediaFile = new File(dir + "/.nomedia").exists() || hasNoMediaFile;

            for (File file : listOfFiles) {
                // Checked per entry, and each recursion level checks too, so the whole walk
                // unwinds quickly.
                if (cancelled) {
                    return;
                }

                if (file.isFile()) {
                    String name = file.getName();
                    String lowerCaseName = name.toLowerCase(Locale.ROOT);
                    // Locale.ROOT keeps the lowercase mapping independent of the device language.
                    if (lowerCaseName.endsWith(".jpg") || lowerCaseName.endsWith(".jpeg") || lowerCaseName.endsWith(".png")) {
                        Pattern pat = Pattern.compile("(.*)((\\.(jpg||jpeg||png))$)", Pattern.CASE_INSENSITIVE);
                        Matcher mat = pat.matcher(name);
                        if (mat.matches() || hasNoMediaFile) {
                            // Files of 10240 bytes or less are skipped. The contains check, linear
                            // in foundFiles, keeps repeated walks of the same directory from
                            // adding duplicates.
                            if (!foundFiles.contains(file) && file.length() > 10 * 1024) {
                                // Delivered to the callback on the main thread.
                                publishProgress(file.getName());
                                foundFiles.add(file);
                            }
                        }
                    }
                }

                if (file.isDirectory()) {
                    // Matches names that start with a dot.
                    Pattern pat = Pattern.compile("(^\\.)(.*)", Pattern.CASE_INSENSITIVE);
                    Matcher mat = pat.matcher(file.getName());

                    // visible folders are scanned as they are, every folder is also scanned as hidden media
                    if (!mat.matches() && !hasNoMediaFile) {
                        scanDirectory(file.getAbsolutePath(), hasNoMediaFile);
                    }

                    // Walk counts grow with depth: a visible folder three levels under a root is
                    // walked four times.
                    scanDirectory(file.getAbsolutePath(), true);
                }
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            if (this.callback != null) {
                this.callback.onCancel();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            if (this.callback != null && values != null && values.length > 0) {
                this.callback.onMessage(values[0]);
            }
        }

        /**
         * A single try wraps the loop, so an exception in one root also skips every later root.
         */
        protected Void scanRoots(Void... params) {
            try {
                for (int i = 0; i < roots.size(); i++) {
                    this.scanDirectory(roots.get(i), false);
                }
            } catch (Exception ex) {
                Logger.log(Log.getStackTraceString(ex));
            }
            return null;
        }
    }

}
