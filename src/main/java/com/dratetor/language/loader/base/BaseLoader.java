/*
 * Copies a language file from the app's assets into files/language once, then opens it as a
 * package archive so its strings and drawables can be looked up by resource name. install records
 * the context and file path; load points the application info's source paths at that file to build
 * a separate Resources and reads the archive's package name for identifier lookups. Lookups use
 * that Resources when loading succeeded and otherwise the app's own resources; every failure is
 * printed and becomes "" or null.
 */
package com.dratetor.language.loader.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.dratetor.proxy.utils.FileUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ReflectUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class BaseLoader implements Loader {

    protected String mLanguageFilePath;
    protected String mPackageName;
    protected Resources mResources;
    protected Context mContext;

    /**
     * The same bare name is used for the stored copy, so the files for different languages sit
     * side by side in one directory.
     */
    protected abstract String fileName();

    @Override
    public void install(Context context) {
        try {
            mContext = context;
            String dir = context.getFilesDir().getPath() + "/language";
            mLanguageFilePath = dir + "/"
                    + fileName();
            LogUtil.i(String.format("language file path : %s",mLanguageFilePath));
            // An existing file counts as installed with no size or content check, so a changed
            // asset replaces it only after the old copy is deleted.
            boolean deployed = new File(mLanguageFilePath).exists();
            if (deployed) {
                return;
            }
            FileUtil.createFile(mLanguageFilePath);
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                fos = new FileOutputStream(mLanguageFilePath, false);
                // The asset name must match fileName(). For example, "dratetor_proxy_lang/cn.lang" is
                // copied to files/language/cn.lang.
                is = context.getAssets().open("dratetor_proxy_lang/" + fileName());
                byte[] buffer = new byte[2048];
                int length;
                // read returns -1 at end of stream; the loop also stops on 0, which a stream only
                // returns for an empty buffer.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                // Nulling after the close keeps the finally block from closing the stream a second
                // time.
                fos.close();
                fos = null;
            } catch (Exception e) {
                FileUtil.closeQuietly(fos);
                fos = null;
                // Deleting the partial copy keeps the exists check from treating it as deployed on
                // the next install.
                new File(mLanguageFilePath).delete();
                // The rethrow lands in the outer catch, which only prints it, so callers never see
                // a failed copy.
                throw e;
            } finally {
                FileUtil.closeQuietly(fos);
                FileUtil.closeQuietly(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void load(Context context,String language) {
        try {
            if (context!=null){
                mContext = context;
            }
            // A file removed since install is copied again before it is opened.
            if (!new File(mLanguageFilePath).exists()) {
                install(mContext);
            }
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            applicationInfo.sourceDir = mLanguageFilePath;
            applicationInfo.publicSourceDir = mLanguageFilePath;
            // getPackageArchiveInfo returns null for a file that is not a readable package, which
            // makes this line throw; mResources is then never set, so lookups fall back to the app
            // resources.
            mPackageName = context.getPackageManager().getPackageArchiveInfo(mLanguageFilePath, PackageManager.GET_ACTIVITIES).packageName;
            mResources = context.getPackageManager().getResourcesForApplication(applicationInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getString(String name) {
        try {
            // 读取包内语言文件
            if (mResources != null) {
                // getIdentifier returns 0 for a name missing from the language file, getString(0)
                // throws, and the catch returns "" rather than the app's own string.
                return mResources.getString(
                        mResources.getIdentifier(name, "string", mPackageName));
            }
            // 读取原始语言文件
            return mContext.getResources().getString(ReflectUtil.getStringId(mContext,name));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public Drawable getDrawable(String name) {
        try {
            // 读取包内语言文件
            if (mResources != null) {
                return mResources.getDrawable(
                        mResources.getIdentifier(name, "drawable", mPackageName));
            }
            // 读取原始语言文件
            return mContext.getResources().getDrawable(ReflectUtil.getDrawableId(mContext,name));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
