/*
 * Tells whether an expansion file exists at the save path that Helpers builds from its name, and
 * deletes it when asked. The result reflects existence before any deletion.
 */
package sdk.proxy.component.helper;

import android.content.Context;

import dratetor.google.android.vending.expansion.downloader.Helpers;

import java.io.File;

/**
 * obb文件判别辅助类
 */
public class XApkFileUtil {
    /**
     * 确认obb文件是否存在
     * @param context 上下文
     * @param fileName 文件名
     * @param includeDownload 文件存在时是否删除该文件
     * @return
     */
    public static boolean doesFileExist(Context context, String fileName, boolean includeDownload) {
        File fileForNewFile = new File(Helpers.generateSaveFileName(context, fileName));
        if (fileForNewFile.exists()) {
            if (includeDownload) {
                fileForNewFile.delete();
            }
            // The result stays true even when the file was just deleted.
            return true;
        }
        return false;
    }
}
