/*
 * Both queries pass the component's current activity to ScreenUtil and return its answer
 * unchanged.
 */
package sdk.proxy.component;

import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.ScreenToolProtocol;

/**
 * 当前 Activity 的屏幕信息
 */
public class ScreenToolComponent extends ServiceComponent implements ScreenToolProtocol {

    /**
     * true 为横屏
     */
    @Override
    public boolean screenOrientation() {
        // The result depends on which activity getActivity returns at call time.
        return ScreenUtil.screenOrientation(getActivity());
    }

    /**
     * 分辨率 "宽*高", 没有 Activity 时为 ""
     */
    @Override
    public String getScreen() {
        return ScreenUtil.getScreen(getActivity());
    }
}
