package sdk.proxy.mediator;

import org.zaltador.ftintelligentservicelibrary.FTIntelligentService;

import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;

/**
 * 智能客服
 */
public class BJMSmartServiceMediator extends RTPlugin {


    public void startSmartService(Params arg){
        FTIntelligentService.openIntelligentService(getActivity(),arg.getString("ssurl"),arg.getString("themeColor"));
    }

    /**
     * cocos2d-x 智能客服调用
     */
    public void cocos2dStartSmartService(Params arg){
        String key = arg.getString("extend_event");

        switch (key) {
            case "event_open_customer_url":
                FTIntelligentService.openIntelligentService(getActivity(), arg.getString("customer_service_url"), arg.getString("customer_theme_color"));
                break;

        }
    }

}
