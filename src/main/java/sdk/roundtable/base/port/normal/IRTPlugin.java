/*
 * Declares recharge extension hooks; recharge and omitRecharge receive every payment field,
 * including the amount and the isTest flag, as a separate string.
 */
package sdk.roundtable.base.port.normal;

/**
 * 充值流程的扩展接口：beforeRechargeRequest 对应充值之前，afterRechargeRequest 对应充值之后。
 */
public interface IRTPlugin {
    void beforeRechargeRequest();

    void afterRechargeRequest(String result);

    void recharge(String userinfo, String dstgid, String paytype, String amount, String backurl, String callbackdata, String commodityname);

    void omitRecharge(String currency, String country, String amount, String version, String commodity, String purToken, String isTest);
}
