package sdk.roundtable.command.common;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTChannelPort1;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class InviteCommand extends BaseCommand {

    private String title;
    private String content;
    private String imagePath;
    private String name;
    private String secret;
    private String url;
    private String key;
    private String wxFlag;

    public InviteCommand(String title, String content, String imagePath, String name, String secret, String url, String key, String wxFlag){
        this.title = title;
        this.content = content;
        this.imagePath = imagePath;
        this.name = name;
        this.secret = secret;
        this.url = url;
        this.key = key;
        this.wxFlag = wxFlag;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTChannelPort1){
                    LogProxy.i("do game invite");
                    ((IRTChannelPort1) plugin).invite(title, content, imagePath, name, secret, url, key, wxFlag);
                }
            }
        });
    }
}
