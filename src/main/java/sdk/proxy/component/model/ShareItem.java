/*
 * Value object with no setters: the platform and the two int resource IDs are fixed by the
 * constructor and only read back, so a shared instance cannot change under its users.
 */
package sdk.proxy.component.model;

import com.dratetor.router.protocol.function.share.SharePlatformType;

/**
 * 分享面板中的一项: 平台, 名称与图标资源
 */
public class ShareItem {
    private SharePlatformType type;
    private int titleRes;
    private int iconRes;

    public ShareItem(SharePlatformType type, int titleRes, int iconRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public SharePlatformType getType() {
        return type;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
