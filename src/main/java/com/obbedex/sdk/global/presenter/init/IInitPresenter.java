/*
 * Three init steps a presenter starts, each given only a context.
 */
package com.obbedex.sdk.global.presenter.init;

import android.content.Context;

public interface IInitPresenter {

    void initSDK(Context context);

    void appCheck(Context context);

    void appCollocation(Context context);
}
