/*
 * Gathers static helpers for the SDK layer; most forward to the proxy utility library or to the
 * RTEvent and RTGlobal singletons. RTGlobal supplies the shared state that several helpers read:
 * the current activity and context, the project info (language, game area, channel code, IMEI) and
 * the map of SDK params. resolveClassXml and convertParams build Params objects from bundled
 * files, and getObject and the setInvoke/getInvoke pair work by reflection. Permission and OBB
 * checks build an event through RTEvent and run it with exec, so their results arrive through the
 * supplied callbacks rather than as return values.
 */
package sdk.roundtable.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.DiskUtil;
import com.dratetor.proxy.utils.FileUtil;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.JsonUtil;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.proxy.utils.ScreenUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.listener.IObbCallback;
import sdk.roundtable.listener.IRequestPermissionCallback;

public class Util {

    public static String getValue(String json, String key){
        return JsonUtil.getValue(json,key);
    }


    /**
     * Loads the named class and builds it through its public no-argument constructor, returning
     * null for an empty name or when loading or construction fails. The erased cast is checked
     * against RTBasePlugin inside the try, so a class that does not extend it also yields null
     * rather than throwing.
     */
    public static <E extends RTBasePlugin> E getObject(String className) {
        try {
            if (StringUtil.isEmpty(className)) {
                return null;
            }
            Class<?> receiver = Class.forName(className);
            return (E) receiver.newInstance();
        } catch (Exception e) {

        }
        return null;
    }



    public static boolean screenOrientation(Activity activity) {
        return ScreenUtil.screenOrientation(activity);
    }

    public static String getAppVersionName(Context ctx) {
        return AppUtil.getAppVersionName(ctx);
    }

    public static String getAppVersionCode(Context ctx){
        return AppUtil.getAppVersionCode(ctx);
    }

    /**
     * Builds a confirm dialog on the current activity whose texts come from string resources
     * looked up by name with a language prefix; confirming exits the game and cancelling only
     * dismisses the dialog.
     */
    public static void showExitGame() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RTGlobal.INSTANCE.getActivity());

        String title = null, mesage = null, confirm = null, cancel = null;
        String languageCode = RTGlobal.INSTANCE.getProjectInfo().getLanguageName();
        // Only "cn" and "kr" have their own resource names; any other language code falls back to
        // the cn strings, and a null language name makes the string switch throw
        // NullPointerException.
        switch (languageCode) {
            case "cn":
                title = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "cn_exit_title"));
                mesage = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "cn_exit_message"));
                confirm = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "cn_exit_confirm"));
                cancel = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "cn_exit_cancel"));
                break;
            case "kr":
                title = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "kr_exit_title"));
                mesage = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "kr_exit_message"));
                confirm = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "kr_exit_confirm"));
                cancel = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "kr_exit_cancel"));
                break;
            default:
                title = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "cn_exit_title"));
                mesage = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "cn_exit_message"));
                confirm = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "cn_exit_confirm"));
                cancel = RTGlobal.INSTANCE.getContext().getString(ReflectUtil.getStringId(RTGlobal.INSTANCE.getContext(), "cn_exit_cancel"));
                break;
        }

        builder.setTitle(title);
        builder.setMessage(mesage);
        builder.setPositiveButton(confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGame(RTGlobal.INSTANCE.getActivity());
                    }
                }).create();
        builder.setNegativeButton(cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        // show creates and displays a dialog from the builder's final state, with both buttons
        // set.
        builder.show();
    }


    /**
     * Parses an XML file into a map from each String element's Name attribute to a Params holding
     * "value" and "type". The file is opened from assets first and, if that fails, as a raw
     * resource of the same name; if both fail, an empty map is returned.
     */
    public static Map<String, Params> resolveClassXml(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(fileName);
        } catch (Exception e) {
            try {
                // getRawId yields 0 for an unknown name, and opening id 0 throws, which lands in
                // the catch below.
                inputStream = context.getResources().openRawResource(Util.getRawId(context, fileName));
            } catch (Exception e1) {
                e1.printStackTrace();
                return new HashMap<>();
            }
        }

        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            // getElementsByTagName returns every String element in document order, at any depth of
            // nesting.
            NodeList nodeList = document.getElementsByTagName("String");

            int length = nodeList.getLength();
            Map<String, Params> result = new HashMap<>();
            for (int i = 0; i < length; i++) {
                Node item = nodeList.item(i);

                Element element = (Element) item;
                String key = element.getAttribute("Name");

                String value = element.getAttribute("Value");
                String type = element.getAttribute("Type");
                // Absent attributes come back empty rather than null, so a missing or empty Value
                // falls back to the element's text: a String element with Name "a", Type "t" and
                // body "x" stores value "x" and type "t".
                if (StringUtil.isEmpty(value)) {
                    value = element.getTextContent();
                }
                Params params = new Params();
                params.put("value", value);
                params.put("type", type);
                // A later element with the same Name replaces the earlier entry.
                result.put(key, params);
            }

            return result;
        } catch (Exception e) {
            // Any parse failure is logged and falls through to an empty map, so callers never get
            // null.
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not parsing succeeded; errors from close are
            // ignored.
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
        return new HashMap<>();
    }

    /**
     * Raw resources are found by name at runtime; getIdentifier returns 0 when nothing matches.
     */
    public static int getRawId(Context context, String fileName) {
        return getResourceId(context, fileName, "raw");
    }

    public static int getResourceId(Context context, String name, String defType) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    /**
     * Keys each command by its class's simple name, so two commands of the same class keep only
     * the last one in list order; a null list throws.
     */
    public static Map<String, Command> getCommandMap(List<Command> commandList) {
        Map<String, Command> commandMap = new HashMap<>();
        for (Command command : commandList) {
            commandMap.put(command.getClass().getSimpleName(), command);
        }
        return commandMap;
    }


    public static void callLuaFunction(final String funcName, final String param) {
        GameProxyUtil.callLuaFunction(funcName,param);
    }

    /**
     * Looks up a method of this name declared on the object's own class, taking one String, and
     * calls it with args; inherited methods are not found, and a missing method, a wrong argument
     * count or an exception thrown inside is only logged.
     */
    public static void setInvoke(Object obj, String setter, Object... args) {
        try {
            obj.getClass().getDeclaredMethod(setter, String.class).invoke(obj, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls a no-argument method declared on the object's own class and casts its result to
     * String, returning "" on any failure, including a result that is not a String.
     */
    public static String getInvoke(Object obj, String getter) {
        try {
            return (String) obj.getClass().getDeclaredMethod(getter).invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void exitGame(Activity activity) {
        ApplicationUtil.exitGame(activity);
    }

    public static String getAssetsFiel(Activity activity, String name) {
        return FileUtil.getAssetsFiel(activity, name);
    }

    /**
     * Outside the cn game area, compared without regard to case, the IMEI comes from project info
     * instead of the device.
     */
    public static String getDeviceImei(Context context) {
        if (!RTGlobal.INSTANCE.getProjectInfo().getGameArea().equalsIgnoreCase("cn"))
            return RTGlobal.INSTANCE.getProjectInfo().getImei();
        return AppUtil.getDeviceImei(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String MD5(String input){
        return com.dratetor.proxy.utils.StringUtil.MD5(input);
    }

    public static String getModel() {
        return AppUtil.getModel();
    }

    public static String getScreen(Activity activity) {
        return ScreenUtil.getScreen(activity);
    }

    public static String getCurNetworkType(Activity activity) {
        return AppUtil.getCurNetworkType(activity);
    }

    public static String getMetaData(Context context, String key) {
        return AppUtil.getMetaData(context, key);
    }

    public static void showToast(Context context, String message){
        ApplicationUtil.showToast(context,message);
    }

    /**
     * Same asset reader as getAssetsFiel, but it accepts any Context rather than an Activity.
     */
    public static String readFromAssets(Context context, String fileName) {
        return FileUtil.getAssetsFiel(context, fileName);
    }

    /**
     * Reads a JSON asset and hands the parsed map to p.setParams; if the file reads as empty, p is
     * left untouched. The same instance is returned in both cases, and malformed JSON throws from
     * fastjson.
     */
    public static Params convertParams(Activity activity, Params p, String fileName) {
        String json = readFromAssets(activity, fileName);
        if (!StringUtil.isEmpty(json)) {
            p.setParams(JSON.parseObject(json, Map.class));
        }
        return p;
    }

    public static boolean isClassFounded(String className){
        return ApplicationUtil.isClassFounded(className);
    }

    public static int getTargetSdkVersion(){
        return AppUtil.getTargetSdkVersion();
    }

    /**
     * Builds a permission-check event for these permissions through RTEvent and runs it at once;
     * the outcome is reported only through callback.
     */
    public static void checkPermission(Activity activity, String[] permissions, IRequestPermissionCallback callback){
        RTEvent.INSTANCE.checkPermission(permissions,callback).exec();
    }

    public static void checkPermission(PermissionGuideEnum guideEnum, IRequestPermissionCallback callback){
        RTEvent.INSTANCE.checkPermission(guideEnum,callback).exec();
    }

    public static boolean hasSelfPermissions(String[] permissions){
        return RTEvent.INSTANCE.hasSelfPermissions(permissions);
    }

    public static String getMac(Activity activity){
        return AppUtil.getMac(activity);
    }

    /**
     * Gives the same result as getAppVersionName.
     */
    public static String getGameVersion(Context context){
        return AppUtil.getAppVersionName(context);
    }

    /**
     * Hands task to the proxy library to run on the main thread.
     */
    public static void runOnMain(Context context, Runnable task){
        ApplicationUtil.runOnMain(context,task);
    }

    /**
     * Reads the string resource named roundtable_version, resolved by name at runtime.
     */
    public static String getRoundtableVersion(Context context){
        return context.getString(ReflectUtil.getStringId(context, "roundtable_version"));
    }

    //获取SD卡空间
    public static String getSDTotalSize(Context context) {
        // The DiskUtil figure is divided by 1024 as a float, so the string always has a decimal
        // part: a value of 2048 gives "2.0".
        return String.valueOf(DiskUtil.totalSpace(true) / 1024.0F);
    }

    public static String getSDAvailableSize(Context context) {
        return String.valueOf(DiskUtil.availableSpace(true) / 1024.0F);
    }

    /**
     * Variant that also passes a guide file name to the event, logging it before the check runs.
     */
    public static void checkPermission(Activity activity, String guideFile, String[] permissions, IRequestPermissionCallback callback){
        LogProxy.i("check permission start -- language:" + guideFile);
        RTEvent.INSTANCE.checkPermission(guideFile,permissions,callback).exec();
    }

    public static Params getParams(String key) {
        // The entry stored under key is cast to Params, so a value of another type throws
        // ClassCastException.
        return (Params) RTGlobal.INSTANCE.getSdkMapParams().get(key);
    }

    public static Params getChannelParams() {
        // Same lookup as getParams, keyed by the project's channel code.
        return (Params) RTGlobal.INSTANCE.getSdkMapParams().get(RTGlobal.INSTANCE.getProjectInfo().getChannelCode());
    }


    public static <T> T[] concat(T[] a, T[] b) {
        return ApplicationUtil.concat(a,b);
    }

    /**
     * Stores the callback globally before asking for phone-state and storage permissions; the OBB
     * check event runs only after both are granted and only if the downloader plugin class is
     * present.
     */
    public static void checkObb(final IObbCallback callback) {
        RTGlobal.INSTANCE.setObbCallback(callback);
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        checkPermission(null, permissions, new IRequestPermissionCallback(){
            @Override
            public void requestSuccess(String req) {
                LogProxy.i( "check obb permission request success");
                // Without the downloader class the check stops here and callback is not passed on.
                if (!isClassFounded("com.plugin.downloader.ObbUtil"))return;
                RTEvent.INSTANCE.checkObb(callback).exec();
            }
            @Override
            public void requestError(String errorCode) {
                LogProxy.i( "check obb permission request fail : "+errorCode);
            }
        });
    }

    public static boolean isEmulator(Context context) {
        return AppUtil.isEmulator(context);
    }

    public static String getIconName(Context context){
        // Reads the icon name from manifest meta-data under the key bjm_icon_name.
        return getMetaData(context,"bjm_icon_name");
    }

    public static String getCurProcessName(Context context){
        return AppUtil.getCurProcessName(context);
    }

    public static String getGameVersionCode(Context context) {
        // Reads the game version code from manifest meta-data, not from the package's own version
        // code.
        return getMetaData(context,"bjm_game_version_code");
    }


    /**
     * Recording state and video stats come from RTEvent as strings.
     */
    public static String getRecRecordState(){
        return RTEvent.INSTANCE.getRecRecordState();
    }


    public static String getRecLastVideoDuration(){
        return RTEvent.INSTANCE.getRecLastVideoDuration();
    }

    public static String getRecLastVideoFileSize(){
        return RTEvent.INSTANCE.getRecLastVideoFileSize();
    }

    public static String getRecUploadProgress(final String vid){
        // Reports the upload progress of the video identified by vid.
        return RTEvent.INSTANCE.getRecUploadProgress(vid);
    }

}
