/*
 * Creates one XmlToJsonComponent on the first init and registers it with the component, adjustment
 * and event processes. The same stored instance later goes to autowiring, so the call order is
 * init first, then initAutowired.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.XmlToJsonComponent;

/**
 * XML 转 JSON 工具模块
 *@description: XML 转 JSON 工具模块
 *@class: XmlToJsonComponent
 */
public class XmlToJsonComponentMediator {
    private static XmlToJsonComponent component;

    /**
     * Holding the class lock while checking for null means racing callers cannot build two
     * components.
     */
    public synchronized static void init() {
        if (component == null){
            component=new XmlToJsonComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // Uses the static field as set by init, so it passes null when init has not been called.
        AutowiredProcess.initAutowired("",component,"");
    }
}
