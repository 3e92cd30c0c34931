/*
 * Builds paths under the external storage root as Android/data/<package>/<name>, creating the
 * directory on every lookup. Also sums the sizes of all files under a folder, recursing into
 * subfolders.
 */
package common.utils;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储上的目录：Android/data/包名/ 下，用到时创建。
 */
public class AppInitializer {

    /**
     * 启动时建好应用目录
     */
    public static void initPackageName(String packageName) {
        // Only the side effect of creating the root directory is needed; the returned path is
        // dropped.
        getStorageDir(packageName);
    }

    public static String getStorageDir(String packageName) {
        return dir(packageName, "").getAbsolutePath();
    }

    public static String getImageDir(String packageName) {
        return dir(packageName, "image").getAbsolutePath();
    }

    public static String getPhotoDir(String packageName) {
        return dir(packageName, "photo").getAbsolutePath();
    }

    public static File getFileDir(String packageName) {
        return dir(packageName, "files");
    }

    /**
     * 目录下所有文件的字节数
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories recurse, so nested files count. listFiles gives null for a path
                // that is not a readable directory, which adds 0.
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private static File dir(String packageName, String name) {
        // An empty name yields the package directory itself; for example, package a.b with name
        // image gives <storage>/Android/data/a.b/image.
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android" + File.separator + "data" + File.separator + packageName + File.separator + name);
        // Also runs when the directory already exists; the path is returned whatever mkdirs
        // reports.
        dir.mkdirs();
        return dir;
    }
}
