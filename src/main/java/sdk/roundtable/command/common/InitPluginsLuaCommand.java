/*
 * Initialises one plugin by title. It merges that title's stored SDK params into the given Params
 * and records them as channel params when the title is the channel plugin. It then starts the
 * plugin's init or reports it finished through RTManageEvent. The first time an already-inited
 * plugin is seen, a static flag triggers a reset of every plugin's inited state; this happens only
 * once, because the flag is never cleared here.
 */
package sdk.roundtable.command.common;

import java.util.Iterator;

import sdk.roundtable.base.RTAdPlugin;
import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTManageEvent;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.NullPluginException;
import sdk.roundtable.util.Params;

public class InitPluginsLuaCommand implements Command {

    private static boolean isClear;

    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    private RTManageEvent rtManageEvent = RTManageEvent.INSTANCE;

    private String title = "";
    private Params params = null;

    public InitPluginsLuaCommand(String t, Params p){
        this.title = t;

        if (null == p){
            params = new Params();
        }
        else{
            params = p;
        }
    }

    @Override
    public void exec() {
        try{
            LogProxy.i("Roundtable", "do init plugin lua command");
            this.params.setParams((Params)rtGlobal.getSdkMapParams().get(title));

            // The match against the channel code ignores case; only when it matches are these
            // params stored as the global channel params.
            if(title.equalsIgnoreCase(rtGlobal.getProjectInfo().getChannelCode())){
                rtGlobal.setChannelParams(this.params);
            }

            //AdPlugin&ChannelPlugin
            RTBasePlugin plugin  = (RTBasePlugin) rtGlobal.getPlugin(title);
            init(plugin, this.params);
        }
        catch (NullPluginException e){
            e.printStackTrace();
        }
    }

    /**
     * Non-ad plugins are cast to IRTBaseChannelPort without a check, so they must implement it; a
     * ClassCastException here is not caught by exec.
     */
    private void init(RTBasePlugin plugin, Params params) throws NullPluginException{
        if(null == plugin){
            throw new NullPluginException("init : plugin is null");
        }

        if(!plugin.isInited()){
            if(plugin instanceof RTAdPlugin){

                RTAdPlugin adPlugin = (RTAdPlugin)plugin;

                LogProxy.i("Roundtable", "current ad collection status : " + adPlugin.isAdCollectionOpen());

                // With ad collection off, init is skipped and initFinish is reported with true
                // straight away.
                if(adPlugin.isAdCollectionOpen()){
                    adPlugin.init(params);
                }
                else{
                    rtManageEvent.initFinish(plugin, params, true);
                }
            }
            else{
                LogProxy.i(String.format("do init plugin command title : %s type : %s",  plugin.getTitle(), plugin.getType()));
                ((IRTBaseChannelPort) plugin).init(params);
            }
        }
        else{
            // The reset marks all registered plugins, this one included, as not inited, yet
            // initFinish below still reports this plugin as done.
            if(!isClear){
                isClear = true;
                Iterator<?> it = rtGlobal.getPlugins().keySet().iterator();
                while (it.hasNext()){
                    String title = (String) it.next();
                    if(rtGlobal.getPlugin(title) instanceof RTBasePlugin<?>){
                        ((RTBasePlugin<?>)rtGlobal.getPlugin(title)).setInited(false);
                    }
                }
            }

            rtManageEvent.initFinish(plugin, params, true);
        }

    }
}
