package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.core.SpUtil;
import sdk.proxy.protocol.SPToolProtocol;

/**
 * SharedPreferences 工具, 未存的 key 读作 ""
 */
public class SpToolComponent extends ServiceComponent implements SPToolProtocol {

    @Override
    public String getString(String key) {
        return SpUtil.getStringValue(getContext(), key, "");
    }

    @Override
    public void setString(String key, String value) {
        SpUtil.setStringValue(getContext(), key, value);
    }
}
