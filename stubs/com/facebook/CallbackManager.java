/* Stand-in: Facebook SDK callback manager (com.facebook.CallbackManager): hands activity results to the registered handlers by request code. */
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface Handler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /**
     * The Facebook SDK keeps its implementation as com.facebook.internal.CallbackManagerImpl, not
     * nested in the interface as here.
     */
    class Impl implements CallbackManager {
        private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();

        public void registerCallback(int requestCode, Handler handler) {
            handlers.put(requestCode, handler);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            Handler handler = handlers.get(requestCode);
            return handler != null && handler.onActivityResult(resultCode, data);
        }
    }
}
