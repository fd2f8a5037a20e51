package com.jalvivel.foundation.event;

/** Receives every SDK event (id and value) the global SDK posts; handed in to initSdk. */
public interface SdkListenter {
    void onBJMGFEvent(int id, String value);
}
