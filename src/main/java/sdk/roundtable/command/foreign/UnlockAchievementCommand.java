/*
 * Unlocks one achievement, identified by a string, on a plugin that implements IRTForeignPort. The
 * id is captured at construction and delivered by an action handed to doEventOnMain.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

/**
 *
 * 解锁成就
 */
public class UnlockAchievementCommand extends BaseCommand {

    /**
     * The constructor always replaces the empty default, so a null argument reaches
     * unlockAchievement as null.
     */
    private String achievementId = "";

    public UnlockAchievementCommand(String achievementId) {
        this.achievementId = achievementId;
    }

    @Override
    public void exec() {
        doEventOnMain(this, new BaseFunction.Action() {
            @Override
            public void doAction(RTBasePlugin<? extends RTBasePlugin> plugin) {
                if (plugin instanceof IRTForeignPort) {
                    LogProxy.i("Roundtable", "do unlockAchievement command");
                    ((IRTForeignPort) plugin).unlockAchievement(achievementId);
                }
            }
        });
    }
}
