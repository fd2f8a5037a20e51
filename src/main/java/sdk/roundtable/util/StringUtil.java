/*
 * Forwards emptiness checks on character sequences to the proxy library's StringUtil.
 */
package sdk.roundtable.util;

public class StringUtil {

    public static boolean isEmpty(CharSequence str){
        return com.dratetor.proxy.utils.StringUtil.isEmpty(str);
    }
}
