/*
 * Starts or completes login, depending on global state. When not logged in, it replays stored
 * credentials through RTManageEvent.login, or else asks channel plugins to show their login. When
 * already logged in, it either reports success again, forces a fresh channel login, or reports the
 * chosen server through loginFinish and then tells the channel plugins. A cached picture file is
 * deleted first on every run.
 */
package sdk.roundtable.command.common;

import java.io.File;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTManageEvent;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.listener.StatusCallback;
import sdk.roundtable.util.Constant;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.StringUtil;

public class LoginCommand extends BaseCommand {

    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    private RTManageEvent rtManageEvent = RTManageEvent.INSTANCE;

    /**
     * An empty serverId selects the plain success path in the logged-in branch.
     */
    private String serverId = "";

    public LoginCommand(String serverId){
        this.serverId = serverId;
    }

    @Override
    public void exec() {
        // Runs before any state check, so the cache is cleared even when login is only replayed.
        delCache();
        if(!rtGlobal.isLogin()){
            LogProxy.i("Roundtable", "not login");
            // Stored credentials count when either passport or password is non-empty.
            // rtManageEvent.login is then replayed once instead of showing the SDK login.
            if(!StringUtil.isEmpty(rtGlobal.getGameInfo().getPassport())
                    || !StringUtil.isEmpty(rtGlobal.getGameInfo().getPassword())){
                // This overload takes a Runnable with no plugin argument, so the replay goes to
                // RTManageEvent rather than to a plugin.
                doEventOnMain(new Runnable() {
                    @Override
                    public void run() {
                        LogProxy.i("Roundtable", "do login success command");
                        rtManageEvent.login(rtGlobal.getGameInfo().getPassport(),
                                rtGlobal.getGameInfo().getPassword(),
                                rtGlobal.getGameInfo().getUid(),
                                rtGlobal.getGameInfo().getToken());
                    }
                });
                // Returning here keeps the SDK login below from also being requested.
                return;
            }
            doEventOnMain(this, new BaseFunction.Action() {
                @Override
                public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                    LogProxy.i("Roundtable", "do login command");
                    if (plugin instanceof IRTChannelPort){
                        LogProxy.i("Roundtable", "do sdk login command");
                        ((IRTChannelPort) plugin).login();
                    }
                }
            });
        }
        else{
            LogProxy.i("Roundtable", "already login");
            if(StringUtil.isEmpty(serverId)){
                LogProxy.i("Roundtable", "do login success command serverId is empty");
                // Called directly, not through doEventOnMain, so it runs on the caller's thread.
                rtManageEvent.login(rtGlobal.getGameInfo().getPassport(),
                        rtGlobal.getGameInfo().getPassword(),
                        rtGlobal.getGameInfo().getUid(),
                        rtGlobal.getGameInfo().getToken());
            }
            else{
                // The channel plugin is looked up by the project's channel code; a plugin of
                // another type only gets an error log and no callback.
                if(rtGlobal.getPlugin(rtGlobal.getProjectInfo().getChannelCode()) instanceof IRTBaseChannelPort)
                {
                    final IRTBaseChannelPort plugin = (IRTBaseChannelPort) rtGlobal.getPlugin(rtGlobal.getProjectInfo().getChannelCode());
                    // A forced re-login needs both conditions: the plugin must ask for it, and the
                    // login must have come through the game proxy. Both flags are cleared first,
                    // so the next LoginCommand takes the not-logged-in branch.
                    if(plugin.isNeedReLogin() && rtGlobal.isGameProxyLogin()){
                        LogProxy.i("Roundtable", "force login start");

                        rtGlobal.setLogin(false);
                        rtGlobal.setGameProxyLogin(false);

                        ((IRTChannelPort) plugin).login();

                        return;
                    }

                    LogProxy.i("Roundtable", "do login success command serverId : " + serverId);
                    // The plugins' loginFinish is sent only from success. Because fail is empty, a
                    // failed finish leaves the plugins uninformed and nothing is logged.
                    rtManageEvent.loginFinish(serverId, new StatusCallback() {
                        @Override
                        public void success(Object... objs) {
                            doEventOnMain(LoginCommand.this, new BaseFunction.Action() {
                                @Override
                                public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                                    if (plugin instanceof IRTChannelPort){
                                        LogProxy.i("Roundtable", "do login finish command");
                                        ((IRTChannelPort) plugin).loginFinish(serverId);
                                    }
                                }
                            });
                        }

                        @Override
                        public void fail(Object... objs) {

                        }
                    });
                }else{
                    LogProxy.e("plugin is not IRTBaseChannelPort");
                }
            }
        }
    }

    private void delCache(){
        try{
            // Errors while deleting are printed and ignored, so the cache step never stops the
            // login flow.
            if(new File(Constant.PIC_CACHE_PATH).exists()){
                new File(Constant.PIC_CACHE_PATH).delete();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
