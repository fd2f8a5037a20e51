/*
 * Names of share events; each constant's value equals its own name. ShareCocos2dHelper stores the
 * value in ShareEventInfo, and ShareCallback later reports the result under that name.
 */
package sdk.proxy.component.consts;

public enum ShareEventName {

    doShare("doShare"),
    twitterShare("twitterShare"),
    faceBookShare("faceBookShare"),
    doSystemShare("doSystemShare"),
    doKakaoShare("doKakaoShare"),

    event_share("event_share"),
    extend_event_system_share("extend_event_system_share"),
    extend_event_twitter_share("extend_event_twitter_share"),
    extend_event_facebook_share("extend_event_facebook_share");

    private String value;

    ShareEventName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
