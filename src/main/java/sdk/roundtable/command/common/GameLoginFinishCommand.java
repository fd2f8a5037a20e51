/*
 * Parses a JSON string into Params and hands it to plugins implementing IRTBaseChannelPort as the
 * game-login-finished signal, logging each such plugin's title.
 */
package sdk.roundtable.command.common;

import com.alibaba.fastjson.JSON;

import com.dratetor.proxy.utils.ApplicationUtil;

import java.util.Map;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

public class GameLoginFinishCommand extends BaseCommand {
    private String json;

    public GameLoginFinishCommand(String json){
        this.json = json;
    }

    @Override
    public void exec() {

        // Params is built once, before doEventOnMain, and the same object goes to every matching
        // plugin; it is final so the anonymous Action can read it.
        final Params params = new Params();

        // Input that ApplicationUtil.isJson rejects leaves params empty instead of failing, and
        // the plugins still get the call.
        if(ApplicationUtil.isJson(json)){
            Map<String, Object> map = JSON.parseObject(json, Map.class);

            params.setParams(map);
        }

        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTBaseChannelPort){
                    LogProxy.i("Roundtable", "do game login finish command title : " + plugin.getTitle());
                    ((IRTBaseChannelPort) plugin).gameLoginFinish(params);
                }
            }
        });
    }
}
