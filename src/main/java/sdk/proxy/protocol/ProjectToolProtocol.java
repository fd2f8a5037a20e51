/*
 * Contract for storing game and proxy info, plus a rapid-click check.
 */
package sdk.proxy.protocol;

public interface ProjectToolProtocol {

    void saveGameInfo(String params);

    void saveProxyInfo(String key, String value);

    String getProxyInfoByKey(String key);

    boolean isFastClick();
}
