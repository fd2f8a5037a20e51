/*
 * Completed purchase record: content type, content ID and time, each a String fixed by the
 * constructor; the time is stored as given, without parsing.
 */
package sdk.roundtable.entity;

/**
 * 完成的购买信息
 */
public class PurchaseInfo {
    private String contentType;
    private String contentId;
    private String time;

    public PurchaseInfo(String contentType, String contentId, String time) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.time = time;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTime() {
        return time;
    }
}
