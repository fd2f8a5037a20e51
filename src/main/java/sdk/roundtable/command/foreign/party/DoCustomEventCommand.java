/*
 * Sends one key and value pair to doPartyCustomEvent on a party plugin. The pair is fixed when the
 * command is built. exec forwards it through doEventOnMain's action after checking that the plugin
 * implements IRTPartyPort.
 */
package sdk.roundtable.command.foreign.party;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTPartyPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DoCustomEventCommand extends BaseCommand {
  private String key = "";
  private String value = "";

  public DoCustomEventCommand(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // Plugins that are not party ports are skipped with no log, so a missing integration gives
        // no trace here.
        if (rtBasePlugin instanceof IRTPartyPort) {
          LogProxy.i("do doPartyCustomEvent");
          ((IRTPartyPort) rtBasePlugin).doPartyCustomEvent(key, value);
        }
      }
    });
  }
}
