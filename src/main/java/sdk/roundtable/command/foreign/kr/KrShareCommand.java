/*
 * Carries three strings (text, image and url) and forwards them in that order to krShare on
 * plugins that implement IRTForeignPort2.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort2;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 * 分享文字、图片和链接
 */
public class KrShareCommand extends BaseCommand {

    private String text = "";
    private String image = "";
    private String url = "";

    /**
     * Argument order is text, image, url. Because all three are strings, swapping two would pass
     * them to krShare in the wrong slots with no error.
     */
    public KrShareCommand(String text, String image, String url) {
        this.text = text;
        this.image = image;
        this.url = url;
    }


    @Override
    public void exec() {
        final KrShareCommand command = this;
        doEventOnMain(command, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTForeignPort2) {
                    // All three values are logged verbatim before the call, and nulls appear as
                    // "null".
                    LogProxy.i(String.format("do kr share text : %s image : %s url : %s", text, image, url));
                    ((IRTForeignPort2) p).krShare(text, image, url);
                }
            }
        });
    }
}
