/*
 * Passes a playerId string to sendKakaoGameMsg on plugins given to the action that implement
 * IRTForeignPort2, logging it first.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 发送卡卡消息
 */
public class SendKakaoGameMsgCommand extends BaseCommand {

    private String playerId = "";

    /**
     * The id is stored unchanged; the constructor always replaces the empty default, so null is
     * kept as null.
     */
    public SendKakaoGameMsgCommand(String playerId) {
        this.playerId = playerId;
    }


    @Override
    public void exec() {
        final SendKakaoGameMsgCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // For playerId "p1", the log line reads "do kr kakao game msg playerId : p1".
                    LogProxy.i(String.format("do kr kakao game msg playerId : %s", playerId));
                    ((IRTForeignPort2) p).sendKakaoGameMsg(playerId);
                }
            }
        });
    }
}
