/*
 * Calls requestKakaoInviteFriendsList on plugins that implement IRTForeignPort2. Any result is
 * discarded, because exec returns nothing.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 请求卡卡邀请好友列表
 */
public class RequestKakaoInviteFriendsListCommand extends BaseCommand {

    @Override
    public void exec() {
        // Alias of this, passed as the first argument to doEventOnMain alongside the action.
        final RequestKakaoInviteFriendsListCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                // Plugins that lack the port are skipped without logging.
                if (p instanceof IRTForeignPort2) {
                    LogProxy.i("do kr request kakao invite friends list");
                    ((IRTForeignPort2) p).requestKakaoInviteFriendsList();
                }
            }
        });
    }
}
