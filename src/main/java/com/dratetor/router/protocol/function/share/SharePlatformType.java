/*
 * Maps each share platform constant to the string that getValue returns.
 */
package com.dratetor.router.protocol.function.share;

public enum SharePlatformType {

    wx("Wechat"),
    wx_f("WechatZone"),
    qq("QQ"),
    qq_f("QQZone"),
    wb("SinaWb"),
    /**
     * wb and wb_f hold the same value, so getValue alone cannot tell them apart.
     */
    wb_f("SinaWb"),
    hwy("HWY"),
    facebook("Facebook"),
    twitter("Twitter"),
    line("Line"),
    whatsapp("WhatsApp"),
    kakao("KaKao"),
    ;

    private String value;

    SharePlatformType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
