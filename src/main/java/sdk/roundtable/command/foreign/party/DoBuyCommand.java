/*
 * Reports a purchase to a party plugin. The constructor keeps the item name, price and currency as
 * strings. exec passes all three in that order to doPartyBuy through the action that doEventOnMain
 * runs.
 */
package sdk.roundtable.command.foreign.party;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTPartyPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DoBuyCommand extends BaseCommand {

  private String itemName = "";
  private String itemPrice = "";
  private String currency = "";

  public DoBuyCommand(String itemName, String itemPrice, String currency) {
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.currency = currency;
  }

  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // A plugin without IRTPartyPort gets neither the call nor the log line. The price stays a
        // string throughout, so no number parsing or currency check happens here.
        if (rtBasePlugin instanceof IRTPartyPort) {
          LogProxy.i("do doPartyBuy");
          ((IRTPartyPort) rtBasePlugin).doPartyBuy(itemName, itemPrice, currency);
        }
      }
    });
  }
}
