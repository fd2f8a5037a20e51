/*
 * Stores a context and a force flag at construction. On exec it passes both to
 * openTouristChangeView on plugins that implement IRTChannelPort1; other plugins are ignored and
 * nothing is returned.
 */
package sdk.roundtable.command.common;

import android.content.Context;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class OpenTouristChangeViewCommand extends BaseCommand {

        private Context context = null;
        /**
         * The constructor always overwrites this empty default, so openTouristChangeView gets
         * exactly the caller's string, null included.
         */
        private String isForce = "";

        public OpenTouristChangeViewCommand(Context context , String isForce) {
            this.context = context;
            this.isForce = isForce;
        }

        @Override
        public void exec() {
            //执行动作
            doEventOnMain(this, new BaseFunction.Action() {
                public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                    if(plugin instanceof IRTChannelPort1)
                    {
                        LogProxy.i("Roundtable","do openTouristChangeView command");
                        ((IRTChannelPort1)plugin).openTouristChangeView(context,isForce);
                    }
                }
            });
        }
    }
