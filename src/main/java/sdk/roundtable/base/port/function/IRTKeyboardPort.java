/*
 * Declares one no-argument method that registers a keyboard listener.
 */
package sdk.roundtable.base.port.function;

public interface IRTKeyboardPort {
    /**
     * 注册键盘监听 registerKeyboard Listener.
     */
    void registerKeyboard();
}
