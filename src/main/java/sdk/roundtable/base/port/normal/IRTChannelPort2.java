/*
 * Declares channel screens: announcement, user centre, anti-addiction and real-name registration.
 */
package sdk.roundtable.base.port.normal;

public interface IRTChannelPort2 {
    void showAnnouncement();

    void showUserCenter();

    void showAntiAddiction(String txt);

    void showRealNameRegister(String str);
}
