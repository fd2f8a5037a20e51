package sdk.roundtable.entity;

/**
 * SDK帐号注册信息
 */
public class AccountInfo {
}
