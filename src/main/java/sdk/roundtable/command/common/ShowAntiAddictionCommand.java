/*
 * Passes a force-type string to showAntiAddiction on plugins implementing IRTChannelPort2, logging
 * first; other plugins are skipped.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ShowAntiAddictionCommand extends BaseCommand {

    /**
     * Handed on as a raw string; this class gives no meaning to its value and does not check it.
     */
    private String forceType="";
    public ShowAntiAddictionCommand(String forceType){
        this.forceType=forceType;
    }

    @Override
    public void exec() {
        //执行动作
        doEventOnMain(this, new BaseFunction.Action() {
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTChannelPort2) {
                    LogProxy.i("Roundtable", "do showAntiAddiction command");
                    ((IRTChannelPort2) plugin).showAntiAddiction(forceType);
                }
            }
        });
    }
}
