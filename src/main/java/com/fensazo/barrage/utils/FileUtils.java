package com.fensazo.barrage.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Adds the finished video at path (file is the same video) to the gallery. The media scanner
     * reads the file and inserts its MediaStore video row; an app's own insert with the file path
     * (MediaStore DATA) is refused from Android 10 under scoped storage.
     */
    public static void saveVideo(Context context, File file, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, null);
    }
}
