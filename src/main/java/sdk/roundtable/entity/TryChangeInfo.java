package sdk.roundtable.entity;

/**
 * 试玩帐号转正信息
 */
public class TryChangeInfo {
}
