/*
 * Decides whether the app may go past Android runtime permission checks. It joins a
 * backtick-separated list read from the "bjm_permission" meta-data with any caller-supplied names
 * and reports the outcome through a PermissionListener. On a target or device at API level 22 or
 * below, each checkPermission overload reports success at once. The guided flow asks with
 * ActivityCompat under request code 79 and gets the answer in onRequestPermissionsResult, which
 * records each denial; depending on the tips type chosen in initApplication, it shows a tip dialog
 * before asking, a guide dialog after a denial, or neither. The fields requestPermissions,
 * listener, list and language carry state between these steps, so initApplication must run first
 * and results go to the listener of the latest check.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.v4.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.util.FTMediator;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.IPermissionProtocol;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.listener.PermissionListener;
import sdk.protocol.model.Params;
import sdk.protocol.model.PermissionGuideEnum;

/**
 * Description 权限检查管理基本类
 */

public class BJMPermissionMediator extends RTPlugin implements IPermissionProtocol {

    /**
     * Permissions the tip dialog's callbacks request; set by the actionType check and, in the
     * guided check, from the split meta-data value.
     */
    private String[] requestPermissions;
    /**
     * Set once in initApplication and read by the guided check and by requestPermissionResult; it
     * stays null until initApplication runs.
     */
    private PermissionGuideEnum permissionGuideEnum;
    /**
     * Listener of the most recent two-argument or guided check; request results, the guide dialog
     * and the settings flow all report to it.
     */
    private PermissionListener listener;

    //拒绝的权限列表
    private List<PermissionElementData> list;
    //当前系统设备语言
    private String language = "cn";
    //请求回调码
    private static final int permissionCode = 79;
    /**
     * API level 22 is the last without runtime permissions; a target or device at or below it
     * skips every request here.
     */
    private final int TARGET_VERSION = 22;

    @Override
    public void initApplication(Params params) {
        LogUtil.d("权限提示类型:" + RTGlobal.getInstance().getProjectInfo().getPermissionTipsType());
        // Maps the project's tips type string: "1" All (tip before asking and guide after a
        // denial), "2" Tip only, "3" Guide only, "4" or any other value None.
        switch (RTGlobal.getInstance().getProjectInfo().getPermissionTipsType()) {
            case "1":
                permissionGuideEnum = PermissionGuideEnum.All;
                break;
            case "2":
                permissionGuideEnum = PermissionGuideEnum.Tip;
                break;
            case "3":
                permissionGuideEnum = PermissionGuideEnum.Guide;
                break;
            case "4":
                permissionGuideEnum = PermissionGuideEnum.None;
                break;
            default:
                permissionGuideEnum = PermissionGuideEnum.None;
                break;
        }
        LogUtil.d("当前权限请求提示类型为:" + permissionGuideEnum);
    }

    @Override
    public void checkPermission(String actionType, String[] permissionsneeded, final PermissionListener listener) {
        // Either an old target SDK or an old device means no runtime request is needed, so the
        // listener succeeds with an empty string.
        if (AppUtil.getTargetSdkVersion(this.getContext()) <= TARGET_VERSION || Build.VERSION.SDK_INT <= TARGET_VERSION) {
            listener.requestSuccess("");
            return;
        }

        String permissionsAdd = AppUtil.getMetaData(getActivity(), "bjm_permission");

        // Exits early only when both sources are empty; with empty meta-data but given names,
        // "".split("`") yields one empty element, which the next check detects.
        if (StringUtil.isEmpty(permissionsAdd) && permissionsneeded.length <= 0) {
            LogUtil.i("not found permission");
            listener.requestSuccess("");
            return;
        }

        String[] result = permissionsAdd.split("`");

        // A blank first element means no meta-data permissions, so only the caller's names are
        // used; otherwise both lists are joined.
        if (result.length <= 0 || result[0].trim().length() == 0) {
            requestPermissions = permissionsneeded;
        } else {
            requestPermissions = ApplicationUtil.concat(result, permissionsneeded);
        }


        // When anything is missing, a pre-request toast tied to actionType is shown, and the
        // request only starts from its click callback, through the two-argument overload.
        if (!PermissionUtils.hasSelfPermissions(getActivity(), requestPermissions)) {
            PermissionUtil.showPermissionBeforeToast(actionType, new PermissionUtil.IPermissionToastCallback() {
                @Override
                public void click() {
                    checkPermission(requestPermissions, listener);
                }
            });
        } else {
            LogUtil.i("permission pass");
            listener.requestSuccess("");
        }
    }
    @Override
    public void checkPermission(String[] permissionsneeded, final PermissionListener listener) {
        // Stored before the version check, so the dialog and result handlers in this class report
        // to this listener.
        this.listener = listener;
        if (AppUtil.getTargetSdkVersion(this.getContext()) <= TARGET_VERSION || Build.VERSION.SDK_INT <= TARGET_VERSION) {
            if (listener != null) {
                LogUtil.i("permission pass b");
                listener.requestSuccess("");
            }
            return;
        }

        LogUtil.i("check permission begin");

        PermissionUtil.init(getActivity());

        String permissionsAdd = AppUtil.getMetaData(getActivity(), "bjm_permission");

        // Same merge as the actionType overload: meta-data names are joined in only when the first
        // split element is non-blank.
        if (!StringUtil.isEmpty(permissionsAdd) || permissionsneeded.length > 0) {
            String[] result = permissionsAdd.split("`");
            if (result.length > 0 && (result[0].trim().length() != 0)) {
                permissionsneeded = ApplicationUtil.concat(result, permissionsneeded);
            }
        }

        // The check and request are delegated to PermissionUtil, whose results are passed straight
        // to the listener; an empty final list succeeds without asking.
        if (permissionsneeded.length > 0) {
            PermissionUtil.checkPermission(permissionsneeded, new PermissionUtil.IRequestPermissionCallback() {
                @Override
                public void requestSuccess(String permissionFailMehtodString) {
                    listener.requestSuccess(permissionFailMehtodString);
                }

                @Override
                public void requestError(String permissionFailMehtodString) {
                    listener.requestError(permissionFailMehtodString);
                }
            });
        } else {
            if (listener != null) {
                LogUtil.i("permission pass a");
                listener.requestSuccess("");
            }
        }
    }

    @Override
    public void checkPermission(PermissionGuideEnum guideEnum, final PermissionListener listener) {

        PermissionUtil.init(getActivity());

        // This early success does not replace the listener field, unlike the later path.
        if (AppUtil.getTargetSdkVersion(this.getContext()) <= TARGET_VERSION || Build.VERSION.SDK_INT <= TARGET_VERSION) {
            listener.requestSuccess("");
            return;
        }

        LogUtil.i("当前运行版本大于22,需要动态申请危险权限.");
        this.listener = listener;

        // Sets the language field used as the prefix of every dialog text key; the return value is
        // not needed here.
        getSystemDefaultLanguage();
        LogUtil.d("权限检查:语言:" + language);

        // A fresh list of denied permissions for this round; requestPermissionResult refills it
        // and the guide text is built from it.
        list = new ArrayList<>();
        list.clear();

        // 1.获取游戏配置里面需要申请的权限列表
        String permissions = AppUtil.getMetaData(getActivity(), "bjm_permission");
        // Only the meta-data list is used here; no caller names are merged.
        if (StringUtil.isEmpty(permissions)) {
            LogUtil.d("没有找到需要请求的权限");
            listener.requestSuccess("");
            return;
        }

        LogUtil.d("需要检测的权限:" + permissions);
        requestPermissions = permissions.split("`");

        if (requestPermissions == null || requestPermissions.length <= 0) {
            LogUtil.d("获取需要请求的权限时,出现异常.");
            listener.requestSuccess("");
            return;
        }


        // 2.检测是否所有的权限都已授权
        if (PermissionUtils.hasSelfPermissions(getActivity(), requestPermissions)) {
            listener.requestSuccess("");
            LogUtil.d("所有需要申请的权限,均已授权");
            return;
        }

        //权限申请
        LogUtil.d("发现需要申请的权限,即将开始申请");
        // Branches on the field set by initApplication, not on the guideEnum argument: None and
        // Guide ask at once, All and Tip first show the tip dialog, whose callbacks then ask.
        switch (permissionGuideEnum) {
            case None:
                onRequestPermission(requestPermissions);
                break;
            case All:
            case Tip:
                showTip();
                break;
            case Guide:
                onRequestPermission(requestPermissions);
                break;
        }

    }

    @Override
    public boolean hasSelfPermissions(String[] permissionsneeded) {
        // Only checks; it requests nothing and applies no SDK-level shortcut.
        String permissionsAdd = AppUtil.getMetaData(getActivity(), "bjm_permission");
        String[] result = new String[0];
        String[] permissions = result;
        // Names are merged when either source is non-empty; with both empty, an empty array is
        // checked.
        if (!StringUtil.isEmpty(permissionsAdd) || permissionsneeded.length > 0) {
            permissions = ApplicationUtil.concat(permissionsAdd.split("`"), permissionsneeded);
        }

        return PermissionUtils.hasSelfPermissions(getContext(), permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.d("请求权限结果:requestCode:" + requestCode);
        // Only answers to this class's own code 79 go to the local handler; every result, that one
        // included, is then also forwarded to PermissionUtil.
        if (permissionCode == requestCode) {
            requestPermissionResult(permissions, grantResults);
        }
        PermissionUtil.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }


    /**
     * 提供给unity游戏调用的接口
     */
    public void gameCheckRequisitePermissions() {
        checkPermission(permissionGuideEnum, new PermissionListener() {
            @Override
            public void requestSuccess(String permissionVieoAudioState) {
                // For target SDK 23 or higher, the collect module is activated and started, but
                // only if FTMediator returns an instance, before the success event is sent.
                if (AppUtil.getTargetSdkVersion(getContext()) >= 23) {
                    ICollectProtocol allInstance = FTMediator.getInstance().navigation(ICollectProtocol.class);
                    if (allInstance != null) {
                        allInstance.activate();
                        allInstance.start();
                    }
                }
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doCheckRequisitePermissions", "").toString());
            }

            @Override
            public void requestError(String permissionFailMehtodString) {
                //取逗号分隔后的最后一项作为neverNotify回传
                String[] stringvalues = permissionFailMehtodString.split(",");
                JSONObject jsonData = new JSONObject();
                // Sends the last comma-separated item of the error string as neverNotify; for the
                // "0" or "1" strings produced here that is the whole string, and "" stays "".
                jsonData.put("neverNotify", stringvalues[stringvalues.length - 1]);
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doCheckRequisitePermissions", jsonData, "").toString());
            }
        });
    }

    /**
     * 游戏调用检测配置的权限
     *
     * @param sdkInfo Sdk信息 未使用
     */
    public void gameCheckPermission(Params sdkInfo) {
        checkPermission(permissionGuideEnum, new PermissionListener() {
            @Override
            public void requestSuccess(String s) {
                // Sends only the event outcome; the listener's detail strings are dropped.
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doCheckPermissions", "").toString());
            }

            @Override
            public void requestError(String s) {
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doCheckPermissions", "").toString());
            }
        });
    }

    /**
     * 打开权限设置界面
     */
    public void gameOpenPermissionSettingActivity() {
        ApplicationUtil.openPermissionSettingActivity(getActivity());
    }

    /**
     * 权限申请
     */
    private void onRequestPermission(String[] permissions) {
        LogUtil.d("开始请求注册权限:");
        for (int i = 0; i < permissions.length; i++) {
            LogUtil.d("需要检测的权限有:" + permissions[i]);
        }
        // Code 79 routes the answer back through onRequestPermissionsResult to
        // requestPermissionResult.
        ActivityCompat.requestPermissions(getActivity(), permissions, permissionCode);
    }

    /**
     * 显示提示框 用于没有获取权限时,给用户提示
     */
    private void showTip() {
        LogUtil.d("权限检查-显示提示框");
        // Type 1 is the tip dialog; whether its text loads or not, requestPermissions is
        // requested, so the tip never blocks the request.
        showDialog(1, new ICheckPermissionDialogCallback() {
            @Override
            public void loadMessageFailed() {
                onRequestPermission(requestPermissions);
            }

            @Override
            public void dialogClick(int which) {
                onRequestPermission(requestPermissions);
            }
        });
    }

    /**
     * 显示自定义弹框界面
     * 当拒绝权限时显示 提示界面
     * 当勾选了不再提示时 显示指导界面
     */
    private void showDialog(int type, final ICheckPermissionDialogCallback dialogCallback) {
        String msg = "";
        String button1 = "";
        String button2 = "";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 5);

        //提示框显示
        if (type == 1) {
            // Keys are prefixed by the language field, e.g. "en_permission_tip_msg"; the tip has
            // only one button.
            msg = PermissionUtil.getString(language + "_permission_tip_msg");
            button1 = PermissionUtil.getString(language + "_permission_tip_ok");
            LogUtil.d("读取tip文字:msg:" + msg + "  button:" + button1);
        }
        //指导框显示
        else if (type == 2) {
            //引导提示文字
            msg = getGuideMsg();
            // The guide dialog adds a neutral button reported as dialogClick(1), while the main
            // button reports 2.
            button1 = PermissionUtil.getString(language + "_permission_guide_agree");
            button2 = PermissionUtil.getString(language + "_permission_guide_exitGame");
            if (StringUtil.isEmpty(button2)) {
                LogUtil.d("权限检查-读取相应配置文字信息错误.");
                dialogCallback.loadMessageFailed();
                return;
            }
            builder.setNeutralButton(button2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogCallback.dialogClick(1);
                }
            });

            LogUtil.d("读取guide文字:msg:" + msg + "  button1:" + button1 + "  button2:" + button2);
        } else {
            LogUtil.d("权限检查-引导窗口未能识别显示类型");
            dialogCallback.loadMessageFailed();
            return;
        }

        // Missing message or main-button text skips the dialog and calls loadMessageFailed
        // instead.
        if (StringUtil.isEmpty(msg) || StringUtil.isEmpty(button1)) {
            LogUtil.d("权限检查-读取相应配置文字信息错误.");
            dialogCallback.loadMessageFailed();
            return;
        }

        builder.setNegativeButton(button1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogCallback.dialogClick(2);
            }
        });

        builder.setMessage(msg);
        // Not cancelable, so it closes only through a button and exactly one callback follows.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 拼接应用名与被拒绝权限的说明文字,作为引导框提示内容
     */
    private String getGuideMsg() {
        // Builds the app name line plus one line per distinct description; a description already
        // contained in the text is skipped, so two denials sharing description D give "name\nD\n".
        if (list != null && list.size() > 0) {
            String result = getAppName(getActivity()) + "\n";
            for (int i = 0; i < list.size(); i++) {
                if (!result.contains(list.get(i).getPermissionDesc())) {
                    result += list.get(i).getPermissionDesc() + "\n";
                }
            }
            return result;
        } else {
            return "";
        }
    }

    /**
     * 获取当前应用的程序名字
     */
    private String getAppName(Activity context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return "";
            } else {
                // The label is wrapped in 《 》; a failed lookup yields an empty string.
                return "《" + packageInfo.applicationInfo.loadLabel(packageManager).toString() + "》";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 在权限配置是targetSDK 23以上 , 并且当前运行游戏的手机是Android 6.0以上才会有的权限检测机制
     */
    private void requestPermissionResult(String[] permissions, int[] grantResults) {

        // Relies on list having been created by the guided checkPermission; clearing first keeps
        // only this answer's denials.
        list.clear();
        LogUtil.d("注册权限结果准备清空拒绝权限数组");
        try {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                LogUtil.d("权限全部授权成功");
                // All granted: success with an empty string ends the round.
                listener.requestSuccess("");
                return;
            } else {
                //有没有允许的权限
                for (int i = 0; i < permissions.length; i++) {
                    // 0 is PackageManager.PERMISSION_GRANTED; only denied entries are recorded.
                    if (grantResults[i] == 0) {
                        LogUtil.d("权限:" + permissions[i] + " 是否授权:" + (grantResults[i] == 0));
                    } else {
                        //有未被授权的权限
                        LogUtil.d("权限未授权:" + permissions[i] + " " + grantResults[i]);

                        //判断是拒绝了权限并且没有勾选不再提醒,还是拒绝了权限并且勾选了不再提示
                        boolean isTips = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                        //保存拒绝的权限值 以及该权限是否用勾选不在提醒
                        PermissionElementData data = new PermissionElementData(getActivity(), permissions[i], isTips);
                        // The rationale flag is false after a denial with "don't ask again" and
                        // true after a plain denial; it is stored with the permission and the
                        // current language.
                        data.setLanguage(language);
                        list.add(data);
                    }
                }

                //判断是否要提示引导界面
                if (permissionGuideEnum == PermissionGuideEnum.Guide || permissionGuideEnum == PermissionGuideEnum.All) {
                    // Guide and All show the guide dialog; None and Tip report the error at once.
                    showGuide();
                } else {
                    // The error string is "1" when any denied entry's getUnLock is false, else
                    // "0".
                    String permissions1 = "0";

                    for (PermissionElementData data : list) {
                        if (!data.getUnLock()) {
                            permissions1 = "1";
                            break;
                        }
                    }
                    listener.requestError(permissions1);
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception while handling the answer is reported as requestError("0").
            listener.requestError("0");
        }
    }

    /**
     * 显示引导窗口并统计拒绝的权限
     */
    private void showGuide() {
        LogUtil.d("权限检查-显示引导框");
        showDialog(2, new ICheckPermissionDialogCallback() {
            @Override
            public void loadMessageFailed() {
                // A guide dialog that cannot be built reports an empty error string.
                listener.requestError("");
            }

            @Override
            public void dialogClick(int which) {

                //退出游戏
                if (which == 1) {
                    // The neutral exit button only reports requestError("0"); nothing is closed
                    // here.
                    listener.requestError("0");
                }
                //重新检测权限
                else {
                    //收集被拒绝的权限,重新发起请求
                    LogUtil.d("拒绝权限信息数组:" + list.size());
                    String str = "";
                    int breakbool = 0;
                    // Every denied permission goes into str with a trailing backtick, whatever its
                    // flag; breakbool records whether at least one entry has getUnLock true.
                    for (PermissionElementData data : list) {
                        if (data.getUnLock()) {
                            LogUtil.d("用户拒绝了权限:" + data.getPermissionName());
                            str += data.getPermissionName() + "`";
                            breakbool = 1;
                        } else {
                            str += data.getPermissionName() + "`";
                            LogUtil.d("用户拒绝了权限:" + data.getPermissionName() + " 且勾选了不在提示");
                        }
                    }

                    LogUtil.d("用户拒绝了且没有勾选不在提示的权限有:" + str);

                    if (breakbool != 0) {
                        //重新请求权限检测
                        str = str.substring(0, str.length() - 1);
                        // The trailing backtick is dropped before splitting, e.g. "A`B`" becomes
                        // {A, B}; every denied permission is asked again, not only those with
                        // getUnLock true.
                        onRequestPermission(str.split("`"));
                    } else {
                        LogUtil.d("玩家拒绝了全部的权限,并且已经勾选了不在提示");
                        // Otherwise the app's settings page opens as a new task: the
                        // details-settings action for API 9 and above, the InstalledAppDetails
                        // screen below it.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                        }
                        getActivity().startActivity(intent);

                        // Shown right after settings is started; its buttons decide whether the
                        // guided check runs again.
                        waitUserOpenPermission();
                    }
                }
            }
        });
    }

    /**
     * 弹出对话框 提醒用于去开启权限
     */
    private void waitUserOpenPermission() {
        String msg = "";
        String buttonPositive = "";
        String buttonNegative = "";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 5);

        msg = PermissionUtil.getString(language + "_permission_wait_msg");
        buttonPositive = PermissionUtil.getString(language + "_permission_wait_open");
        buttonNegative = PermissionUtil.getString(language + "_permission_wait_no");

        // If any of the three texts is missing, the process exits with status 0 and no listener
        // call is made.
        if (StringUtil.isEmpty(msg) || StringUtil.isEmpty(buttonPositive) || StringUtil.isEmpty(buttonNegative)) {
            LogUtil.d("读取等待信息出错,重启游戏");
            System.exit(0);
            return;
        }

        builder.setMessage(msg);

        builder.setNeutralButton(buttonPositive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reruns the guided check with the stored tips type and listener, so the full
                // meta-data list is checked again.
                checkPermission(permissionGuideEnum, listener);
            }
        });
        builder.setNegativeButton(buttonNegative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining reports requestError("0").
                listener.requestError("0");
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 获得系统默认语言
     */
    private String getSystemDefaultLanguage() {
        try {
            // Expects a tag such as "zh-CN"; its second hyphen-separated part, lowercased, becomes
            // the prefix, so "zh-CN" gives "cn".
            String result = mGlobal.getGameInfo().getSystemDefaultLanguage();
            String[] resultList = result.split("-");
            LogUtil.d(String.format("系统默认语言:%s,地区:%s", resultList[0], resultList[1]));
            language = resultList[1].toLowerCase();

            LogUtil.d("当前设备语言:" + language);
            // Falls back to "en" when no tip_ok text exists for the prefix; a parsing failure,
            // e.g. a value without a hyphen, also gives "en".
            if (TextUtils.isEmpty(PermissionUtil.getString(language + "_permission_tip_ok"))) {
                language = "en";
            }
        } catch (Exception e) {
            LogUtil.d("获取系统默认语言出错:" + e.getMessage());
            language = "en";
        }
        return language;
    }

    /**
     * showDialog calls loadMessageFailed when the dialog cannot be built, and dialogClick with 1
     * for the neutral button and 2 for the main one.
     */
    private interface ICheckPermissionDialogCallback {
        void loadMessageFailed();

        void dialogClick(int which);
    }
}
