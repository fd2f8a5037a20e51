/*
 * Declares three Context-style getters: Resources, a Theme, and a system service looked up by
 * name.
 */
package com.dratetor.router.protocol.lifecycle;

import android.content.res.Resources;

public interface ApplicationProtocol {

    Resources getResources();

    Resources.Theme getTheme();

    Object getSystemService(String name);
}
