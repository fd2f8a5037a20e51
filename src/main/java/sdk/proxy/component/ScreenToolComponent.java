package sdk.proxy.component;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.ScreenToolProtocol;

/**
 * 屏幕工具
 */
public class ScreenToolComponent extends ServiceComponent implements ScreenToolProtocol {

    /**
     * true 为横屏
     */
    @Override
    public boolean screenOrientation() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 分辨率, 如 "1080*1920"(宽*高)
     */
    @Override
    public String getScreen() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
