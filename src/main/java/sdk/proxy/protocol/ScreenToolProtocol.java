package sdk.proxy.protocol;

/**
 * 屏幕相关操作协议
 *
 */
public interface ScreenToolProtocol {

    /**
     * 横竖屏判断
     * @return 屏幕方向
     */
    boolean screenOrientation();

    /**
     * 获取屏幕尺寸
     * @return 屏幕尺寸
     */
    String getScreen();
}
