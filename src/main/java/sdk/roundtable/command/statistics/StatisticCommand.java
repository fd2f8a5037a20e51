/*
 * Routes one statistics event, held in a Params bag, to plugins via doEventOnMain and picks one of
 * three branches by plugin type. Ad plugins get the generic statistic call only while ad
 * collection is open. Game-event plugins get the generic call when they also implement
 * IRTChannelPort1, then a callback chosen by the "Name" entry. Any other IRTChannelPort1 plugin
 * gets only the generic call. A level event also writes the role level into the game info held by
 * rtGlobal.
 */
package sdk.roundtable.command.statistics;

import sdk.roundtable.base.RTAdPlugin;
import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTGameEventPort;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.StringUtil;

public class StatisticCommand extends BaseCommand {
    private Params params;

    public StatisticCommand(Params params) {
        this.params = params;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> rtPlugin) {
                // The RTAdPlugin test comes first, so an ad plugin that also implements
                // IRTGameEventPort never gets enterGame, createRole or levelChange. With
                // collection closed, it gets nothing.
                if (rtPlugin instanceof RTAdPlugin) {
                    LogProxy.i("Roundtable", "plugin do statistic command a");
                    if (((RTAdPlugin) rtPlugin).isAdCollectionOpen() && rtPlugin instanceof IRTChannelPort1) {
                        ((IRTChannelPort1) rtPlugin).statistic(params);
                    }
                } else if (rtPlugin instanceof IRTGameEventPort) {
                    LogProxy.i("Roundtable", "plugin do statistic command b");
                    if (rtPlugin instanceof IRTChannelPort1) {
                        ((IRTChannelPort1) rtPlugin).statistic(params);
                    }
                    // "EnterGame" maps to enterGame, "CreateRole" to createRole, and
                    // "statistic_level_event" to levelChange. Any other name reaches the plugin
                    // only through the earlier statistic call.
                    switch (params.getString("Name")) {
                        case "EnterGame":
                            LogProxy.i("Roundtable", "enter game");
                            ((IRTGameEventPort) rtPlugin).enterGame(params);
                            break;
                        case "CreateRole":
                            LogProxy.i("Roundtable", "create role");
                            ((IRTGameEventPort) rtPlugin).createRole(params);
                            break;
                        case "statistic_level_event":
                            LogProxy.i("Roundtable", "level change");
                            // The role level is updated only for a non-empty value, and before
                            // levelChange runs. For example, statistic_level "12" sets the role
                            // level to "12" first, while an empty value leaves the stored level as
                            // it was.
                            if (!StringUtil.isEmpty(params.getString("statistic_level"))) {
                                LogProxy.i(String.format("statistic_level not is empty : %s", params.getString("statistic_level")));
                                rtGlobal.getGameInfo().setRoleLevel(params.getString("statistic_level"));
                            }
                            ((IRTGameEventPort) rtPlugin).levelChange(params);
                            break;
                    }
                } else if (rtPlugin instanceof IRTChannelPort1) {
                    LogProxy.i("Roundtable", "plugin do statistic command c");
                    ((IRTChannelPort1) rtPlugin).statistic(params);
                }
            }
        });
    }
}
