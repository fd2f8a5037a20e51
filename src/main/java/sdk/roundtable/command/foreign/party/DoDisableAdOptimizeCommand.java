/*
 * Asks a party plugin to run doPartyDisableAdOptimize. The command carries no data, so exec only
 * schedules the action through doEventOnMain.
 */
package sdk.roundtable.command.foreign.party;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTPartyPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DoDisableAdOptimizeCommand extends BaseCommand {
  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // The type check guards the cast. A plugin without IRTPartyPort receives nothing.
        if (rtBasePlugin instanceof IRTPartyPort) {
          LogProxy.i("do doPartyDisableAdOptimize");
          ((IRTPartyPort) rtBasePlugin).doPartyDisableAdOptimize();
        }
      }
    });
  }
}
