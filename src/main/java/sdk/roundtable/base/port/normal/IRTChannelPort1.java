/*
 * Declares further channel operations: transaction setup, certification state and views, tourist
 * switching, statistics, and share and invite calls that each take eight positional string
 * arguments.
 */
package sdk.roundtable.base.port.normal;

import android.content.Context;

import sdk.roundtable.util.Params;

public interface IRTChannelPort1 {

    void transactionInit();

    void changeCertificationState(String status);

    void setExtend(String str);

    void openCertificationView(Context activity, String str);

    void openTouristChangeView(Context activity, String loginTourist);

    void statistic(Params params);

    void share(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7);

    void invite(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7);
}
