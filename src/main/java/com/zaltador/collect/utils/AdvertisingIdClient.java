/*
 * Binds to the advertising-id service in the Google Play services package, waits up to ten seconds
 * for its binder, then makes one raw binder transaction and reads the id string from the reply.
 * Once the bind succeeds, the service is unbound before the method returns or throws.
 */
package com.zaltador.collect.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Asks Google Play services for the advertising id over its binder service. Blocks: call it off
 * the main thread.
 */
public class AdvertisingIdClient {
    private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    private static final String SERVICE_PACKAGE = "com.google.android.gms";
    private static final String SERVICE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public static final class AdInfo {
        private final String id;

        AdInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
        // Connection callbacks are delivered on the main thread, so waiting for them from the main
        // thread would never see them arrive.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // Put on the queue when the connection hands no binder, so the waiting thread wakes at
        // once and fails the IBinder check instead of waiting out the timeout.
        final Object noBinder = new Object();
        // Capacity one: offer keeps only the first callback's value and drops later ones without
        // blocking the callback thread.
        final LinkedBlockingQueue<Object> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // a connection that hands no binder: there is no advertising-id service
                binders.offer(service != null ? service : noBinder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services not available");
        }
        try {
            Object answer = binders.poll(10, TimeUnit.SECONDS);
            if (!(answer instanceof IBinder)) {
                throw new IOException("Google Play services did not answer");
            }
            IBinder binder = (IBinder) answer;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(SERVICE_DESCRIPTOR);
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                // Rethrows any exception the service wrote into the reply before the id string is
                // read.
                reply.readException();
                return new AdInfo(reply.readString());
            } finally {
                reply.recycle();
                data.recycle();
            }
        } finally {
            context.unbindService(connection);
        }
    }
}
