/*
 * Returns, synchronously, the id string from the plugin registered under "appsflyer", without
 * going through doEventOnMain.
 */
package sdk.roundtable.command.foreign.appflyer;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.port.function.IRTAppflyerPort;
import sdk.roundtable.command.base.ReturnCommand;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 获取 AppsFlyerID
 */
public class GetUnigueIdCommand implements ReturnCommand<String> {
    @Override
    public String exec() {
        // Any exception from the lookup, the cast or the call is printed and swallowed, so the
        // caller gets an empty string instead.
        try {
            LogProxy.i("do get unigueId");
            IRTAppflyerPort appflyer = (IRTAppflyerPort) RTGlobal.INSTANCE.getPlugin("appsflyer");
            return appflyer.getUnigueId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
