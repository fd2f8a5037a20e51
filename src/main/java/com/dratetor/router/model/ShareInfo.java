/*
 * Mutable holder for share content: text, event name, image path, title, URL and a ShareType. Each
 * field is unchecked and stays null until set, so a consumer must handle any of them missing.
 */
package com.dratetor.router.model;

import com.dratetor.router.protocol.function.share.ShareType;

/**
 * 分享内容
 */
public class ShareInfo {
    private String content;
    private String eventName;
    private String imagePath;
    private String title;
    private String url;
    /**
     * The only field that is not a String; it is null until setShareType runs.
     */
    private ShareType shareType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }
}
