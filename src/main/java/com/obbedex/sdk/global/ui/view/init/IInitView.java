/*
 * Extends the base and network-error views with three actions: showing an update from an
 * UpdateBean, closing the app, and downloading the APK.
 */
package com.obbedex.sdk.global.ui.view.init;

import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;

public interface IInitView extends IBaseView, INetExceptionView {

    void openUpdateView(UpdateBean updateBean);

    void closeApp();

    void downloadApk();
}
