/*
 * Wraps a uid and pwd pair and, on exec, passes them in that order to login on any plugin given to
 * the action that implements IRTJPEventPort.
 */
package sdk.roundtable.command.foreign.jp;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTJPEventPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 日本登陆指令
 */
public class JPLoginCommand extends BaseCommand implements Command {

    private String uid = "";
    private String pwd = "";

    /**
     * The constructor always replaces the empty defaults, so a null argument arrives at login as
     * null.
     */
    public JPLoginCommand(String uid, String pwd) {
        this.uid = uid;
        this.pwd = pwd;
    }


    @Override
    public void exec() {
        final JPLoginCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTJPEventPort) {
                    // The log line names the step only; neither uid nor pwd is written to it.
                    LogProxy.i("do jp login");
                    ((IRTJPEventPort) p).login(uid, pwd);
                }
            }
        });
    }
}
