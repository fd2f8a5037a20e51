package sdk.roundtable.listener;

/**
 * Passes keyboard changes to the game, with orientation and height as ints.
 */
public interface IFunctionCallback {
    /**
     * 键盘高度改变时,回调游戏接口
     * @param orientation
     * @param height
     */
    void onKeyboardHeightChanged(int orientation,int height);


}
