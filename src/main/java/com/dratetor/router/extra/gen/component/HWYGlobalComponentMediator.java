/*
 * Lazily creates one HWYGlobalComponent and registers it under "gl_googleplay" with eleven event
 * entries covering language, login, binding and shop queries.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.HWYGlobalComponent;

/**
 * 全球谷歌账号服务<br>
 *@description: 全球谷歌账号服务
 *@class: HWYGlobalComponent
 */
public class HWYGlobalComponentMediator {
    /**
     * Assigned once, by the first init call.
     */
    private static HWYGlobalComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new HWYGlobalComponent();
            ComponentProcess.initComponent(component,0,"gl_googleplay");
            ComponentProcess.adjustComponent(component,"default","");
            // Four entries (setLanguage, doBindAccount, doGetCountryCodeWithShopID,
            // doGetAllShopItemsParams) carry Params and params fields, while the other seven leave
            // both empty; setLanguage also appears in UniversalComponentMediator's table.
            EventMethodProcess.initEvent("setLanguage;setLanguage;Params;0;3;params;`doAccountLogin;accountLogin;;0;3;;`doGoogleLogin;googleLoginLogin;;0;3;;`doFaceBookAccountLogin;facebookLogin;;0;3;;`doTryLogin;tryLogin;;0;3;;`doBindAccount;bindAccount;Params;0;3;params;`doQueryBindList;queryBindList;;0;3;;`doQueryLoginType;queryLoginType;;0;3;;`doGetCountryCodeWithShopID;getCountryCodeWithShopID;Params;0;3;params;`doGetIntentData;getIntentData;;0;3;;`doGetAllShopItemsParams;getAllShopItemsParams;Params;0;3;params;",component);
        }
    }

    /**
     * component is null until init has run.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
