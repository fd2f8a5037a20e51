/*
 * Opens an image picker through an image plugin using a JSON options object. The constructor keeps
 * the options reference and the callback. exec later passes both, plus the current activity, to
 * openPicker.
 */
package sdk.roundtable.command.image;

import com.alibaba.fastjson.JSONObject;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTImagePort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.listener.ICommonCallBack;

public class OpenPickCommand extends BaseCommand {
  private JSONObject options = null;
  private ICommonCallBack callBack = null;

  public OpenPickCommand(JSONObject jsonObject, ICommonCallBack callBack) {
    this.options = jsonObject;
    this.callBack = callBack;
  }


  @Override
  public void exec() {
    doEventOnMain(this, new BaseFunction.Action() {
      @Override
      public void doAction(RTBasePlugin<? extends RTBasePlugin> rtBasePlugin) {
        // Without IRTImagePort there is no call and no log line, so the callback is not reached
        // from here. The activity is fetched at run time.
        if (rtBasePlugin instanceof IRTImagePort) {
          ((IRTImagePort) rtBasePlugin).openPicker(rtGlobal.getActivity(), options, callBack);
        }
      }
    });
  }
}
