/*
 * Contract for an emptiness check on text and an MD5 string.
 */
package sdk.proxy.protocol;

public interface StringToolProtocol {

    boolean isEmpty(CharSequence str);

    String MD5(String str);
}
