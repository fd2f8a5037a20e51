package sdk.proxy.component;

import android.os.SystemClock;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;

import sdk.proxy.core.SpUtil;
import sdk.proxy.protocol.ProjectToolProtocol;

/**
 * 工程工具: 游戏信息与代理信息的存取, 防重复点击
 */
public class ProjectToolComponent extends ServiceComponent implements ProjectToolProtocol {
    /**
     * 两次点击的最小间隔(毫秒)
     */
    private static final long CLICK_INTERVAL = 1000;
    private long lastClickTime = -CLICK_INTERVAL;

    @Override
    public void saveGameInfo(String params) {
        ToolHelper.fileTool().saveGameInfo(params);
    }

    @Override
    public void saveProxyInfo(String key, String value) {
        SpUtil.setStringValue(getContext(), key, value);
    }

    @Override
    public String getProxyInfoByKey(String key) {
        return SpUtil.getStringValue(getContext(), key, "");
    }

    @Override
    public synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
