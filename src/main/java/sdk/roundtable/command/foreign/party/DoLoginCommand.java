/*
 * Reports a login id to a party plugin. The constructor stores the id. exec hands it unchanged to
 * doPartyLogin through doEventOnMain's action.
 */
package sdk.roundtable.command.foreign.party;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTPartyPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DoLoginCommand extends BaseCommand {

  private String loginId = "";

  public DoLoginCommand(String loginId) {
    this.loginId = loginId;
  }

  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // A plugin lacking IRTPartyPort is skipped, so neither the log line nor the call happens.
        if (rtBasePlugin instanceof IRTPartyPort) {
          LogProxy.i("do doPartyLogin");
          ((IRTPartyPort) rtBasePlugin).doPartyLogin(loginId);
        }
      }
    });
  }
}
