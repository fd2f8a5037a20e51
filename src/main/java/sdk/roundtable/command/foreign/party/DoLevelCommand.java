/*
 * Reports a level id to a party plugin. The id is stored by the constructor and passed as is to
 * doPartyLevel by the action that doEventOnMain runs.
 */
package sdk.roundtable.command.foreign.party;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTPartyPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class DoLevelCommand extends BaseCommand {

  private String levelId = "";

  public DoLevelCommand(String levelId) {
    this.levelId = levelId;
  }

  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // Only IRTPartyPort plugins are logged and called. For any other plugin the command does
        // nothing.
        if (rtBasePlugin instanceof IRTPartyPort) {
          LogProxy.i("do doPartyLevel");
          ((IRTPartyPort) rtBasePlugin).doPartyLevel(levelId);
        }
      }
    });
  }
}
