/*
 * Hands an advertising id and a boolean flag to doPartySetGooglePlayAdId on a party plugin. Both
 * values are fixed at construction, and exec forwards them through doEventOnMain's action.
 */
package sdk.roundtable.command.foreign.party;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTPartyPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DoSetGooglePlayAdIdCommand extends BaseCommand {
  private String adId = "";
  private boolean flag = false;

  public DoSetGooglePlayAdIdCommand(String adId, boolean flag) {
    this.adId = adId;
    this.flag = flag;
  }

  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // Both values pass through untouched. The flag reaches the plugin exactly as the caller
        // gave it.
        if (rtBasePlugin instanceof IRTPartyPort) {
          LogProxy.i("do doPartySetGooglePlayAdId");
          ((IRTPartyPort) rtBasePlugin).doPartySetGooglePlayAdId(adId, flag);
        }
      }
    });
  }
}
