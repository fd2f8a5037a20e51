/*
 * Creates one DiskToolComponent on the first init and registers it with ComponentProcess and
 * EventMethodProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.DiskToolComponent;

/**
 * 存储空间工具模块
 *@description: 存储空间工具模块
 *@class: DiskToolComponent
 */
public class DiskToolComponentMediator {
    private static DiskToolComponent component;

    public synchronized static void init() {
        // Because init holds the class lock, concurrent or later calls find component set and
        // register nothing more.
        if (component == null){
            component=new DiskToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // AutowiredProcess.initAutowired returns immediately here, because the field list is
        // empty, or because component is null before init.
        AutowiredProcess.initAutowired("",component,"");
    }
}
