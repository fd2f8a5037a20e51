/*
 * Passes an img string to naverPostArticle on plugins that implement IRTKREventPort; no log line
 * is written.
 */
package sdk.roundtable.command.foreign.kr;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.function.IRTKREventPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;

/**
 * naver添加文章
 */
public class NaverPostArticleCommand extends BaseCommand {
    private String img = "";

    /**
     * The value is stored as given; the empty default is always replaced, even by null.
     */
    public NaverPostArticleCommand(String img){
        this.img = img;
    }

    @Override
    public void exec() {
        // Uses the single-argument doEventOnMain overload, so only the action is passed.
        doEventOnMain(new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> p) {
                if (p instanceof IRTKREventPort) {
                    ((IRTKREventPort) p).naverPostArticle(img);
                }
            }
        });
    }
}
