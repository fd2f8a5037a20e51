/*
 * Wraps each Activity lifecycle callback as a Consumer<ServiceComponent>. When accepted, a
 * consumer records a numeric event code on the component through setCurrentEvent, then forwards
 * the callback with the arguments captured when it was built. The outer class is only a factory:
 * each newX method returns a fresh inner-class instance, so one consumer can be applied to many
 * components in turn with the same arguments. The codes here run from 100 to 111, one per
 * callback. OnCreate is the only consumer that touches shared state, the context held by the
 * ProxyPool singleton.
 */
package com.dratetor.router.consumer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

/**
 * Stateless factory for the activity-callback consumers, so one instance can create any number of
 * them.
 */
public class ActivityLifecycleConsumer {

    /**
     * The activity may be null; OnCreate.accept then falls back to the context the pool already
     * holds.
     */
    public OnCreate newOnCreate(Activity activity) {
        return new OnCreate(activity);
    }

    public OnActivityResult newOnActivityResult(int requestCode, int resultCode, Intent data) {
        return new OnActivityResult(requestCode, resultCode, data);
    }

    public OnNewIntent newOnNewIntent(Intent intent) {
        return new OnNewIntent(intent);
    }

    public OnConfigurationChanged newOnConfigurationChanged(Configuration newConfig) {
        return new OnConfigurationChanged(newConfig);
    }

    public OnRequestPermissionsResult newOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return new OnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public OnDestroy newOnDestroy() {
        return new OnDestroy();
    }

    public OnBackPressed newOnBackPressed() {
        return new OnBackPressed();
    }

    public OnPause newOnPause() {
        return new OnPause();
    }

    public OnStart newOnStart() {
        return new OnStart();
    }

    public OnStop newOnStop() {
        return new OnStop();
    }

    public OnRestart newOnRestart() {
        return new OnRestart();
    }

    public OnResume newOnResume() {
        return new OnResume();
    }

    /**
     * Inner (non-static) class, so each instance also keeps a reference to the factory that
     * created it.
     */
    public class OnCreate implements Consumer<ServiceComponent>{

        /**
         * Null is allowed; this field only decides whether the pool's context is replaced.
         */
        private Activity activity;

        public OnCreate(Activity activity) {
            this.activity = activity;
        }

        /**
         * A non-null activity is stored in the ProxyPool before dispatch. The context passed to
         * onCreate is then read back from the pool rather than taken from the field, so a null
         * activity leaves the earlier context in use. The value read back is cast to Activity,
         * which requires the pool's context to be an Activity. The component's own Params, stored
         * under "component.params", is handed to onCreate with it.
         */
        @Override
        public void accept(ServiceComponent serviceComponent) {
            if (activity != null) {
                ProxyPool.getInstance().setContext(activity);
            }
            // The code is set before the callback runs, as in every consumer here, so the recorded
            // event already matches while onCreate executes.
            serviceComponent.setCurrentEvent(100);
            serviceComponent.onCreate((Activity) ProxyPool.getInstance().getContext(), (Params) serviceComponent.getParams("component.params"));
        }
    }

    /**
     * Forwards the activity result with the three values captured when the factory was called,
     * passed through without any checks.
     */
    public class OnActivityResult implements Consumer<ServiceComponent>{

        private int requestCode;
        private int resultCode;
        private Intent data;

        public OnActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(101);
            serviceComponent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps the Intent by reference, so changes made to it before accept are seen by onNewIntent.
     */
    public class OnNewIntent implements Consumer<ServiceComponent>{

        private Intent intent;

        public OnNewIntent(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(102);
            serviceComponent.onNewIntent(intent);
        }
    }

    public class OnConfigurationChanged implements Consumer<ServiceComponent>{

        private Configuration newConfig;

        public OnConfigurationChanged(Configuration newConfig) {
            this.newConfig = newConfig;
        }
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(103);
            serviceComponent.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The permissions and grantResults arrays are stored by reference, not copied, so changes the
     * caller makes to them before accept reach the component.
     */
    public class OnRequestPermissionsResult implements Consumer<ServiceComponent>{

        private int requestCode;
        private String[] permissions;
        private int[] grantResults;

        public OnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(104);
            serviceComponent.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The argument-free consumers, OnDestroy through OnResume, differ only in their event code,
     * 105 to 111, and the method they forward to.
     */
    public class OnDestroy implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(105);
            serviceComponent.onDestroy();
        }
    }

    public class OnBackPressed implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(106);
            serviceComponent.onBackPressed();
        }
    }

    public class OnPause implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(107);
            serviceComponent.onPause();
        }
    }

    public class OnStart implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(108);
            serviceComponent.onStart();
        }
    }

    public class OnStop implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(109);
            serviceComponent.onStop();
        }
    }

    public class OnRestart implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(110);
            serviceComponent.onRestart();
        }
    }

    public class OnResume implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(111);
            serviceComponent.onResume();
        }
    }

}
