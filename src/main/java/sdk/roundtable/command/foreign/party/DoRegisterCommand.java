/*
 * Reports a registration to a party plugin. The id kept in signInId is passed unchanged to
 * doPartyRegister from the action that doEventOnMain runs.
 */
package sdk.roundtable.command.foreign.party;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTPartyPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DoRegisterCommand extends BaseCommand {
  private String signInId = "";

  public DoRegisterCommand(String signInId) {
    this.signInId = signInId;
  }

  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // Only IRTPartyPort plugins are reached. Any other plugin gets no call and no log.
        if (rtBasePlugin instanceof IRTPartyPort) {
          LogProxy.i("do doPartyRegister");
          ((IRTPartyPort) rtBasePlugin).doPartyRegister(signInId);
        }
      }
    });
  }
}
