/*
 * Sends an age value to plugins implementing IRTChannelPort1 so they can update their
 * certification state, logging each such call under the Roundtable tag.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ChangeCertificationStateCommand extends BaseCommand {

    /**
     * Age is kept as a string and passed through unchecked; no parsing or range check happens
     * here.
     */
    private String age = "";

    public ChangeCertificationStateCommand(String age){
        this.age = age;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTChannelPort1){
                    LogProxy.i("Roundtable", "do change certification state command");
                    ((IRTChannelPort1) plugin).changeCertificationState(age);
                }
            }
        });
    }
}
