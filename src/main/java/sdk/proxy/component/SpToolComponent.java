/*
 * Reads and writes string preferences through SpUtil with this component's context. No defaults or
 * key checks are added here.
 */
package sdk.proxy.component;

import com.dratetor.proxy.utils.SpUtil;
import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.SPToolProtocol;

/**
 * SharedPreferences 工具, 未存的 key 读作 ""
 */
public class SpToolComponent extends ServiceComponent implements SPToolProtocol {

    @Override
    public String getString(String key) {
        return SpUtil.getString(getContext(), key);
    }

    @Override
    public void setString(String key, String value) {
        SpUtil.setString(getContext(), key, value);
    }
}
