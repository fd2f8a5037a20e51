/*
 * Makes one CheckToolComponent on the first init and registers it with ComponentProcess and
 * EventMethodProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.CheckToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 检查工具模块
 *@description: 检查工具模块
 *@class: CheckToolComponent
 */
public class CheckToolComponentMediator {
    private static CheckToolComponent component;

    public synchronized static void init() {
        // The null test runs under the class lock, so later or concurrent init calls skip creating
        // and registering a second component.
        if (component == null){
            component=new CheckToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // AutowiredProcess.initAutowired returns at once for an empty field list, and also for a
        // null component before init.
        AutowiredProcess.initAutowired("",component,"");
    }
}
