/*
 * Mutable holder for a channel zhifu result: amount, currency, content id and type, message and a
 * sandbox flag. ChannelHelper.zhifuFinish passes it unchanged to every extension component.
 */
package com.dratetor.router.model;

/**
 * 渠道支付结果
 */
public class PurchaseInfo {
    /**
     * Kept as a String, so the amount is neither parsed nor range-checked here.
     */
    private String money;
    private String currency;
    private String contentId;
    private String contentType;
    private String msg;
    /**
     * A primitive boolean, so it reads false until setSandbox(true) is called.
     */
    private boolean sandbox;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }
}
