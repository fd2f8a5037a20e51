package com.zaltador.collect.tools;

import android.content.Context;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.UserDefinedInfo;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;

/**
 * 全球SDK的采集工具: builds the event beans from the SDK's own data and hands them to
 * ZaltadorCollect. SDK page and request events are sent only for the names the init answer lists.
 */
public class AcquisitionTools {

    private static AcquisitionTools instance;

    public static synchronized AcquisitionTools getInstance() {
        if (instance == null) {
            instance = new AcquisitionTools();
        }
        return instance;
    }

    public void collectNetWorkError(Context context, String askUrl, String askType, String errorCode, String errorMsg) {
        NetWorkErrorInfo info = new NetWorkErrorInfo(askType, askUrl, errorCode, AppInfoData.getSdkVersion(), "", errorMsg);
        ZaltadorCollect.getInstance().collectNetWorkError(context, info);
    }

    /**
     * 充值/补单流程: kind "zhifu" or "supplement", step its number, detail the order data.
     */
    public void collectRechargeBehavior(Context context, String kind, String step, String detail) {
        ZaltadorCollect.getInstance().collectUserDefined(context, new UserDefinedInfo(detail, kind, step, "", ""));
    }

    /**
     * A request of the SDK (pageId names it, e.g. "init.do") answered.
     */
    public void collectEvent(Context context, String moduleId, String pageId, String buttonId, String time) {
        if (!Utils.isOpenSdkNetworkInterface(context, pageId)) {
            return;
        }
        sendEvent(context, moduleId, pageId, buttonId, time);
    }

    public void collectAccountRegisterAndLoginClickEvent(Context context, String pageName, String result, String extra) {
        if (!Utils.isOpenSdkViewEvent(context, pageName)) {
            return;
        }
        sendEvent(context, "", pageName, result, extra);
    }

    /**
     * A failed account request, reported as a failure on the page whose success it would have
     * reported.
     */
    public void collectErrorToEventHelper(Context context, int requestCode, String msg) {
        String page;
        switch (requestCode) {
            case 3:
                page = "bjmgf_sdk_account_register_page";
                break;
            case 8:
                page = "bjmgf_sdk_account_login_page";
                break;
            case 43:
            case 84:
            case 85:
                page = ViewConstants.bjmgf_sdk_splash_page;
                break;
            default:
                return;
        }
        collectAccountRegisterAndLoginClickEvent(context, page, ViewConstants.sdk_event_failure, msg);
    }

    private void sendEvent(Context context, String moduleId, String pageId, String buttonId, String extra) {
        EventInfo info = new EventInfo(moduleId, pageId, buttonId, AppInfoData.getAppId(), "", extra, "",
                AppInfoData.getSdkVersion(), "", AppInfoData.getChannel());
        ZaltadorCollect.getInstance().collectEvent(context, info);
    }
}
