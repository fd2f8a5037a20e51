package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.util.LogProxy;

/**
 * Hands the exit request and its callback to the given IRTChannelPort plugin. The plugin reports the
 * outcome through iCommonCallBack.
 */
public class ExitGameCommand extends BaseCommand {
    private RTBasePlugin<? extends RTBasePlugin> plugin = null;
    private ICommonCallBack iCommonCallBack = null;

    public ExitGameCommand(RTBasePlugin<? extends RTBasePlugin> plugin, ICommonCallBack iCommonCallBack){
        this.plugin = plugin;
        this.iCommonCallBack = iCommonCallBack;
    }

    @Override
    public void exec() {
        // Only the plugin chosen by the caller (the channel plugin) is asked to exit.
        doEventOnMain(this, plugin, new Runnable() {
            @Override
            public void run() {
                if (plugin instanceof IRTChannelPort){
                    LogProxy.i("Roundtable", "do exit game command");
                    ((IRTChannelPort) plugin).exitGame(iCommonCallBack);
                }
            }
        });
    }
}
