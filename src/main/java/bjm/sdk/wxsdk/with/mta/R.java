package bjm.sdk.wxsdk.with.mta;

public final class R {
    private R() {
    }
}
