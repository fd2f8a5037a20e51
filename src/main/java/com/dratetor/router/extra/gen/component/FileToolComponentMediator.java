/*
 * Creates one FileToolComponent on the first init and registers it with ComponentProcess and
 * EventMethodProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.FileToolComponent;

/**
 * 文件工具模块
 *@description: 文件工具模块
 *@class: FileToolComponent
 */
public class FileToolComponentMediator {
    private static FileToolComponent component;

    public synchronized static void init() {
        // The synchronized null check means a repeated or concurrent init leaves the first
        // registered component untouched.
        if (component == null){
            component=new FileToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // With an empty field list, or with component still null, AutowiredProcess.initAutowired
        // returns without changing anything.
        AutowiredProcess.initAutowired("",component,"");
    }
}
