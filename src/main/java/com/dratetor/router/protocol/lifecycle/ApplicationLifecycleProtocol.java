/*
 * Declares hooks named after Application callbacks, with the platform's parameters.
 * initApplication is the exception: it receives Params.
 */
package com.dratetor.router.protocol.lifecycle;

import android.content.Context;
import android.content.res.Configuration;

import com.dratetor.router.utils.Params;

public interface ApplicationLifecycleProtocol {

    void initApplication(Params params);

    void attachBaseContext(Context base);

    void onApplicationConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTerminate();

    void onTrimMemory(int level);
}
