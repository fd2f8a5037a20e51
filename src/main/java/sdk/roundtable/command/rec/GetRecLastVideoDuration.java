/*
 * Returns the duration of the last recorded video as reported by the plugin registered under
 * "android_rec", cast to IRTRecPort, or an empty string when no such plugin is registered.
 */
package sdk.roundtable.command.rec;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.port.function.IRTRecPort;
import sdk.roundtable.command.base.ReturnCommand;

public class GetRecLastVideoDuration implements ReturnCommand<String> {
    @Override
    public String exec() {
        if (RTGlobal.INSTANCE.getPlugin("android_rec") != null) {
            return ((IRTRecPort) RTGlobal.INSTANCE.getPlugin("android_rec")).getRecLastVideoDuration();
        }
        return "";
    }
}
