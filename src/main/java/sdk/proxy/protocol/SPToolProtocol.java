/*
 * Contract for reading and writing string values stored under keys.
 */
package sdk.proxy.protocol;

public interface SPToolProtocol {

    String getString(String key);

    void setString(String key, String value);
}
