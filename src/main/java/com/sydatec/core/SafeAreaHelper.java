/*
 * Computes how much of the screen's long side a display cutout covers and caches it for later
 * reads by Unity-side callers. updateCutoutRect picks one detection path from the running
 * activity: the platform DisplayCutout insets on API 28 and later, otherwise a chain of
 * vendor-specific probes tried in a fixed order. Each probe reaches hidden classes, system
 * properties or internal resources by reflection and treats any exception as "no cutout". The
 * result is stored in the shared static cutoutRect, which the getPadding methods then read.
 */
package com.sydatec.core;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.WindowInsets;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Static-only helper; every method reads or writes the single cached cutoutRect, so concurrent
 * updates from different threads share one value.
 */
public class SafeAreaHelper {

    private static final String TAG = SafeAreaHelper.class.getSimpleName();
    /**
     * Layout is {top, 1, 2, 3} as read by the getters; every builder here fills only index 0 with
     * a fraction of the long side. It stays null until an update produces a value and keeps its
     * old value when no detection branch matches.
     */
    private static float[] cutoutRect = null;

    //VIVO
    private static final float CUTOUT_VIVO_HEIGHT_DP = 27f;
    private static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;     // 是否有凹槽

    private static float dp2px(Activity context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5f rounding offset is kept inside the float, e.g. 27 dp at density 3.0 gives 81.5.
        return dp * scale + 0.5f;
    }

    private static float[] getCutoutSize_Lenovo(Activity activity) {
        try {
            // A -1 result means the internal integer resource could not be looked up by
            // reflection, so no size is reported.
            int cutout_h_id = getReflactField("com.android.internal.R$integer", "notch_h");
            if (cutout_h_id == -1)
                return null;

            float cutoutSize = activity.getResources().getInteger(cutout_h_id) * 1f;
            float height = getHeightPixels(activity);
            return new float[] { cutoutSize / height, 0, 0, 0 };
        }
        catch (Exception e) {
            return null;
        }
    }

    private static float[] getCutoutSize_VIVO(Activity activity) {
        float cutoutSize = dp2px(activity, CUTOUT_VIVO_HEIGHT_DP);
        float height = getHeightPixels(activity);
        return new float[] { cutoutSize / height, 0, 0, 0 };
    }

    private static float[] getCutoutSize_MI(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            float cutoutSize = activity.getResources().getDimensionPixelSize(resourceId) * 1f;
            float height = getHeightPixels(activity);
            return new float[] { cutoutSize / height, 0, 0, 0 };
        }

        int height = getHeightPixels(activity);
        // Fallback used only when the dimen resource is absent; a fixed pixel height is chosen by
        // an exact match on the long side.
        float height_ratio = (height == 2244) ? 85 : 89;
        return new float[] { height_ratio / height, 0, 0, 0 };
    }

    private static float[] getCutoutSize_HW(Activity activity) {
        int[] cutoutSize = null;
        try {
            Class HwNotchSizeUtil = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method getNotchSize = HwNotchSizeUtil.getMethod("getNotchSize");
            // The static method is invoked with the class object as receiver, which reflection
            // ignores for static calls; index 1 of the returned array is taken as the notch
            // height.
            cutoutSize = (int[])getNotchSize.invoke(HwNotchSizeUtil);
        }
        catch (Exception e) {
            cutoutSize = null;
        }

        if (cutoutSize == null || cutoutSize.length < 2)
            return null;

        int cutoutHeight = cutoutSize[1];
        int height = getHeightPixels(activity);
        int width = getWidthtPixels(activity);

        //Scale the notch height down on 720px-wide screens
        if (cutoutHeight > 80 && width == 720)
            cutoutHeight = cutoutHeight / 3 * 2;

        return new float[] { cutoutHeight * 1f / height, 0, 0, 0 };
    }

    private static float[] getCutoutSize_OPPO(Activity activity) {
        String value = "";

        try{
            Class cls = Class.forName("android.os.SystemProperties");
            Object objInstance = cls.newInstance();

            Method mtdGet = cls.getMethod("get", new Class[] { String.class });
            // Reads a hidden system property through the non-public SystemProperties.get; any
            // reflection failure leaves the value empty and returns null below.
            value = (String) mtdGet.invoke(objInstance, new Object[] { "ro.oppo.screen.heteromorphism" });
        }
        catch(Exception e){
            value = "";
        }

        if(TextUtils.isEmpty(value)){
            return null;
        }

        String[] split = value.split(",");
        if(split.length <= 0){
            return null;
        }

        // Only the last comma-separated field is used as the height; a non-numeric field throws
        // inside the try and yields null.
        String lastHeight = split[split.length - 1];
        try {
            float height = getHeightPixels(activity);
            return new float[] { Integer.valueOf(lastHeight) * 1f / height, 0, 0, 0 };
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Must be called with a live activity; it returns false without changing the cache when none
     * is attached. On API 28 and later only the platform path runs, with no vendor fallback; below
     * that the first probe reporting a cutout wins. The return value reflects the cached field, so
     * it can be true from an earlier successful call when no branch matches now.
     */
    public static boolean updateCutoutRect() {
        Activity activity = UnityPlayer.currentActivity;
        if (activity == null)
            return false;                   //Activity不可用，等待下次更新

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cutoutRect = getCutoutSize_Google(activity);
        }
        else if (hasCutoutInScreen_HW(activity)) {
            cutoutRect = getCutoutSize_HW(activity);
        }
        else if (hasCutoutInScreen_OPPO(activity)) {
            cutoutRect = getCutoutSize_OPPO(activity);
        }
        else if (hasCutoutInScreen_VIVO(activity)) {
            cutoutRect = getCutoutSize_VIVO(activity);
        }
        else if (hasCutoutInScreen_MI(activity)) {
            cutoutRect = getCutoutSize_MI(activity);
        }
        else if (hasCutoutInScreen_Lenovo(activity)) {
            cutoutRect = getCutoutSize_Lenovo(activity);
        }

        return null != cutoutRect;
    }

    private static float[] getCutoutSize_Google(Activity activity) {

        int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Root insets are only available once the decor view is attached; getDisplayCutout is
        // looked up by reflection rather than called directly.
        WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();

        Integer top = null;
        Integer left = null;
        Integer bottom = null;
        Integer right = null;

        try {
            // getDisplayCutout仅为获取一个是否有刘海屏的对象，如果手机有刘海屏，该对象sdk中为：DisplayCutout；没有则为null。
            Object cutout = windowInsets.getClass().getMethod("getDisplayCutout").invoke(windowInsets);
            if (cutout == null)
                return null;

            Method getTop = cutout.getClass().getMethod("getSafeInsetTop");
            Method getBottom = cutout.getClass().getMethod("getSafeInsetBottom");
            Method getLeft = cutout.getClass().getMethod("getSafeInsetLeft");
            Method getRight = cutout.getClass().getMethod("getSafeInsetRight");

            top = (Integer) getTop.invoke(cutout);
            bottom = (Integer) getBottom.invoke(cutout);
            left = (Integer) getLeft.invoke(cutout);
            right = (Integer) getRight.invoke(cutout);
        } catch (Exception e) {
            return null;
        }

        if (top == null || bottom == null || left == null || right == null)
            return null;

        // Picks the safe inset on the physical edge that was the top in natural orientation, e.g.
        // ROTATION_90 uses the left inset, then stores it in slot 0 regardless of rotation.
        int value = 0;
        if (Surface.ROTATION_0 == displayRotation)        //正向
            value = top;
        else if (Surface.ROTATION_90 == displayRotation)    //右
            value = left;
        else if (Surface.ROTATION_180 == displayRotation)    //反向
            value = bottom;
        else                                                 //左
            value = right;

        // Normalised by the long side, so 89 px on a 2340 px screen gives about 0.038.
        return new float[] { value * 1f/SafeAreaHelper.getHeightPixels(activity), 0, 0, 0};
    }

    private static int getReflactField(String className, String fieldName) {
        try {
            Class clazz = Class.forName(className);
            Field field = clazz.getField(fieldName);
            field.setAccessible(true);
            // Passing null reads a static int field; any lookup or access failure collapses to the
            // -1 sentinel.
            return field.getInt(null);
        }
        catch (Exception e) {
            return -1;
        }
    }

    private static int getWidthtPixels(Activity activity) {
        // Using min and max makes width and height independent of current orientation; both are 0
        // before the decor view is laid out.
        return Math.min(activity.getWindow().getDecorView().getWidth(),
                activity.getWindow().getDecorView().getHeight());
    }

    private static int getHeightPixels(Activity activity) {
        return Math.max(activity.getWindow().getDecorView().getWidth(),
                activity.getWindow().getDecorView().getHeight());
    }

    private static boolean isShouldNonImmersiveAdjust_OPPO(String packName) {
        Object obj = null;
        try {
            Class cls = Class.forName("com.color.util.ColorDisplayCompatUtils"); //类名
            Method getInstance = cls.getMethod("getInstance");
            Object instance = getInstance.invoke(null);
            // The parameter type comes from the runtime class of packName, which is String.
            Method m = cls.getMethod("shouldNonImmersiveAdjustForPkg", packName.getClass());
            obj = m.invoke(instance, packName);
        }
        catch (Exception ex) {
            obj = null;
        }

        if (obj == null)
            return false;

        String str = obj.toString();
        Log.i(TAG, "isFullScreenOpen_OPPO : packagename" + packName + "; str = " + str);
        // Only a result whose string form equals "true", ignoring case, counts; a missing class or
        // null result gives false.
        return "true".equalsIgnoreCase(str);
    }

    //Manual
    private static boolean hasCutoutInScreen_HW(Activity activity) {
        try {
            Class HwNotchSizeUtil = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (boolean)get.invoke(HwNotchSizeUtil);
        }
        catch (Exception e) {
            return false;
        }
    }

    private static boolean hasCutoutInScreen_OPPO(Activity activity) {
        boolean hasOppo = activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        // Reports a cutout only when the system feature exists and the app is not flagged for
        // non-immersive adjustment.
        return hasOppo && !isShouldNonImmersiveAdjust_OPPO(activity.getPackageName());
    }

    private static boolean hasCutoutInScreen_VIVO(Activity activity) {
        try {
            Class FtFeature = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method isFeatureSupport = FtFeature.getMethod("isFeatureSupport", int.class);
            // The static method is invoked with the class object as receiver; a cutout counts only
            // when full-screen mode is also enabled for this app.
            boolean hasVIVO = (boolean)isFeatureSupport.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);
            return hasVIVO && isFullScreenOpen_VIVO(activity);
        }
        catch (Exception e) {
            return false;
        }
    }

    private static boolean isFullScreenOpen_VIVO(Activity activity) {
        try {
            String fullScreenSetting = Settings.Secure.getString(activity.getContentResolver(), "full_screen_app_modified_by_user");
            Log.i("fullScreenSetting", fullScreenSetting);
            String packageName = activity.getPackageName();
            if (TextUtils.isEmpty(fullScreenSetting) || !fullScreenSetting.contains(packageName))
                return false;

            int pos = fullScreenSetting.indexOf(packageName);
            // Takes the single character that follows one separator after the package name, e.g.
            // "pkg:2" yields "2"; if the name sits at the end, substring throws and the catch
            // returns false.
            String sub = fullScreenSetting.substring(pos + packageName.length() + 1, pos + packageName.length() + 2);
            return "2".equals(sub);
        }
        catch (Exception e) {
            return false;
        }
    }

    private static boolean hasCutoutInScreen_MI(Activity activity) {
        int flag = 0;

        try {
            Class cls = Class.forName("android.os.SystemProperties");
            Object obj = cls.newInstance();
            Method get = cls.getMethod("get", new Class[]{String.class});
            // A missing or non-numeric property makes parseInt throw, so the flag stays 0 and the
            // check fails.
            flag = Integer.parseInt((String)get.invoke(obj, new Object[]{"ro.miui.notch"}));
        }
        catch (Exception e) {
            flag = 0;
        }

        return flag == 1;
    }

    private static boolean hasCutoutInScreen_Lenovo(Activity activity) {
        try {
            int cutout_boolid = getReflactField("com.android.internal.R$bool", "config_screen_has_notch");
            if (cutout_boolid == -1)
                return false;

            // The boolean is resolved through an internal resource id found by reflection; an
            // unknown id throws and returns false.
            boolean notch = activity.getResources().getBoolean(cutout_boolid);
            return notch;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * 安全区域顶部值
     */
    public static float getPaddingTop() {
        // Call only after updateCutoutRect returned true; the value is the cutout height as a
        // fraction of the long side.
        return cutoutRect[0];
    }

    /**
     * 安全区域右边值
     */
    public static float getPaddingRight() {
        // Every builder stores 0 at this index, so this currently returns 0 after a successful
        // update.
        return cutoutRect[1];
    }

    /**
     * 安全区域底部值
     */
    public static float getPaddingButtom() {
        // Always 0 after any successful update, since only index 0 is filled.
        return cutoutRect[2];
    }

    /**
     * 安全区域左边值
     */
    public static float getPaddingLeft() {
        // Always 0 after any successful update, for the same reason.
        return cutoutRect[3];
    }
}
