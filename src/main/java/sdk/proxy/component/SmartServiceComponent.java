/*
 * Opens the customer-service web page in the current activity. The URL and color come either from
 * plain params or from a cocos2d-x event bundle.
 */
package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.utils.Params;

import org.zaltador.ftintelligentservicelibrary.FTIntelligentService;

/**
 * 智能客服
 */
public class SmartServiceComponent extends ServiceComponent {


    public void startSmartService(Params arg){
        // Reads the keys "ssurl" and "themeColor". An empty URL or a missing activity opens
        // nothing.
        FTIntelligentService.openIntelligentService(getActivity(),arg.getString("ssurl"),arg.getString("themeColor"));
    }

    /**
     * cocos2d-x 智能客服调用
     */
    public void cocos2dStartSmartService(Params arg){
        String key = arg.getString("extend_event");

        // Only "event_open_customer_url" is handled; any other event does nothing.
        switch (key) {
            case "event_open_customer_url":
                FTIntelligentService.openIntelligentService(getActivity(), arg.getString("customer_service_url"), arg.getString("customer_theme_color"));
                break;

        }
    }

}
