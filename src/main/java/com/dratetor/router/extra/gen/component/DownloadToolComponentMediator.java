/*
 * The first init builds a single DownloadToolComponent and registers it with ComponentProcess and
 * EventMethodProcess, and every later call keeps it.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.DownloadToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 下载工具模块
 *@description: 下载工具模块
 *@class: DownloadToolComponent
 */
public class DownloadToolComponentMediator {
    private static DownloadToolComponent component;

    public synchronized static void init() {
        // The null check sits inside a synchronized method, so the component is made and
        // registered exactly once.
        if (component == null){
            component=new DownloadToolComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("",component);
        }
    }

    public synchronized static void initAutowired(){
        // The field list is empty, so AutowiredProcess.initAutowired returns without setting any
        // field, and it does the same before init runs.
        AutowiredProcess.initAutowired("",component,"");
    }
}
