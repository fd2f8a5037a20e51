/*
 * Reads and writes typed values in one SharedPreferences file named after the app's package, and
 * adds two checks: whether a keyed check already ran today, and whether the app may post
 * notifications. Every method opens the same file by name, so all keys share one namespace, and
 * clean erases them all, including the timestamps isUpdateOfToday keeps. Writes use commit, which
 * writes synchronously on the caller's thread, and its result is not checked.
 */
package sdk.proxy.core;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

public class SpUtil {
    /**
     * 获取存储的Value值
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getStringValue(Context mContext,String key,String defaultValue){
        // MODE_PRIVATE limits the file to this app, and every method below opens the same file
        // name.
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        if(preferences != null){
            // Reading a key stored with another type, such as one written by setIntValue, throws
            // ClassCastException.
            return preferences.getString(key, defaultValue);
        }
        // Reached only if getSharedPreferences returned null, and then the result is an empty
        // string rather than defaultValue.
        return "";
    }

    /**
     * 存储String Value值
     * @param key
     * @param value
     */
    public static void setStringValue(Context mContext,String key,String value){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        // commit blocks until the write finishes, and its boolean result is not used.
        editor.commit();
    }

    public static int getIntValue(Context mContext, String key, int defaultValue){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        if(preferences != null){
            return preferences.getInt(key, defaultValue);
        }
        // Like the other getters, the null fallback here returns 0 rather than defaultValue.
        return 0;
    }

    public static void setIntValue(Context mContext,String key, int value){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,value);
        editor.commit();
    }

    public static boolean getBooleanValue(Context mContext, String key, boolean defaultValue){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        if(preferences != null){
            return preferences.getBoolean(key, defaultValue);
        }
        return false;
    }

    public static void setBooleanValue(Context mContext, String key, boolean value){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }

    public static double getDoubleValue(Context mContext, String key, double defaultValue){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        if(preferences != null){
            // Doubles are stored as strings because SharedPreferences has no double type. A
            // missing key parses the text of defaultValue, so 2.5 becomes "2.5" and comes back as
            // 2.5. A stored value that is not a number throws NumberFormatException.
            return Double.parseDouble(preferences.getString(key,defaultValue+""));
        }
        return 0;
    }

    public static void setDoubleValue(Context mContext, String key, double value){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // value+"" writes Java's decimal text, such as "0.1" for 0.1, which getDoubleValue parses
        // back to the same double.
        editor.putString(key,value+"");
        editor.commit();
    }

    public static double getFloatValue(Context mContext, String key, float defaultValue){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        if(preferences != null){
            // The stored float is widened to double on return, so a stored 0.1f comes back as
            // about 0.10000000149.
            return preferences.getFloat(key,defaultValue);
        }
        return 0;
    }

    public static void setFloatValue(Context mContext, String key, float value){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key,value);
        editor.commit();
    }

    public static long getLongValue(Context mContext, String key, long defaultValue){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        if(preferences != null){
            return preferences.getLong(key,defaultValue);
        }
        return 0;
    }

    public static void setLongValue(Context mContext, String key, long value){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key,value);
        editor.commit();
    }



    /**
     * 清空信息
     */
    public static void clean(Context mContext){
        SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // clear followed by commit removes every key in the file, whichever code wrote it.
        editor.clear();
        editor.commit();
    }

    /**
     * 根据距离上次更新的间隔判断是否进行更新
     * @param key
     * @return
     */
    public static boolean isUpdateOfToday(Context mContext,String key) {
        // Returns false and stores the current time on the first call, when more than 24 hours
        // have passed, or when the year changed or the day of year has increased. Returns true otherwise, without
        // writing anything.
        SharedPreferences pre = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();

        long curTime = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms; this product fits in an int before it is widened to
        // long.
        long intervalTime = 24 * 60 * 60 *1000;

        long lastChackUpdateTime = pre.getLong(key, 0);

        // A stored 0, which is also the default for a missing key, marks the first check.
        if(0 == lastChackUpdateTime) {
            editor.putLong(key, curTime);
            editor.commit();
            return false;
        }

        // Example: a last check 25 hours ago gives a difference of 90,000,000, which is greater
        // than 86,400,000, so the time is stored and false is returned.
        if (curTime - lastChackUpdateTime > intervalTime) {
            editor.putLong(key, curTime);
            editor.commit();
            return false;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lastChackUpdateTime);

        int lastCufTime = cal.get(Calendar.DAY_OF_YEAR);
        int lastCufYear = cal.get(Calendar.YEAR);
        cal.setTimeInMillis(curTime);

        // Compares year and day of year in the default time zone. A last check at 23:50 and now at 00:10
        // the next day counts as a new day, though only 20 minutes have passed.
        if (cal.get(Calendar.YEAR) != lastCufYear || cal.get(Calendar.DAY_OF_YEAR) - lastCufTime > 0) {
            editor.putLong(key, curTime);
            editor.commit();
            return false;
        }

        return true;
    }

    /**
     * Marks the method as needing API 19, the level where AppOpsManager was added.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)

    /**
     * android 判断通知权限
     *
     * 如果不能弹出通知说明用户已经解除了通知权限
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and later, an importance of IMPORTANCE_NONE returns false without
            // running the app-ops check below.
            if (nm.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by name through reflection, so
            // a build without them fails into the catch.
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                    Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is a static field, so the argument passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Returns true only when the op's mode equals MODE_ALLOWED; any other mode gives
            // false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failed lookup or call, such as a missing method or field, ends here and returns
        // false.
        return false;
    }
}
