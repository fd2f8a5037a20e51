/*
 * Thin facade. Game info is saved through the file tool from ToolHelper, while proxy key/value
 * pairs and the fast-click check go to ApplicationUtil with this component's context.
 */
package sdk.proxy.component;

import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;

import sdk.proxy.protocol.ProjectToolProtocol;

/**
 * 工程工具: 游戏信息与代理信息的存取, 防重复点击
 */
public class ProjectToolComponent extends ServiceComponent implements ProjectToolProtocol {

    @Override
    public void saveGameInfo(String params) {
        // Delegated through ToolHelper, so the storage is whatever that file tool does.
        ToolHelper.fileTool().saveGameInfo(params);
    }

    @Override
    public void saveProxyInfo(String key, String value) {
        ApplicationUtil.saveProxyInfo(getContext(), key, value);
    }

    @Override
    public String getProxyInfoByKey(String key) {
        return ApplicationUtil.getProxyInfoByKey(getContext(), key);
    }

    @Override
    public boolean isFastClick() {
        return ApplicationUtil.isFastClick();
    }
}
