/*
 * Copies positional string values into the global project info: domain, push domain, device, MAC,
 * model, version and channel.
 */
package sdk.roundtable.command.common;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.command.base.Command;
import sdk.roundtable.util.LogProxy;

public class InitLuaProxyCommand implements Command {

    private String[] array = null;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;


    public InitLuaProxyCommand(String[] array) {
        this.array = array;
    }

    @Override
    public void exec() {
        try{
            LogProxy.i("Roundtable", "do init lua proxy command");

            // Index layout: 0 and 1 are the domains, and 5 through 9 are the device fields; 2 to 4
            // are not read. An array that is too short throws inside the try, after the earlier
            // setters have already been applied.
            rtGlobal.getProjectInfo().setDoMain(array[0]);
            rtGlobal.getProjectInfo().setApnsDoMain(array[1]);

            rtGlobal.getProjectInfo().setDevice(array[5]);
            rtGlobal.getProjectInfo().setMac(array[6]);
            rtGlobal.getProjectInfo().setModel(array[7]);
            rtGlobal.getProjectInfo().setVer(array[8]);
            rtGlobal.getProjectInfo().setChannel(array[9]);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
