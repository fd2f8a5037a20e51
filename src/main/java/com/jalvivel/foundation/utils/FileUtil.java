package com.jalvivel.foundation.utils;

import android.os.Environment;

/** Where the SDK keeps its files on shared storage. */
public class FileUtil {

    /** The external storage root, ending with "/". */
    public static String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
}
