/*
 * Registers ZhifuObservable's fields appTool and stringTool with AutowiredProcess, each with the
 * protocol interface type listed in the same position.
 */
package com.GF.framework.observable;

import com.dratetor.router.process.AutowiredProcess;

public class ZhifuObservable$$Autowired {

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("appTool;stringTool;",
                "com.GF.framework.observable.ZhifuObservable", "sdk.proxy.protocol.AppToolProtocol;sdk.proxy.protocol.StringToolProtocol;");
    }

}
