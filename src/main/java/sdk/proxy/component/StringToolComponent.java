/*
 * Both methods delegate to StringUtil unchanged. MD5 keeps its capitalised name because it
 * overrides the protocol method.
 */
package sdk.proxy.component;

import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.StringToolProtocol;

/**
 * 字符串工具
 */
public class StringToolComponent extends ServiceComponent implements StringToolProtocol {

    @Override
    public boolean isEmpty(CharSequence str) {
        return StringUtil.isEmpty(str);
    }

    @Override
    public String MD5(String str) {
        return StringUtil.MD5(str);
    }
}
