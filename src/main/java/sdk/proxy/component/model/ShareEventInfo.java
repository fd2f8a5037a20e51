/*
 * Share request from the game. It inherits the share content and adds the event outcome (code,
 * errMsg) plus extra string settings.
 */
package sdk.proxy.component.model;

import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareType;

import sdk.proxy.component.consts.ShareConstants;

/**
 * 游戏分享事件数据: 分享内容 + 事件结果(code 0 为可分享)
 */
public class ShareEventInfo extends ShareInfo {
    private int code;
    private String errMsg;
    /**
     * These fields have setters only. Within this class their values are read just by toString,
     * and secret is not read anywhere here.
     */
    private String imageUrlType;
    private String wxFlag;
    private String secret;
    private String key;
    private String name;

    /**
     * 游戏传入的分享类型: "0" 文本, "1" 图片, "2" 链接
     */
    public void setShareType(String shareType) {
        // Maps the game's string to a ShareType through ShareConstants; the link value, for
        // example, maps to ShareType.Http. Any other value, null included, leaves the inherited
        // type unchanged.
        if (ShareConstants.SHARE_TYPE_TEXT.equals(shareType)) {
            setShareType(ShareType.Text);
        } else if (ShareConstants.SHARE_TYPE_IMAGE.equals(shareType)) {
            setShareType(ShareType.Image);
        } else if (ShareConstants.SHARE_TYPE_LINK.equals(shareType)) {
            setShareType(ShareType.Http);
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setImageUrlType(String imageUrlType) {
        this.imageUrlType = imageUrlType;
    }

    public void setWxFlag(String wxFlag) {
        this.wxFlag = wxFlag;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Appends this class's fields, all except secret, after the parent's text.
        return super.toString() + " code=" + code + " errMsg=" + errMsg + " imageUrlType=" + imageUrlType
                + " wxFlag=" + wxFlag + " key=" + key + " name=" + name;
    }
}
