/*
 * Initialises plugins in the order of the given titles, running an InitPluginsLuaCommand for each
 * one with params assembled for that title.
 */
package sdk.roundtable.command.common;

import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;

public class InitPluginsCommand implements Command {

    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    /**
     * Keeps the title order from the constructor array. Duplicates are not removed, so a repeated
     * title is run through InitPluginsLuaCommand again.
     */
    private List<String> listTitles = new ArrayList<String>();
    private Params params = null;

    public InitPluginsCommand(String[] titles, Params p){

        for (int i = 0; i < titles.length; i++){
            listTitles.add(titles[i]);
        }

        // A null p is replaced by an empty Params, so each per-title copy has a base to read.
        if (null == p){
            params = new Params();
        }
        else{
            params = p;
        }
    }
    @Override
    public void exec() {
        // Any exception stops the loop and is only printed, so titles after the failing one are
        // not processed.
        try{
            LogProxy.i("Roundtable", "do init plugins command");
            String title = "";

            for (int i = 0; i < listTitles.size(); i++){
                title = listTitles.get(i);

                // Each title gets its own Params built from the base params, with that title's
                // stored SDK params applied before that plugin is initialised.
                Params titleParams = new Params();
                titleParams.setParams(this.params);
                titleParams.setParams((Params) rtGlobal.getSdkMapParams().get(title));

                new InitPluginsLuaCommand(title, titleParams).exec();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
