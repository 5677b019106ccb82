/*
 * Returns the Luban/image/ folder path under external storage, attempting to create the folders
 * first; the path is returned whatever mkdirs reports.
 */
package com.example.paidandemo.utils;

import android.os.Environment;

import java.io.File;

public class PathUtils {
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

}
