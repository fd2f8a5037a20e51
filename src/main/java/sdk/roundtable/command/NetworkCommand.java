/*
 * Static wrapper whose checkDomain passes event code 1 and the given domain string to the
 * inherited doEventOnMain; the throwing private constructor keeps it uninstantiable.
 */
package sdk.roundtable.command;

import sdk.roundtable.function.BaseFunction;

public class NetworkCommand extends BaseFunction {
    private NetworkCommand() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void checkDomain(String testDomain) {
        doEventOnMain(1, testDomain);
    }
}
