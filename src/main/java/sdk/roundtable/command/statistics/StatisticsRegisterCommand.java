/*
 * Forwards registration statistics to plugins that implement IRTStatisticsPort via doEventOnMain.
 * Ad plugins receive the RegisterInfo only while isAdCollectionOpen returns true. Any other plugin
 * with the port receives it every time.
 */
package sdk.roundtable.command.statistics;

import sdk.roundtable.base.RTAdPlugin;
import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTStatisticsPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.entity.statistics.RegisterInfo;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class StatisticsRegisterCommand extends BaseCommand {
    /**
     * Unlike the other statistics commands, this field has no default instance, so the constructor
     * argument is the only value it ever holds.
     */
    private RegisterInfo info;

    public StatisticsRegisterCommand(RegisterInfo info) {
        this.info = info;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> rtPlugin) {
                // An ad plugin with collection closed gets no call, because the else-if branch is
                // skipped even when it implements the port.
                if (rtPlugin instanceof RTAdPlugin) {
                    if (((RTAdPlugin) rtPlugin).isAdCollectionOpen() && rtPlugin instanceof IRTStatisticsPort) {
                        LogProxy.i("plugin is adplugin, do statistics register");
                        ((IRTStatisticsPort) rtPlugin).statisticsRegister(info);
                    }
                } else if (rtPlugin instanceof IRTStatisticsPort) {
                    LogProxy.i("plugin is not adplugin, do statistics register");
                    ((IRTStatisticsPort) rtPlugin).statisticsRegister(info);
                }
            }
        });
    }
}
