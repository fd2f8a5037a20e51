/*
 * Declares seven share flag constants in a fixed order, giving them ordinals 0 through 6.
 */
package sdk.roundtable.entity;

public enum BJMShareFlag {

    wx,
    wx_f,
    qq,
    qq_f,
    wb,
    wb_f,
    hwy
}
