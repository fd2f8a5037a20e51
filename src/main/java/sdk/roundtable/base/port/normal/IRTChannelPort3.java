/*
 * Declares a single channel hook that receives a language string.
 */
package sdk.roundtable.base.port.normal;

public interface IRTChannelPort3 {

    void setLanguage(String language);
}
