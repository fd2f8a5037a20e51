/*
 * Turns the image for a share into a local file path and reports it through GetImageCallback. An
 * empty image path uses the app icon copied into the cache directory, an http or https path goes
 * to SharePicFromRemote, and any other path goes to SharePicFromLocal. Only the remote case
 * answers on another thread; the icon and local cases answer before getImage returns. The class
 * also checks whether a package is installed.
 */
package sdk.proxy.component.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ShareInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 数据转换工具类
 */
public class ShareUtils {

    /**
     * Private, so getInstance returns the single shared instance.
     */
    private ShareUtils() {

    }

    /**
     * 单例
     *
     * @return
     */
    public static ShareUtils getInstance() {
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static ShareUtils instance = new ShareUtils();
    }

    /*
    * 图片获取回调
    * */
    public interface GetImageCallback {
        /**
         * Receives the absolute path of the image file that is ready to share.
         */
        void onGetImageSuccess(String strSdUrl);
        /**
         * Receives a short text explaining why no image could be produced.
         */
        void onGetImageFail(String strInfo);
    }

    /**
     * SD卡截图处理
     *
     * @param context
     * @param shareInfo
     * @param callback
     */
    public void getImage(Context context, ShareInfo shareInfo, GetImageCallback callback) {
        //图片路径为空时使用应用图标
        String picPath = shareInfo.getImagePath();
        // An empty or null image path falls back to the icon named by the bjm_icon_name meta-data,
        // copied into the cache as <name>.png. A failed copy calls onGetImageFail.
        if (TextUtils.isEmpty(shareInfo.getImagePath())) {
            String iconName = AppUtil.getMetaData(context, "bjm_icon_name");
            String strPicUrl = copyAssetAndWrite(context, ToolHelper.reflectTool().getDrawableId(iconName), iconName + ".png");
            if (TextUtils.isEmpty(strPicUrl)) {
                callback.onGetImageFail("copy icon failed");
            } else {
                callback.onGetImageSuccess(strPicUrl);
            }
        } else {
            if (picPath.contains("https://") || picPath.contains("http://")) {
                SharePicFromRemote.getInstance().getPicFromUrl(picPath, callback);
            } else {
                SharePicFromLocal.getInstance().getPicFromCache(context, picPath, callback);
            }
        }
    }

    /**
     * 获取本地图片
     *
     * @param context
     * @param id
     * @param fileName
     * @return
     */
    private String copyAssetAndWrite(Context context, int id, String fileName) {
        try {
            String strSdUrl = "";

            File cacheDir = context.getCacheDir();
            if (!cacheDir.exists())
            {
                cacheDir.mkdirs();
            }

            File outFile = new File(cacheDir, fileName);

            // A new empty file is created first; if createNewFile returns false, the method gives
            // up before writing.
            if (!outFile.exists())
            {
                boolean res = outFile.createNewFile();
                if (!res)
                {
                    return strSdUrl;
                }
            }
            else
            {
                // An existing file longer than 10 bytes counts as an earlier good copy, and its
                // path is returned without reading the resource. A file of 10 bytes or fewer, such
                // as an empty one, is overwritten by the copy below.
                if (outFile.length() > 10)
                {
                    strSdUrl = new File(context.getCacheDir(), fileName).getAbsolutePath();
                    return strSdUrl;
                }
            }

            // An id with no matching resource throws Resources.NotFoundException, which the catch
            // turns into an empty result.
            InputStream is = context.getResources().openRawResource(id);
            FileOutputStream fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) != -1)
            {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();

            strSdUrl = new File(context.getCacheDir(), fileName).getAbsolutePath();

            return strSdUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断应用是否安装
     *
     * @param context
     * @param strPkgName
     * @return 默认不装
     */
    public boolean isApkInstalled(Context context, String strPkgName)
    {
        // Stays false when getApplicationInfo throws NameNotFoundException; other exceptions are
        // not caught and reach the caller.
        boolean bFlag = false;

        try
        {
            PackageManager pm = context.getPackageManager();
            // Only NameNotFoundException means not installed. Apps that were uninstalled but kept
            // their data are not matched.
            pm.getApplicationInfo(strPkgName, 0);
            // Reached only when the lookup returns without throwing.
            bFlag = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {

        }

        return bFlag;
    }

}
