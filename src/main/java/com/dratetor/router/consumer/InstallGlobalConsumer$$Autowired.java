/*
 * Registers three field names of InstallGlobalConsumer, separated by semicolons, with
 * AutowiredProcess, paired in order with their sdk.proxy.protocol interface types, while holding
 * the class lock.
 */
package com.dratetor.router.consumer;

import com.dratetor.router.process.AutowiredProcess;

public class InstallGlobalConsumer$$Autowired {

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("xmlToJsonProtocol;channelToolProtocol;stringToolProtocol;",
                "com.dratetor.router.consumer.InstallGlobalConsumer", "sdk.proxy.protocol.XmlToJsonProtocol;sdk.proxy.protocol.ChannelToolProtocol;sdk.proxy.protocol.StringToolProtocol;");
    }

}
