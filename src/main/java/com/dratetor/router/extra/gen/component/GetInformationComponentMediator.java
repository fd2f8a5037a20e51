/*
 * Lazily creates one GetInformationComponent from the router's own component package and registers
 * it with a descriptive text and a table of 26 data keys.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.GetInformationComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 游戏获取数据<br>
 *@description: 游戏获取数据
 *@class: GetInformationComponent
 */
public class GetInformationComponentMediator {
    /**
     * Assigned once, by the first init call.
     */
    private static GetInformationComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new GetInformationComponent();
            ComponentProcess.initComponent(component,0);
            // The third argument is free text describing the component.
            ComponentProcess.adjustComponent(component,"default","游戏获取数据，http://203.0.113.63:8090/pages/viewpage.action?pageId=13846590");
            // Each of the 26 backtick-separated entries repeats its key as the second field and
            // leaves the third and sixth fields empty, for example "deviceId;deviceId;;0;3;;";
            // adding a key means appending one more entry in this form.
            EventMethodProcess.initEvent("channelCode;channelCode;;0;3;;`channelVersion;channelVersion;;0;3;;`projectId;projectId;;0;3;;`adCode;adCode;;0;3;;`systemVersion;systemVersion;;0;3;;`versionName;versionName;;0;3;;`versionCode;versionCode;;0;3;;`deviceModel;deviceModel;;0;3;;`deviceMac;deviceMac;;0;3;;`deviceId;deviceId;;0;3;;`buglyId;buglyId;;0;3;;`firstReportTime;firstReportTime;;0;3;;`isEmulator;isEmulator;;0;3;;`sdTotalSize;sdTotalSize;;0;3;;`sdAvailableSize;sdAvailableSize;;0;3;;`productCode;productCode;;0;3;;`deviceLanguage;deviceLanguage;;0;3;;`omCode;omCode;;0;3;;`carrier;carrier;;0;3;;`carrierName;carrierName;;0;3;;`gaid;gaid;;0;3;;`proxyType;proxyType;;0;3;;`isSelfUpdate;isSelfUpdate;;0;3;;`isHaveShare;isHaveShare;;0;3;;`uid;uid;;0;3;;`resolution;resolution;;0;3;;",component);
        }
    }

    /**
     * component is null until init has run.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
