/*
 * Lazily creates one UniversalComponent from the router's component package and registers it as a
 * general module with seven entries for permissions, language and area.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.UniversalComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 通用功能支持模块
 *@description: 通用功能支持模块
 *@class: UniversalComponent
 */
public class UniversalComponentMediator {
    /**
     * Assigned once, by the first init call.
     */
    private static UniversalComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new UniversalComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","通用处理");
            // The four permission entries come first, then setLanguage and event_setLanguage,
            // which both give setLanguage as their second field, then gameArea, which takes a
            // String named value.
            EventMethodProcess.initEvent("doCheckRequisitePermissions;checkRequisitePermissions;;0;3;;检查必要权限，http://203.0.113.63:8090/pages/viewpage.action?pageId=20221793`doCheckPermissions;doCheckPermissions;Params;0;3;params;检查权限，http://203.0.113.63:8090/pages/viewpage.action?pageId=20221793`HasRequisiteSelfPermissions;gameHasRequisiteSelfPermissions;;0;3;;当前必要权限是否都已获取，http://203.0.113.63:8090/pages/viewpage.action?pageId=20221793`HasSelfPermissions;gameHasSelfPermissions;String;0;3;permissions;检查当前是否有权限，http://203.0.113.63:8090/pages/viewpage.action?pageId=20221793`setLanguage;setLanguage;Params;0;3;params;设置语言`event_setLanguage;setLanguage;Params;0;3;params;设置语言`gameArea;gameArea;String;0;3;value;设置地区",component);
        }
    }

    /**
     * component is null until init has run.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
