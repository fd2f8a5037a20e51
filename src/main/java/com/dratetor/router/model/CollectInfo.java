/*
 * Mutable record of one collection event, given to CollectionHelper.collectEvent and passed on
 * unchanged to the collection component. All 24 fields are Strings with no validation, and each
 * stays null until set. The class performs no formatting beyond toString.
 */
package com.dratetor.router.model;

/**
 * 采集事件信息
 */
public class CollectInfo {
    /**
     * A caller can fill this from ChannelHelper.getAdCode, which yields "" rather than null when
     * there is no channel component.
     */
    private String adCode;
    private String askType;
    private String au;
    private String buttonId;
    private String eb;
    private String em;
    private String eone;
    private String ep;
    private String errorCode;
    private String errorInfo;
    private String eventId;
    private String eventType;
    /**
     * Held as one opaque String; the class neither parses nor merges it.
     */
    private String extraParams;
    private String funnel;
    private String moduleId;
    private String orderNo;
    private String pageId;
    private String patchId;
    private String ppi;
    private String processState;
    private String startUpType;
    private String status;
    private String type;
    private String url;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAskType() {
        return askType;
    }

    public void setAskType(String askType) {
        this.askType = askType;
    }

    public String getAu() {
        return au;
    }

    public void setAu(String au) {
        this.au = au;
    }

    public String getButtonId() {
        return buttonId;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getEb() {
        return eb;
    }

    public void setEb(String eb) {
        this.eb = eb;
    }

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public String getEone() {
        return eone;
    }

    public void setEone(String eone) {
        this.eone = eone;
    }

    public String getEp() {
        return ep;
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getFunnel() {
        return funnel;
    }

    public void setFunnel(String funnel) {
        this.funnel = funnel;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    public String getPpi() {
        return ppi;
    }

    public void setPpi(String ppi) {
        this.ppi = ppi;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getStartUpType() {
        return startUpType;
    }

    public void setStartUpType(String startUpType) {
        this.startUpType = startUpType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints only 8 of the 24 fields: eventId, eventType, status, errorCode, errorInfo, askType,
     * orderNo and url. Unset fields show as the text null through string concatenation. For
     * example, with only eventId set to "e1", the output begins CollectInfo{eventId=e1,
     * eventType=null, status=null.
     */
    @Override
    public String toString() {
        return "CollectInfo{eventId=" + eventId + ", eventType=" + eventType + ", status=" + status
                + ", errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", askType=" + askType
                + ", orderNo=" + orderNo + ", url=" + url + "}";
    }
}
