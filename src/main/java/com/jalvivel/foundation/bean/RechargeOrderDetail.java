/*
 * A plain holder for one purchase's values. Each field is only set and read through its getter and
 * setter pair, with no checks or conversions, so a field never set reads as null, or as 0 for
 * amount.
 */
package com.jalvivel.foundation.bean;

import java.math.BigDecimal;

/** The purchase the game asked for (googlePay), kept while it is ordered, paid and delivered. */
public class RechargeOrderDetail {

    /**
     * BigDecimal keeps the price exact in decimal; a double could not hold a value such as 0.99
     * exactly.
     */
    private BigDecimal money;
    /**
     * A primitive, so it reads 0 until setAmount is called, and an unset amount cannot be told
     * apart from a real 0.
     */
    private int amount;
    private String productId;
    private String productName;
    private String appOrderNumber;
    private String serverId;
    private String uid;
    private String ext;
    private String sendUrl;

    public BigDecimal getMoney() { return money; }
    public void setMoney(BigDecimal money) { this.money = money; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getAppOrderNumber() { return appOrderNumber; }
    public void setAppOrderNumber(String appOrderNumber) { this.appOrderNumber = appOrderNumber; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public String getSendUrl() { return sendUrl; }
    public void setSendUrl(String sendUrl) { this.sendUrl = sendUrl; }
}
