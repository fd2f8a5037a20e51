/*
 * Static wrapper whose fbRegister passes event code 102 with an empty argument array to the
 * inherited doEventOnMain; the throwing private constructor keeps the class uninstantiable.
 */
package sdk.roundtable.command;

import sdk.roundtable.function.BaseFunction;

public class FbCommand extends BaseFunction {

    private FbCommand() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void fbRegister() {
        doEventOnMain(102, new Object[]{});
    }
}
