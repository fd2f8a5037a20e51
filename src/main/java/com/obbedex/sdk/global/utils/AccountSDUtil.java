/*
 * Keeps a JSON list of account passports in a file in a "hwy" folder under the storage root, named
 * by the app package plus a suffix, and keeps it in step with the account list in
 * SharedPreferences. A second file with another suffix holds string key-value config entries. All
 * reading and writing goes through getFiles and writeFile, which do nothing when external storage
 * is not mounted. getAccountList/setAccountList and getSDKConfig/setSDKConfig add fastjson parsing
 * and serializing of LinkedHashMaps on top. initAccountInfo merges the two account stores,
 * updateAccountList and removeAccount edit the file copy, and tranSPToSD rebuilds the file from
 * SharedPreferences.
 */
package com.obbedex.sdk.global.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zaltador.collect.tools.AcquisitionTools;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.FileUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.obbedex.sdk.global.config.BJMGFSDKTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 帐号存储本地文件
 */
public class AccountSDUtil {

    /**
     * 帐号sd文件名：.obbedex
     */
    private static final String FILE_NAME_ACCOUNT = ".obbedex";
    /**
     * sdk uuid存储
     */
    private static final String FILE_SDK_CONFIG = ".ftconfig";

    /**
     * Single instance, created lazily by getInstance; the private constructor leaves getInstance
     * as the only way to obtain it.
     */
    private static AccountSDUtil accountSDUtil;
    private static final String TAG = "AccountSDUtil";

    private AccountSDUtil() {
    }

    /**
     * Synchronized so two threads calling this first at the same moment cannot each create an
     * instance.
     */
    public static synchronized AccountSDUtil getInstance() {

        if (null == accountSDUtil) {
            accountSDUtil = new AccountSDUtil();
        }

        return accountSDUtil;
    }

    //将本地是否存在标志更新到sp
    public void uploadFileStatus(Context context){
        // Sets LOCAL_ACCOUNT_FILE_EXIST to "1" once the account file is seen. If the flag is
        // already "1" but the file is gone, it reports the loss through AcquisitionTools instead.
        // The flag stays "1", so the report repeats on every call until the file exists again.
        try {
            File account_folder = null;
            account_folder = new File(FileUtil.SDCardRoot + "hwy");
            if (!account_folder.exists()) {
                // mkdir creates only the last directory level, and its result is ignored.
                account_folder.mkdir();
            }
            File file = new File(account_folder, Utils.getCurrentAppPackageName(context) + FILE_NAME_ACCOUNT);//帐号存储文件
            if(!file.exists()&&SpUtil.getStringValue(context,"LOCAL_ACCOUNT_FILE_EXIST","").equals("1")){
                LogProxy.d(TAG,"BASE_ACCOUNT_FILE_NOT_EXIST");
                // Reports with the SDK's stored context, not the context passed in.
                AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, "deleteBaseAccountFile", "100", "003", "base account file has been deleted");
            }else if(file.exists()){
                SpUtil.setStringValue(context,"LOCAL_ACCOUNT_FILE_EXIST","1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * 获取已经加入application的uid列表
     */
    private List getUidStr(List<PassPort> local) {
        // Returns the uids in list order, e.g. passports [A, B] give ["A", "B"]; a null or empty
        // input gives an empty list.
        List uids = new ArrayList();
        try {
            if (null != local && 0 != local.size()) {

                uids = new ArrayList();

                for (int i = 0; i < local.size(); i++) {
                    uids.add(local.get(i).getUid());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return uids;
    }

    /**
     * @Description : 将帐号文件写入sd指定文件
     */
    public void writeFile(Context context, String uidStrs, String fileName) {
        LogProxy.d(TAG, "start write file");
        try {
            // When storage is not mounted the write is skipped silently, so the caller cannot tell
            // that nothing was saved.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {// 判断SD卡是否已挂载

                return;
            }

            File account_folder = null;
            account_folder = new File(FileUtil.SDCardRoot + "hwy");// 需要保存的路径
            if (!account_folder.exists()) {
                account_folder.mkdir();
            }
            // Uses the same naming as getFiles, package name plus suffix, e.g. package "com.x"
            // with ".obbedex" gives "com.x.obbedex" inside the hwy folder.
            File file = new File(account_folder, Utils.getCurrentAppPackageName(context) + fileName);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            FileOutputStream fos = null;
            try {
                // Without the append flag the stream truncates the file, so each call replaces the
                // whole content rather than adding to it.
                fos = new FileOutputStream(file);
                fos.write(uidStrs.getBytes());
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * @Description : 获取帐号文件
     */
    public String getFiles(Context context, String fileName) {
        LogProxy.d(TAG, "start write file");
        // Stays "" when storage is not mounted, the file is missing or reading fails; callers
        // treat "" as no data.
        String result = "";

        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {// 判断SD卡是否已挂载
                File sdCardDir = null;
                // 得到一个路径，内容是sdcard的文件夹路径和名字
                sdCardDir = new File(FileUtil.SDCardRoot + "hwy");
                if (!sdCardDir.exists()) {
                    sdCardDir.mkdir();
                }
                File sdFile = new File(sdCardDir, Utils.getCurrentAppPackageName(context) + fileName);
                if (sdFile.exists()) {
                    InputStream inputStream = null;
                    InputStreamReader inputStreamReader = null;
                    BufferedReader reader = null;
                    try {
                        inputStream = new FileInputStream(sdFile);
                        inputStreamReader = new InputStreamReader(inputStream);
                        reader = new BufferedReader(inputStreamReader);
                        String tempString = null;
                        // Joins the lines back with "\n", so the result always ends with a newline
                        // even when the file did not.
                        while ((tempString = reader.readLine()) != null) {
                            result += tempString + "\n";
                        }
                    } catch (FileNotFoundException e) {
                        LogProxy.d(TAG, "The File doesn't not exist.");
                    } catch (IOException e) {
                        LogProxy.d(TAG, e.getMessage());
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (inputStreamReader != null) {
                            inputStreamReader.close();
                        }
                        if (reader != null) {
                            reader.close();
                        }
                    }
                    LogProxy.i(TAG + ".....", result);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * 初始化帐号
     */
    public void initAccountInfo(Activity context) {
        // Merges nothing unless requestPermissions reports success.
        if (!BJMGFSDKTools.getInstance().requestPermissions(context)) {
            return;
        }

        uploadFileStatus(context);

        // 帐号列表
        List<PassPort> local = AccountSharePUtils.getLocalAccountList(context);

        // sd卡上的帐号列表
        Map<String, PassPort> sd = AccountSDUtil.getInstance().getAccountList(context);

        // getAccountList gives null for a missing or empty file, so this returns when neither
        // store holds anything.
        if (null == local && null == sd) {
            return;
        } else {
            try {
                // 如果sp 不存在 sd卡数据存在
                if (null != sd && null == local) {
                    // Adding num to the current time gives each imported account a distinct,
                    // increasing timestamp in file order, e.g. t, t+1, t+2.
                    int num = 0;
                    for (String uid : sd.keySet()) {
                        String row = JSON.toJSONString(sd.get(uid));
                        //保存到sp下
                        saveAccountToSP(context, uid, row, System.currentTimeMillis() + num + "");
                        num++;
                    }

                    // sd卡不存在 sp存在
                } else if (null == sd && null != local) {

                    // The file is missing or empty, so it is rebuilt wholly from
                    // SharedPreferences.
                    AccountSDUtil.getInstance().tranSPToSD(context);

                    // sd卡文件sp都存在
                } else {
                    // Uids already in SharedPreferences, used to find the accounts present only in
                    // the file.
                    List localList = getUidStr(local);


                    int num = 0;
                    boolean haveNew = false;
                    for (String key : sd.keySet()) {

                        // 添加缺失的帐号数据
                        if (!localList.contains(key)) {
                            String accountRow = JSON.toJSONString(sd.get(key));
                            saveAccountToSP(context, key, accountRow, System.currentTimeMillis() + num + "");
                            haveNew = true;
                            num++;
                        }
                    }
                    // 更新sp数据，保证sp数据的顺序 与sd一致
                    if (haveNew) {
                        // Re-saves every existing SharedPreferences account with base time + index
                        // + 100, placing them after the accounts just imported. Reversing first
                        // means the last entry of local gets the smallest offset: [A, B] becomes
                        // [B, A], so B gets +100 and A gets +101. The reverse changes the list
                        // fetched above in place.
                        Collections.reverse(local);
                        for (int i = 0; i < local.size(); i++) {
                            PassPort info = local.get(i);
                            AccountUtil.remove(context, info.getUid());
                            saveAccountToSP(context, info.getUid(), JSON.toJSONString(info), System.currentTimeMillis() + i + 100 + "");
                        }
                    }
                    //如果sp数据和sd数据不一致
                    List<PassPort> spData = AccountSharePUtils.getLocalAccountList(context);
                    // Compares counts only, so equal sizes with different uids do not trigger a
                    // rebuild of the file.
                    if (spData.size() != sd.size()) {
                        AccountSDUtil.getInstance().tranSPToSD(context);
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 将sp中的数据保存到sd
     *
     * @param ctx
     */
    public void tranSPToSD(Context ctx) {
        // The SharedPreferences list is reversed before it goes into the LinkedHashMap, so the
        // file order is the reverse of the list order. A uid that appears twice keeps its first
        // position but its last value.
        List<PassPort> spAcountList = AccountSharePUtils.getLocalAccountList(ctx);
        Map<String, PassPort> sdAccountList = AccountSDUtil.getInstance().getAccountList(ctx);
        if (null != spAcountList) {
            try {

                // Clears the parsed file map instead of merging into it, so accounts found only in
                // the file are dropped. When the SharedPreferences list is null, nothing is
                // written.
                if (null != sdAccountList) {
                    sdAccountList.clear();
                } else {
                    sdAccountList = new LinkedHashMap<String, PassPort>();
                }

                Collections.reverse(spAcountList);
                for (PassPort info : spAcountList) {
                    sdAccountList.put(info.getUid(), info);
                }

                AccountSDUtil.getInstance().setAccountList(ctx, sdAccountList);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 保存帐号到 SharedPreferences
     */
    public static void saveAccountToSP(Context context, String key,
                                       String value, String lastRdTime) {
        // An empty key or value stores nothing.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;

        }
        LogProxy.d(TAG, lastRdTime);

        // 保存最后登录时间，用于后续删除保存时间最后的帐号
        value += "," + lastRdTime;

        AccountSharePUtils.put(context, key, value);
    }

    /**
     * 更新帐号列表
     */
    public void updateAccountList(Context context) {

        try {
            if (!BJMGFSDKTools.getInstance().requestPermissions(context)) {
                return;
            }

            // Only the current passport is written; when there is none, the file is left as it is.
            PassPort info = BaseSdkTools.getInstance().getCurrentPassPort();
            if (null != info) {
                Map<String, PassPort> list = AccountSDUtil.getInstance()
                        .getAccountList(context);
                if (null != list) {
                    // 存在，删除后重新添加（更新登陆时间，保证保存时间最后的帐号不会被纳入删除范围
                    if (list.containsKey(info.getUid())) {
                        list.remove(info.getUid());
                        list.put(info.getUid(), info);
                    } else {
                        list.put(info.getUid(), info);
                    }

                    String row = JSON.toJSONString(list);
                    AccountSDUtil.getInstance().writeFile(context, row, FILE_NAME_ACCOUNT);

                } else {
                    // With no file data, the file is rebuilt from SharedPreferences instead, and
                    // the current passport is not added here.
                    AccountSDUtil.getInstance().tranSPToSD(context);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null rather than an empty map when the file is missing, unreadable or empty. Parse
     * errors are not caught here and reach the caller.
     */
    public Map<String, PassPort> getAccountList(Context ctx) {
        Map<String, PassPort> result = null;

        String data = getFiles(ctx, FILE_NAME_ACCOUNT);
        if (!TextUtils.isEmpty(data)) {
            result = JSON.parseObject(data,
                    new TypeReference<LinkedHashMap<String, PassPort>>() {
                    });
        }

        return result;
    }

    public void setAccountList(Context ctx, Map<String, PassPort> spAcountList) {
        // A null map leaves the file untouched, while an empty map writes "{}".
        if (null == spAcountList) {
            return;
        }

        writeFile(ctx, JSON.toJSONString(spAcountList), FILE_NAME_ACCOUNT);

    }

    /**
     * 删除帐号
     */
    public void removeAccount(Context context, PassPort info) {
        // Rewrites the file only when the uid is present. The account is not removed from
        // SharedPreferences here.
        try {
            Map<String, PassPort> list = getAccountList(context);
            if (null != info && list != null) {
                if (list.containsKey(info.getUid())) {
                    list.remove(info.getUid());
                    String row = JSON.toJSONString(list);
                    writeFile(context, row, FILE_NAME_ACCOUNT);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reconciles one value between the config file and SharedPreferences and returns the
     * SharedPreferences value. A file value seeds SharedPreferences only when that is empty, and a
     * SharedPreferences value is written to the file only when the file lacks it. For example,
     * file "a" with "" stored gives "a" in both; file "a" with "b" stored returns "b" and changes
     * neither; with neither set it returns "".
     */
    public String getUuid(Context context, String key) {
        String value = getSDKConfigForKey(context, key);
        if (!TextUtils.isEmpty(value)) {
            if (SpUtil.getStringValue(context, key, "").equals("")) {
                SpUtil.setStringValue(context, key, value);
            }

        } else {
            if (!SpUtil.getStringValue(context, key, "").equals("")) {
                savaSDKConfigForKey(context, key, SpUtil.getStringValue(context, key, ""));
            }
        }
        return SpUtil.getStringValue(context, key, "");

    }


    /**
     * 获取sd卡里面保存的key对应的uuid
     *
     * @param context
     * @param key
     */
    public String getSDKConfigForKey(Context context, String key) {
        // Gives "" for a missing key, and also when the file is absent, because getSDKConfig then
        // returns an empty map.
        Map<String, String> configMap = getSDKConfig(context);
        if (null != configMap && configMap.containsKey(key)) {
            return configMap.get(key);
        }

        return "";
    }

    /**
     * 保存值到sd卡上
     *
     * @param context
     * @param key
     * @param value
     */
    public void savaSDKConfigForKey(Context context, String key, String value) {
        try {
            Map<String, String> configMap = getSDKConfig(context);
            // An existing key is never overwritten, and the file is rewritten even when nothing
            // changed.
            if (!configMap.containsKey(key)) {
                if (!TextUtils.isEmpty(value)) {
                    configMap.put(key, value);
                }
            }

            setSDKConfig(context, configMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setSDKConfig(Context ctx, Map<String, String> spAcountList) {
        if (null == spAcountList) {
            return;
        }
        writeFile(ctx, JSON.toJSONString(spAcountList), FILE_SDK_CONFIG);
    }


    private Map<String, String> getSDKConfig(Context ctx) {
        // Starts as an empty map so savaSDKConfigForKey can add to it when the file is absent. The
        // parsed map replaces it when the file has content.
        Map<String, String> result = new LinkedHashMap<>();

        String data = getFiles(ctx, FILE_SDK_CONFIG);
        if (!TextUtils.isEmpty(data)) {
            result = JSON.parseObject(data, new TypeReference<LinkedHashMap<String, String>>() {
            });
        }

        return result;
    }

}
