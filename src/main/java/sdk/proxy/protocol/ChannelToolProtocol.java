/*
 * Contract for looking up a channel setting string by its key.
 */
package sdk.proxy.protocol;

public interface ChannelToolProtocol {

    String get(String key);
}
