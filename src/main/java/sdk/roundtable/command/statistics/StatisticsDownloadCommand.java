/*
 * Forwards download statistics to plugins that implement IRTStatisticsPort via doEventOnMain. Ad
 * plugins receive the DownloadInfo only while isAdCollectionOpen returns true. Any other plugin
 * with the port receives it every time.
 */
package sdk.roundtable.command.statistics;

import sdk.roundtable.base.RTAdPlugin;
import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTStatisticsPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.entity.statistics.DownloadInfo;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

// 统计
public class StatisticsDownloadCommand extends BaseCommand {
    /**
     * The default DownloadInfo is replaced by the constructor argument, so plugins receive the
     * caller's object, or null if null was passed.
     */
    private DownloadInfo info = new DownloadInfo();

    public StatisticsDownloadCommand(DownloadInfo info) {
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
                        LogProxy.i("plugin is adplugin, do statistics download");
                        ((IRTStatisticsPort) rtPlugin).statisticsDownload(info);
                    }
                } else if (rtPlugin instanceof IRTStatisticsPort) {
                    LogProxy.i("plugin is not adplugin, do statistics download");
                    ((IRTStatisticsPort) rtPlugin).statisticsDownload(info);
                }
            }
        });
    }
}
