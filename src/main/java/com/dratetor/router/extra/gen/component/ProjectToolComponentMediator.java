/*
 * Makes one ProjectToolComponent on the first init and registers it with ComponentProcess and
 * EventMethodProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ProjectToolComponent;

/**
 * 工程工具模块
 *@description: 工程工具模块
 *@class: ProjectToolComponent
 */
public class ProjectToolComponentMediator {
    private static ProjectToolComponent component;

    public synchronized static void init() {
        // The null check runs inside the synchronized method, so later or concurrent init calls
        // never register a second component.
        if (component == null){
            component=new ProjectToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // AutowiredProcess.initAutowired returns at once here, because there are no field names,
        // or because component is null before init.
        AutowiredProcess.initAutowired("",component,"");
    }
}
