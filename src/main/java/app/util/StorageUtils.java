package app.util;

import android.text.TextUtils;

import com.teltevex.talentservice.application.MyApplication;

import java.io.File;

/**
 * Files in the app's external files folder (shared through the file provider's
 * external-files-path).
 */
public class StorageUtils {

    public static class PathConfig {
        /**
         * Folder for camera photos.
         */
        public static final String picDirectory = "pic";
    }

    /**
     * The file name in the given folder, which is created when missing.
     */
    public static File getFileInDirectory(String directory, String fileName) {
        File dir = new File(MyApplication.getContext().getExternalFilesDir(null), directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * The part after the last "/": "/a/b/video.mp4" gives "video.mp4".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
