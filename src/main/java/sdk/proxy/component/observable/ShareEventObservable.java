/*
 * Turns one ShareEventInfo into a single signal: subscribers get onNext with the info when its
 * code is 0, otherwise onError with a Throwable carrying the info's error message.
 */
package sdk.proxy.component.observable;

import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.function.observer.ObserverSource;

import sdk.proxy.component.model.ShareEventInfo;

public class ShareEventObservable extends ObserverSource<ShareEventInfo> {

    private ShareEventInfo shareInfo;

    public ShareEventObservable(ShareEventInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public void subscribe(final ObserverEmitter<ShareEventInfo> emitter) {

        if (shareInfo.getCode() == 0) {
            emitter.onNext(shareInfo);
        } else {
            emitter.onError(new Throwable(shareInfo.getErrMsg()));
        }
    }
}
