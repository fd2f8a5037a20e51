/*
 * Sends one key and value pair to doPartyCustomParam on a party plugin. The pair is captured at
 * construction. exec forwards it unchanged through doEventOnMain's action, and only to plugins
 * that implement IRTPartyPort.
 */
package sdk.roundtable.command.foreign.party;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTPartyPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DoCustomParamCommand extends BaseCommand {
  private String key = "";
  private String value = "";

  public DoCustomParamCommand(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // Any other plugin is ignored silently, without a log line or a call.
        if (rtBasePlugin instanceof IRTPartyPort) {
          LogProxy.i("do doPartyCustomParam");
          ((IRTPartyPort) rtBasePlugin).doPartyCustomParam(key, value);
        }
      }
    });
  }
}
