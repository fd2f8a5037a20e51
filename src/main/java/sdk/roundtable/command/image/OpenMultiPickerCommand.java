/*
 * Opens a multi-image picker through an image plugin. The constructor stores the maximum count and
 * quality as strings, plus a camera switch, an extra value and a result callback. exec passes all
 * of them along with the current activity to openMultiPicker.
 */
package sdk.roundtable.command.image;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTImagePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.listener.ICommonCallBack;

public class OpenMultiPickerCommand extends BaseCommand {
  private String maxCount = "";
  private String quality = "";
  private boolean camera = false;
  private String value = "";
  private ICommonCallBack callBack = null;

  public OpenMultiPickerCommand(String maxCount, String quality, boolean camera, String value, ICommonCallBack callBack) {
    this.maxCount = maxCount;
    this.quality = quality;
    this.camera = camera;
    this.value = value;
    this.callBack = callBack;
  }


  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // The activity is read from rtGlobal when the action runs, not when the command is built.
        // If the plugin lacks IRTImagePort, nothing happens and callBack is never invoked by this
        // code.
        if (rtBasePlugin instanceof IRTImagePort) {
          ((IRTImagePort) rtBasePlugin).openMultiPicker(rtGlobal.getActivity(), maxCount, quality, camera, value, callBack);
        }
      }
    });
  }
}
