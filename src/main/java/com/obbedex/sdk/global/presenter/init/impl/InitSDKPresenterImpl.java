/*
 * Drives SDK start-up. It sends paired deploy-config requests through the model, takes every HTTP
 * reply as the callback listener, and dispatches on the request code. A successful first-deploy
 * reply is cached and leads into the model's init request. An init reply stores the uuid, starts
 * collection and posts a result event on the default EventBus. An app-check reply moves the view
 * to success, update or error. A shared count of deploy callbacks, together with the global
 * first-success flag, decides when every deploy attempt has failed, so the failure event waits
 * until both requests have answered.
 */
package com.obbedex.sdk.global.presenter.init.impl;

import android.content.Context;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.utils.AccountSDFileUtil;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.SpUtil;
import de.greenrobot.event.EventBus;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.obbedex.sdk.global.model.IInitSDKModel;
import com.obbedex.sdk.global.model.impl.InitSDKModelImpl;
import com.obbedex.sdk.global.presenter.init.IInitPresenter;
import com.obbedex.sdk.global.ui.view.init.IInitView;
import com.dratetor.language.loader.LanguageLoader;
import okhttp3.Call;

import java.util.Map;

/**
 * @role  初始化 p层
 */
public class InitSDKPresenterImpl implements IInitPresenter, BaseResultCallbackListener {

    private final String TAG = InitSDKPresenterImpl.class.getSimpleName();
    private IBaseView iBaseView;
    private IInitSDKModel initSDKModel;
    Context context;
    EventBus eventBus = EventBus.getDefault();
    /**
     * Counts both replies and errors for request code 37 across the pair of deploy requests. A
     * value of 2 means both have answered, which is the only point where a failure event may be
     * posted. In this class only appCollocation resets it.
     */
    private int requestFirstSettingCallbackFlag = 0;

    public InitSDKPresenterImpl(Context context, IBaseView iBaseView) {
        // Each presenter builds its own model. Context and view are kept for the callbacks. The
        // view must also be an IInitView for app-check replies, or the cast throws and the catch
        // posts failure event 2.
        this.initSDKModel = new InitSDKModelImpl();
        this.iBaseView = iBaseView;
        this.context = context;
    }

    @Override
    public void initSDK(Context mContext) {
        // Both calls report back to this presenter, and the first-success guard in onSuccess keeps
        // only one deploy reply.
        initSDKModel.getAppCollocation(mContext, true, this);
        initSDKModel.getAppCollocation(mContext, false, this);
    }

    @Override
    public void appCheck(Context mContext) {
        initSDKModel.appCheck(mContext, this);
    }

    @Override
    public void appCollocation(Context context) {
        // Reset before the pair is sent, so a count of 2 again means that both new requests have
        // answered.
        requestFirstSettingCallbackFlag=0;
        initSDKModel.getAppCollocation(context, false, this);
        initSDKModel.getAppCollocation(context,true,this);
    }

    @Override
    public void onSuccess(Object result, int requestCode, String url) {
        LogProxy.d(TAG,"REQUEST_FIRST_DEPLOY,"+result.toString());
        try {
            // 37: first deploy address request
            if(requestCode == 37) requestFirstSettingCallbackFlag++;
            // Parsed for every code before the switch. A deploy payload that is not valid result
            // JSON therefore throws into the catch after the counter was already raised, and is
            // treated like a failed attempt.
            BackResultBean baseResult = JSON.parseObject(
                    (String) result, BackResultBean.class);
            switch (requestCode) {
                //不管获取第一个CDN地址还是是主地址 ，则直接请求配置
                case 37:
                    LogProxy.d(TAG,"first url:"+url);
                    // The global flag lets only the first successful deploy reply through. A later
                    // reply from the other request returns here without caching or starting init
                    // again.
                    if(BaseSdkTools.getInstance().isGetFirstRequestSuccess()){
                        return;
                    }
                    BaseSdkTools.getInstance().setGetFirstRequestSuccess(true);
                    // The raw deploy JSON is cached before the domain check and before the model's
                    // init request, which is only sent once this point is reached.
                    SpUtil.setStringValue(context,"BJGMSDK_CDN_JSON",result.toString());
                    ZaltadorCollect.getInstance().checkDomain(context,
                            BaseDomainUtility.getInstance().getIsOpenCheckDomain(context),
                            BaseDomainUtility.getInstance().getCheckDomainList(context),AppInfoData.getSdkVersion());

                    AcquisitionTools.getInstance().collectEvent(context, ViewConstants.sdk_event_module_id_init,
                            ViewConstants.sdk_event_page_id_getclientconfjson, "", String.valueOf(System.currentTimeMillis()));
                    initSDKModel.initSDK(context, this);
                    break;
                case 1://初始化
                    if (baseResult.getCode() == 0) {
                        Map map = JSON.parseObject(baseResult.getObj(), Map.class);
                        // The uuid is stored only when the raw object text contains it; otherwise
                        // the value stored earlier is kept.
                        if (baseResult.getObj().indexOf("uuid") > -1) {
                            String uuid = map.get("uuid").toString();
                            SpUtil.setStringValue(context, "uuid", uuid);
                        }
                        // Failures in key fetch, uuid sync or collector start are only printed, so
                        // the init event is still logged and success event 1 is still posted.
                        try {
                            BaseSdkTools.getInstance().getNewTryKey(context);
                            AccountSDFileUtil.getInstance().compareSPAndSD(
                                    context,
                                    "uuid",
                                    SpUtil.getStringValue(context, "uuid", ""));
                            // Read back from preferences with an empty default, so if no uuid was
                            // ever stored, AppInfoData gets an empty string.
                            AppInfoData.setUuid(SpUtil.getStringValue(context, "uuid", ""));
                            // gcState is passed as text, or as an empty string when the init
                            // object lacks it.
                            ZaltadorCollect.getInstance().init(context,map.containsKey("gcState")?map.get("gcState").toString():"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AcquisitionTools.getInstance().collectEvent(context, ViewConstants.sdk_event_module_id_init, ViewConstants.sdk_event_page_id_init, "", String.valueOf(System.currentTimeMillis()));
                        eventBus.post(new BaseReceiveEvent<String>(1,""));
                    } else {
                        // A non-zero init code posts event 2 carrying the server message.
                        eventBus.post(new BaseReceiveEvent<String>(2,baseResult.getMsg()));
                    }
                    break;
                // 更新状态
                case 2:
                    int status = baseResult.getCode();
                    if (status == 0) {
                        AcquisitionTools.getInstance().collectEvent(context, ViewConstants.sdk_event_module_id_init, ViewConstants.sdk_event_page_id_appcheck, "", String.valueOf(System.currentTimeMillis()));
                        UpdateBean updateBean = JSON.parseObject(baseResult.getObj(), UpdateBean.class);
                        if (updateBean != null) {
                            // Only isForceUpdate 0 counts as success. Any other value opens the
                            // update view, and a null bean leaves the view untouched.
                            if (updateBean.getIsForceUpdate() == 0) {
                                iBaseView.showSuccess();
                            } else {
                                ((IInitView) iBaseView).openUpdateView(updateBean);
                            }
                        }
                    } else {
                        ((IInitView) iBaseView).showError(baseResult.getMsg());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any throw above lands here, including parse errors and the view cast. The domain is
            // checked again, then handling splits on whether the code was init or app-check (1 or
            // 2) or a deploy reply.
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            ZaltadorCollect.getInstance().checkDomain(context,
                    BaseDomainUtility.getInstance().getIsOpenCheckDomain(context),
                    BaseDomainUtility.getInstance().getCheckDomainList(context),AppInfoData.getSdkVersion());
            if(requestCode != 1 && requestCode != 2){
                AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url,"1",String.valueOf("404"),LanguageLoader.getInstance().getString("bjmgf_sdk_request_firstpre_not_found_or_file_error"));
                LogProxy.d(TAG,"current env main domain don't request,check please");
                // For a deploy reply, the failure event goes out only on the second callback when
                // neither request succeeded. For example, the first request errors (count 1), the
                // second returns bad JSON (count 2), and no success flag is set, so event 2 is
                // posted.
                if(requestFirstSettingCallbackFlag==2 && !BaseSdkTools.getInstance().isGetFirstRequestSuccess()){
                    eventBus.post(new BaseReceiveEvent<String>(2,LanguageLoader.getInstance().getString("bjmgf_sdk_request_firstpre_not_found_or_file_error")));
                }
            }else{
                // Init and app-check failures always post event 2 with the localized message, and
                // are recorded with type "3" rather than "1".
                eventBus.post(new BaseReceiveEvent<String>(2,LanguageLoader.getInstance().getString("bjmgf_sdk_request_firstpre_not_found_or_file_error")));
                AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url,"3",String.valueOf("404"),e.getMessage());
            }

        }
    }

    @Override
    public void onError(Call call, String method, Exception error, int requestCode, String url) {
        // A deploy error counts toward the pair just like a reply. If one request errors and the
        // other succeeds, the success flag suppresses the failure event.
        if(requestCode == 37) {
            requestFirstSettingCallbackFlag++;
            AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url,"1",String.valueOf(method),error.getMessage());
            LogProxy.d(TAG,"current env main domain don't request,check please");
            if(requestFirstSettingCallbackFlag==2 && !BaseSdkTools.getInstance().isGetFirstRequestSuccess()){
                // Posted with an empty message, unlike the localized text used in the catch of
                // onSuccess.
                eventBus.post(new BaseReceiveEvent<String>(2,""));
            }
        }else{
            // Errors on any other request code check domains again and post event 2. The try keeps
            // a throw here from reaching the HTTP layer; it is only logged.
            try {
                ZaltadorCollect.getInstance().checkDomain(context,
                        BaseDomainUtility.getInstance().getIsOpenCheckDomain(context),
                        BaseDomainUtility.getInstance().getCheckDomainList(context),AppInfoData.getSdkVersion());
                eventBus.post(new BaseReceiveEvent<String>(2,""));
                AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url,"3",String.valueOf(method),error.getMessage());
            } catch (Exception e) {
                LogProxy.e(TAG,e.getMessage());
            }
        }
    }
}
