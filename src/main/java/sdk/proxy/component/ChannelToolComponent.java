/*
 * Reads a channel value by key through ChannelUtil with this component's context, and turns a null
 * result into "".
 */
package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.ChannelToolProtocol;
import sdk.roundtable.channel.ChannelUtil;

/**
 * 读取打入安装包的渠道信息, 没有时为 ""
 */
public class ChannelToolComponent extends ServiceComponent implements ChannelToolProtocol {

    @Override
    public String get(String key) {
        String value = ChannelUtil.get(getContext(), key);
        return value == null ? "" : value;
    }
}
