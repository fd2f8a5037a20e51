/*
 * Runs Android runtime-permission requests for the game engine and reports the outcomes back to
 * it. checkPermissions gives each request its own EasyPermission under a free request code in
 * mPendingPermissions. onRequestPermissionsResult must be forwarded here so the matching pending
 * request can be handed its result. checkRequisitePermissions reads a backtick-separated list from
 * the bjm_permission meta-data and, depending on the tips type, either explains first or requests
 * at once; after a denial it may re-request or open settings. Every final outcome of that flow
 * goes through sendRequestPermissionResult.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.text.TextUtils;
import androidx.core.app.ActivityCompat;

import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.PermissionListener;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.PermissionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import com.dratetor.sdkpermission.EasyPermission;
import com.dratetor.sdkpermission.PermissionResultCallBack;
import com.dratetor.sdkpermission.util.EasyPermissionUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionComponent extends ExtendServiceComponent implements PermissionProtocol{
    /**
     * Apps targeting API 22 or lower skip every runtime check here and count as granted, since
     * runtime permission prompts only apply from API 23.
     */
    private final int TARGET_VERSION = 22;

    /**
     * Maps each in-flight request code to the EasyPermission that must handle its result; being a
     * ConcurrentHashMap, lookups and removals from callbacks need no extra locking.
     */
    private final Map<Integer, EasyPermission> mPendingPermissions = new ConcurrentHashMap<>();
    /**
     * Listener for the requisite-permission flow, kept in a field so the re-request paths in the
     * dialogs and in showTip pass the same success and failure handling to checkPermissions.
     */
    private PermissionListener mPermissionListener;
    @Override
    public void onCreate(Activity activity, Params params) {

    }

    @Override
    public boolean hasSelfPermissions(String[] keys) {
        // Returns true without checking when the target SDK is 22 or lower; otherwise it is true
        // only if findDeniedPermissions reports nothing, e.g. two keys with one denied give a list
        // of size 1 and so false.
        return appTool().getTargetSdkVersion() > TARGET_VERSION ? !(EasyPermissionUtil.findDeniedPermissions(getContext(),keys).size() !=0) : true;
    }

    /**
     * 主动发起权限检查(由游戏端调用)
     *  @param data   权限列表，若要传入多个权限,请以英文反单引号分隔
     */
    public void gameCheckPermission(Params data) {
        // The game sends one string, e.g. "a`b", which the split on the backtick turns into two
        // permission names; the outcome returns to Unity as a doCheckPermissions success or fail
        // event with an empty payload.
        String permissions = data.getString("permissions");
        checkPermissions(permissions.split("`"), new PermissionListener() {
            @Override
            public void requestSuccess(String message) {
                gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess("doCheckPermissions","").toString());
            }

            @Override
            public void requestError(String error) {
                gameProxyTool().callUnity(gameProxyTool().createEventWithFail("doCheckPermissions","").toString());
            }
        });
    }

    @Override
    public  void checkPermissions(String[] permissions,final PermissionListener listener) {
        // Each call builds its own EasyPermission, so the result reaches this call's listener.
            int code = 101;
            // With 101 and 102 still pending, this loop stops at 103.
            while (mPendingPermissions.containsKey(code)) {
                code++;
            }
            final int requestCode = code;
            final EasyPermission permission = EasyPermission.with(getContext(), new PermissionResultCallBack() {
                @Override
                public void onBasicPermissionSuccess() {
                    Debugger.d("权限授权成功");
                    // If onRequestPermissionsResult has already removed this code, this remove has
                    // no effect.
                    mPendingPermissions.remove(requestCode);
                    listener.requestSuccess("");
                }
                @Override
                public void onBasicPermissionFailed() {
                    Debugger.d("权限授权失败");
                    // Both failure callbacks pass the same empty error, so a listener cannot tell
                    // a plain denial from the rationale case.
                    listener.requestError("");
                }
                @Override
                public void onBasicPermissionFailedNeedRational() {
                    Debugger.d("权限授权失败-onBasicPermissionFailedNeedRational");
                    listener.requestError("");
                }
            });

        // Stored before request() so that a result arriving for this code finds its EasyPermission
        // in the map.
        mPendingPermissions.put(requestCode, permission);
        // Each request takes code 101, or the next code that no pending request holds; the code is
        // handed back in onRequestPermissionsResult.
        permission.code(requestCode) // 设置申请的 code, 回调时也会返回
                .permissions(permissions)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result whose code belongs to no pending checkPermissions call is ignored, because no
        // EasyPermission exists for it.
        EasyPermission pending = mPendingPermissions.remove(requestCode);
        if (pending !=null){
            pending.handleResult(getActivity(), requestCode, permissions, grantResults);
        }
    }

    /*===================CP-RequisitePermission==================*/

    //必要权限检查方法
    public void checkRequisitePermissions(){

        // The tips type picks the flow in the switch below: 1 and 2 explain first with showTip, 3
        // and 4 request directly, and only 1 and 3 show the guide dialog after a denial.
        String noticeType = projectInfo().getPermissionTipsType();//提示方式
        Debugger.d("提示类型:"+noticeType);
        // Sets Util.mLanguage before any dialog text is looked up, so the strings below follow the
        // device area setting.
        getSystemDefaultLanguage();//本地化
        if(appTool().getTargetSdkVersion()>TARGET_VERSION){
            // An empty meta-data value splits to a single empty entry, which the next check treats
            // as nothing to request, so success is reported at once.
            final String[] basicPermissions = appTool().getMetaData("bjm_permission").split("`");
            Debugger.i("length : "+basicPermissions.length);
            //判断manifests中是否有动态权限的配置
            if (basicPermissions.length<=0 || basicPermissions[0].trim().length()==0) {
                sendRequestPermissionResult(true);
                return;
            }

            this.mPermissionListener = new PermissionListener() {
                @Override
                public void requestSuccess(String message) {
                    // Only for API 23+ targets entered through the ycProxy type is the
                    // CollectionProtocol component activated and started; if it is not registered
                    // the error is just logged and success is still reported.
                    if(appTool().getTargetSdkVersion() >= 23 && projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()){
                        try {
                            CollectionProtocol collectionProtocol = ComponentPool.getInstance().getComponent(CollectionProtocol.class);
                            collectionProtocol.activate();
                            collectionProtocol.start();
                        } catch (NotFoundComponentException e) {
                            Debugger.i(e.getMessage());
                        }
                    }
                    sendRequestPermissionResult(true);
                }

                @Override
                public void requestError(String message) {
                    Debugger.d("当前权限提示类型:"+noticeType);
                    if(noticeType.equals("1") || noticeType.equals("3")){
                        //在权限授权失败时,此时需要引导用户打开权限
                        Debugger.d("权限授权失败时,此时需要引导用户打开权限");
                        //1.获取权限失败信息
                        final List<String> errorPermission = EasyPermissionUtil.findDeniedPermissions(getActivity(),basicPermissions);
                        // Builds the guide text from the app name in 《》 followed by one line per
                        // denied permission; only external storage write and phone state have
                        // guide lines, so other denied permissions add nothing.
                        String permissionTips = "《"+appTool().getAppName()+"》"+"\n";
                        for(String per:errorPermission){ //1.引导用户授权
                            if(per.equalsIgnoreCase("android.permission.WRITE_EXTERNAL_STORAGE")){
                                permissionTips+= Util.getString(getContext(),"permission_guide_msg_sdcard")+"\n";
                            }
                            else if(per.equalsIgnoreCase("android.permission.READ_PHONE_STATE")){
                                permissionTips+= Util.getString(getContext(),"permission_guide_msg_phone")+"\n";
                            }
                        }
                        Util.DialogInfo dialogInfo = new Util.DialogInfo(permissionTips,Util.getString(getContext(),"permission_guide_agree"),Util.getString(getContext(),"permission_guide_exitGame"));
                        Util.Listener listener = new Util.Listener() {
                            @Override
                            public void neutralClick() {//点击退出游戏按钮,直接退出游戏
                                Debugger.d("点击退出游戏按钮,直接退出游戏,回调给游戏权限授权失败");
                                sendRequestPermissionResult(false);
                            }

                            @Override
                            public void negativeClick() {//点击开启权限按钮,应该直接启动申请权限操作.
                                Debugger.d("用户点击开启许可按钮,首先检查用户是否点击不在提示.");
                                // Collects the denied permissions for which the system would still
                                // show a rationale, meaning the user has not chosen never ask
                                // again, so they can be requested once more.
                                String[] newPermissions = new String[]{};
                                String permission = "";
                                boolean isNeverAskFlag = false;
                                for(String p:errorPermission){
                                    if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),p)){
                                        isNeverAskFlag = true;
                                        permission+=p+"`";
                                    }
                                }
                                //判断申请权限的List是否大于1
                                if(permission.length()>1){
                                    // E.g. collected "A`B`" is trimmed to "A`B" and split back
                                    // into two entries; the length check skips this when nothing
                                    // was collected.
                                    permission = permission.substring(0,permission.length()-1);
                                    Debugger.d("permission:"+permission);
                                    newPermissions = permission.split("`");
                                }
                                // When at least one permission can still be asked, only those are
                                // requested again with mPermissionListener, so a further denial
                                // returns to this dialog; otherwise the settings screen opens and
                                // a wait dialog offers a full recheck or failure.
                                if(isNeverAskFlag){//用户没有勾选不在提示,进行申请权限操作.权限授权失败时,不需要引导用户打开权限.
                                    checkPermissions(newPermissions,mPermissionListener);
                                }
                                else{//用户勾选了不在提示,需要要引导用户打开权限
                                    Util.go2SettingActivity(getContext());
                                    Util.showDialog(getContext(), new Util.DialogInfo(Util.getString(getContext(),"permission_wait_msg"),Util.getString(getContext(),"permission_wait_no"),Util.getString(getContext(),"permission_wait_open")), new Util.Listener() {
                                        @Override
                                        public void neutralClick() {//待会看再说选项
                                            //需要重新调用此方法触发重新检查流程
                                            checkRequisitePermissions();
                                        }

                                        @Override
                                        public void negativeClick() {//游戏退出并通知游戏
                                            sendRequestPermissionResult(false);
                                        }
                                    });

                                }
                            }
                        };
                        Util.showDialog(getContext(),dialogInfo,listener);
                    }
                    else{//其余类型直接向游戏回调权限授权失败
                        // Types 2 and 4 end at the first denial with a failure result.
                        sendRequestPermissionResult(false);
                    }
                }
            };
            switch (noticeType){
                case "1"://弹框提示, 权限授权失败时,此时需要引导用户打开权限
                case "2"://弹框提示
                    //1.可以先进行提示权限框，2.用户授权，3.判断授权是否通过，4.未授权，此时检查是否点击不再提示,5.点击不再提示：跳转到权限设置页面,开启权限，否则继续申请授权，6.开启成功，再次进行授权，进行判断是否开启成功。
                    showTip(basicPermissions);
                    break;
                case "3"://直接申请
                case "4"://直接申请
                    checkPermissions(basicPermissions,mPermissionListener);
                    break;
                // Any other tips type neither requests permissions nor sends a result, so the
                // engine gets no callback from this call.
                default:
                    break;
            }
        }
        else {
            // Targets of API 22 or lower receive their permissions at install, so success is sent
            // at once.
            sendRequestPermissionResult(true);
        }
    }

    /**
     * Sends the outcome twice: as a doCheckRequisitePermissions success or fail event to Unity,
     * and as a boolean passed through onProxyToEngine to onCheckPermissionResult of the named
     * engine class.
     */
    private void sendRequestPermissionResult(boolean result){
        if(result){
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess("doCheckRequisitePermissions","").toString());
            gameProxyTool().onProxyToEngine("org.zaltador.foundation.BJMFoundationHelpler", "onCheckPermissionResult", new Class[]{
                    boolean.class
            }, true);
        }
        else {
            gameProxyTool().callUnity(gameProxyTool().createEventWithFail("doCheckRequisitePermissions","").toString());
            gameProxyTool().onProxyToEngine("org.zaltador.foundation.BJMFoundationHelpler", "onCheckPermissionResult", new Class[]{
                    boolean.class
            }, false);
        }

    }

    private void showTip(final String[] permissions){
        Debugger.i("start showTip");
        // The cancel label is empty and neutralClick does nothing; only the confirm button,
        // handled by negativeClick, moves on to the request.
        Util.DialogInfo dialogInfo = new Util.DialogInfo(Util.getString(getContext(),"permission_tip_msg"),Util.getString(getContext(),"permission_tip_ok"),"");
        Util.Listener listener = new Util.Listener() {
            @Override
            public void neutralClick() {}
            @Override
            public void negativeClick() {
                Debugger.i("玩家点击提示框的确认后,即将开始权限授权.");
                checkPermissions(permissions,mPermissionListener);
            }
        };
        Util.showDialog(getContext(),dialogInfo,listener);
    }

    /**
     * 以系统的地区代码作为当前语言,
     * 若获取失败或没有对应的提示文字, 则采用英文显示.
     */
    private void getSystemDefaultLanguage(){
        try{
            // E.g. "zh-CN" splits to "zh" and "CN", and the lower-cased area "cn", not the
            // language, becomes Util.mLanguage; a value without a hyphen throws on strings[1] and
            // falls back to "en".
            String systemLanguage = appTool().getSystemLanguageWithArea();
            String[] strings = systemLanguage.split("-");
            Debugger.i(String.format("系统默认语言:%s,地区:%s",strings[0],strings[1]));
            Util.mLanguage = strings[1].toLowerCase();
            Debugger.i("当前获取的语言信息:"+Util.mLanguage);
            // If no confirm text exists for that code, the language falls back to "en".
            final String confirmValue = Util.getString(getContext(),"permission_tip_ok");
            if(TextUtils.isEmpty(confirmValue)){
                Util.mLanguage = "en";
            }
        }catch (Exception e){
            Util.mLanguage = "en";
        }
    }


}
