/*
 * Holds a numeric type as a string and, on exec, converts it to an int and passes it to sendEmail
 * on plugins that implement IRTJPEventPort.
 */
package sdk.roundtable.command.foreign.jp;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTJPEventPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 发送邮件
 */
public class SendEmailCommand extends BaseCommand implements Command {

    /**
     * The default "0" is always replaced by the constructor argument.
     */
    private String type = "0";

    public SendEmailCommand(String type) {
        this.type = type;
    }

    @Override
    public void exec() {
        final SendEmailCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTJPEventPort) {
                    // Integer.parseInt runs here, inside the action, not in the constructor. "2"
                    // becomes 2, while "", " 2", "abc" or null throw NumberFormatException at this
                    // point.
                    LogProxy.i("do sendEmail");
                    ((IRTJPEventPort) p).sendEmail(Integer.parseInt(type));
                }
            }
        });
    }

}
