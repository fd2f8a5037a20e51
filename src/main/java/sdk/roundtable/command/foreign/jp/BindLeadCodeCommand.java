/*
 * Forwards two strings, pwd and confirmPwd, to bindLeadCode on any plugin passed to the action
 * that implements IRTJPEventPort. Plugins without that port are skipped, with no log line.
 */
package sdk.roundtable.command.foreign.jp;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTJPEventPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 绑定邀请码
 */
public class BindLeadCodeCommand extends BaseCommand implements Command {

    private String pwd = "";
    private String confirmPwd = "";

    /**
     * Both values are stored as given and replace the empty defaults, so null arguments reach
     * bindLeadCode as null. Only a step message is logged; neither string is written to the log.
     */
    public BindLeadCodeCommand(String pwd, String confirmPwd) {
        this.pwd = pwd;
        this.confirmPwd = confirmPwd;
    }


    @Override public void exec() {
        final BindLeadCodeCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTJPEventPort) {
                    LogProxy.i("do bindLeadCode");
                    ((IRTJPEventPort) p).bindLeadCode(pwd, confirmPwd);
                }
            }
        });
    }
}
