/*
 * Static shortcut for one offline award request: getAwardOfflineRoleList passes event code 100
 * with an empty argument array to the inherited doEventOnMain, and the private constructor throws
 * so the class cannot be instantiated.
 */
package sdk.roundtable.command;

import sdk.roundtable.function.BaseFunction;

/**
 * 离线奖励相关命令
 */
public class AwardCommand extends BaseFunction {

    private AwardCommand() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void getAwardOfflineRoleList() {
        doEventOnMain(100, new Object[]{});
    }
}
