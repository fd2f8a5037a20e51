/*
 * Declares hooks named after Activity callbacks, with the platform's parameters. onCreate is the
 * exception: it receives the Activity and Params in place of a Bundle.
 */
package com.dratetor.router.protocol.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.router.utils.Params;

public interface ActivityLifecycleProtocol {

    void onCreate(Activity activity, Params params);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onDestroy();

    void onBackPressed();

    void onPause();

    void onStart();

    void onStop();

    void onRestart();

    void onResume();
}
