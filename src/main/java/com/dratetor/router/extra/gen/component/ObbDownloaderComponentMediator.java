package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ObbDownloaderComponent;

/**
 * obb下载<br>
 *@description: obb下载
 *@class: ObbDownloaderComponent
 */
public class ObbDownloaderComponentMediator {
    private static ObbDownloaderComponent component;

    /**
     * The component is created once. doCheckObb starts the check; ObbPath and CrcValue are the
     * values the game asks for.
     */
    public synchronized static void init() {
        if (component == null){
            component=new ObbDownloaderComponent();
            ComponentProcess.initComponent(component,0,"android_obb");
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("doCheckObb;checkObb;;0;3;;`ObbPath;ObbPath;;0;3;;`CrcValue;crcValue;;0;3;;",component);
        }
    }
}
