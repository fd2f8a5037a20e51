/*
 * Lazily creates one HWYCollectComponent and registers it under "ft_collection" with ten
 * backtick-separated event entries.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.HWYCollectComponent;

/**
 * 平台统计事件<br>
 *@description: 平台统计事件
 *@class: HWYCollectComponent
 */
public class HWYCollectComponentMediator {
    /**
     * Assigned once, by the first init call.
     */
    private static HWYCollectComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new HWYCollectComponent();
            ComponentProcess.initComponent(component,0,"ft_collection");
            ComponentProcess.adjustComponent(component,"default","");
            // doGameCollectReportData and event_gameCollect_reportData share the second field
            // gameCollectReportData; gameRegion alone uses the comma-terminated "String," and
            // "gameRegion," forms, and the last three entries carry text after their final
            // semicolon.
            EventMethodProcess.initEvent("reportEventToGam;gameReportEventToGam;Params;0;3;params;`collectGameStart;gameCollectGameStart;Params;0;3;params;`collectGameBehaviour;gameCollectGameBehaviour;Params;0;3;params;`collectGameDownload;gameCollectGameDownload;Params;0;3;params;`doNetworkError;gameDoNetworkError;Params;0;3;params;`doPageEvent;gameCollectEvent;Params;0;3;params;`gameRegion;gameRegion;String,;0;3;gameRegion,;`doGameCollectReportData;gameCollectReportData;Params;0;3;params;上报游戏数据|http://203.0.113.63:8090/pages/viewpage.action?pageId=26326405`event_gameCollect_reportData;gameCollectReportData;Params;0;3;params;上报游戏数据|http://203.0.113.63:8090/pages/viewpage.action?pageId=26326405`SdkParams;getSdkParams;;0;3;;获取sdk相关信息|http://203.0.113.63:8090/pages/viewpage.action?pageId=26326405",component);
        }
    }

    /**
     * component is null until init has run.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
