/*
 * Forwards a goods list, held as one string, to sendGoodsInfo on plugins that implement
 * IRTForeignPort2, logging it first.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 发送商品列表
 */
public class SendGoodsInfoCommand extends BaseCommand {

    private String goodsList = "";

    /**
     * The string is not parsed or split here, so its format is whatever sendGoodsInfo expects.
     */
    public SendGoodsInfoCommand(String goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void exec() {
        final SendGoodsInfoCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // The whole list string is written to the log on every run, so a long list
                    // produces a long log line.
                    LogProxy.i(String.format("do kr send goods info list : %s", goodsList));
                    ((IRTForeignPort2) p).sendGoodsInfo(goodsList);
                }
            }
        });
    }
}
