package sdk.roundtable.entity;

/**
 * Facebook采集事件信息
 */
public class FBInfo {
}
