/*
 * Checked exception that BaseFunction.doEvent raises for a null registered plugin.
 */
package sdk.roundtable.util;

public class NullPluginException extends Exception {
    public NullPluginException() {
        super();
    }

    public NullPluginException(String message) {
        super(message);
    }
}
