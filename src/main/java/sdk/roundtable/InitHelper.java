/*
 * Eager singleton whose count is read, raised and cleared only under the instance lock, so
 * increments from several threads are not lost; reset sets it back to zero.
 */
package sdk.roundtable;

/**
 * 计数 init_plugins_lua 的调用: 第一次开始初始化, 之后每次是一个插件的初始化回调
 */
public class InitHelper {
    private static final InitHelper INSTANCE = new InitHelper();
    private int count;

    public static InitHelper getInstance() {
        return INSTANCE;
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized void increase() {
        count++;
    }

    public synchronized void reset() {
        count = 0;
    }
}
