/*
 * Wraps Application-level callbacks as Consumer<ServiceComponent> objects: each newX factory
 * captures any arguments, and accept records an event code from 0 to 5 via setCurrentEvent before
 * forwarding to the matching component method. Unlike the activity consumers, none of these touch
 * the ProxyPool context.
 */
package com.dratetor.router.consumer;

import android.content.Context;
import android.content.res.Configuration;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.utils.Params;

/**
 * Stateless factory; every newX call returns a new consumer, and each inner-class consumer keeps a
 * reference to this factory.
 */
public class ApplicationLifecycleConsumer {

    public OnCreate newOnCreate() {
        return new OnCreate();
    }

    public AttachBaseContext newAttachBaseContext(Context base) {
        return new AttachBaseContext(base);
    }

    public OnConfigurationChanged newOnConfigurationChanged(Configuration newConfig) {
        return new OnConfigurationChanged(newConfig);
    }

    public OnLowMemory newOnLowMemory() {
        return new OnLowMemory();
    }

    public OnTerminate newOnTerminate() {
        return new OnTerminate();
    }

    public OnTrimMemory newOnTrimMemory(int level) {
        return new OnTrimMemory(level);
    }

    /**
     * Takes no arguments. The component's own Params, stored under "component.params", is passed
     * to initApplication, so that entry must hold a Params object or the cast fails.
     */
    public class OnCreate implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(0);
            serviceComponent.initApplication((Params) serviceComponent.getParams("component.params"));
        }
    }

    /**
     * Forwards the base Context given to the factory, kept by reference.
     */
    public class AttachBaseContext implements Consumer<ServiceComponent> {

        private Context context;

        public AttachBaseContext(Context context) {
            this.context = context;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(1);
            serviceComponent.attachBaseContext(context);
        }
    }

    /**
     * Dispatches to onApplicationConfigurationChanged, not to onConfigurationChanged, which the
     * activity-level consumer calls.
     */
    public class OnConfigurationChanged implements Consumer<ServiceComponent> {

        private Configuration newConfig;

        public OnConfigurationChanged(Configuration newConfig) {
            this.newConfig = newConfig;
        }
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(2);
            serviceComponent.onApplicationConfigurationChanged(newConfig);
        }
    }

    public class OnLowMemory implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(3);
            serviceComponent.onLowMemory();
        }
    }

    public class OnTerminate implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(4);
            serviceComponent.onTerminate();
        }
    }

    /**
     * The trim level is passed through as given; no range check is made here.
     */
    public class OnTrimMemory implements Consumer<ServiceComponent> {

        private int level;

        public OnTrimMemory(int level) {
            this.level = level;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(5);
            serviceComponent.onTrimMemory(level);
        }
    }

}
