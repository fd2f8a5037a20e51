/*
 * Sends text to the clipboard through doEventOnMain. The constructor stores the text. exec later
 * logs it and passes it unchanged to sendToClipboard on the plugin that the action receives.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class SendToClipboardCommand extends BaseCommand {
  private String content = "";

  public SendToClipboardCommand(String content) {
    this.content = content;
  }

  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // Only plugins implementing IRTForeignPort2 are called. Any other plugin gets no call and
        // no log line.
        if (rtBasePlugin instanceof IRTForeignPort2) {
          LogProxy.i(String.format("do kr send to clipboard content : %s", content));
          ((IRTForeignPort2) rtBasePlugin).sendToClipboard(content);
        }
      }
    });
  }
}
