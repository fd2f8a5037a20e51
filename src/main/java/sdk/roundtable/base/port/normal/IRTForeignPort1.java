/*
 * Declares one hook, startNoticeCafe, which takes no arguments and returns nothing.
 */
package sdk.roundtable.base.port.normal;

public interface IRTForeignPort1 {
    void startNoticeCafe();
}
