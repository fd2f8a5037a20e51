/*
 * Creates one YcComponent and registers it as a component with the "default" adjustment. It then
 * binds it to a list of events, unlike the tool mediators, which pass an empty list. initAutowired
 * passes the same instance on later, so it must follow init.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.YcComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * yc 接入处理
 *@description: 事件中控, 存取值插件, Unity 命令
 *@class: YcComponent
 */
public class YcComponentMediator {
    private static YcComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new YcComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            // The event string holds ten entries separated by backticks, each a
            // semicolon-separated record that begins with an event name: controllEvent,
            // controllSetValue, controllGetValueBykey, doInit, doLogin, doLogout, doPay,
            // updateRoleInfo, doExit and doCheckVersion.
            EventMethodProcess.initEvent("controllEvent;controllEvent;String;0;3;data;事件中控`controllSetValue;controllSetValue;Params;0;3;params;存值插件`controllGetValueBykey;controllGetValueBykey;String;0;3;key;取值插件`doInit;doInit;Params;0;3;params;`doLogin;doLogin;;0;3;;`doLogout;doLogout;;0;3;;`doPay;doPay;Params;0;3;params;`updateRoleInfo;updateRoleInfo;Params;0;3;params;`doExit;doExit;;0;3;;`doCheckVersion;doCheckVersion;;0;3;;",component);
        }
    }

    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
