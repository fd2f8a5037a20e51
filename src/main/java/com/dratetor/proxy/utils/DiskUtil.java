/*
 * Reports total and free storage in whole MB. statFs returns null when external storage is not
 * mounted or the stat fails, and both sizes are then 0.
 */
package com.dratetor.proxy.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Storage sizes in MB: external storage (SD card) when sdCard is true, else the internal data partition.
 */
public class DiskUtil {

    public static long totalSpace(boolean sdCard) {
        StatFs stat = statFs(sdCard);
        // Computed in long and truncated. Example: 1,000,000 blocks × 4096 bytes ÷ 1,048,576 =
        // 3906.25, which returns 3906.
        return stat == null ? 0 : stat.getBlockCountLong() * stat.getBlockSizeLong() / (1024 * 1024);
    }

    public static long availableSpace(boolean sdCard) {
        StatFs stat = statFs(sdCard);
        return stat == null ? 0 : stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / (1024 * 1024);
    }

    private static StatFs statFs(boolean sdCard) {
        try {
            // An SD card query with no mounted media returns null here, so callers report 0.
            if (sdCard && !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }
            return new StatFs((sdCard ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory()).getPath());
        } catch (Exception e) {
            LogUtil.e("stat disk failed : " + e);
            return null;
        }
    }
}
