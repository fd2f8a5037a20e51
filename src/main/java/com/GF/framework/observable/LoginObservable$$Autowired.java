/*
 * Registers LoginObservable's injected fields with AutowiredProcess: the field names appTool,
 * stringTool and screenTool, with their protocol interface types listed in the same order.
 */
package com.GF.framework.observable;

import com.dratetor.router.process.AutowiredProcess;

public class LoginObservable$$Autowired {

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("appTool;stringTool;screenTool;",
                "com.GF.framework.observable.LoginObservable", "sdk.proxy.protocol.AppToolProtocol;sdk.proxy.protocol.StringToolProtocol;sdk.proxy.protocol.ScreenToolProtocol;");
    }

}
