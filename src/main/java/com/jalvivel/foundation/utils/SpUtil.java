package com.jalvivel.foundation.utils;

/**
 * The SDK's preferences (one file named after the package), as sdk.proxy.core.SpUtil keeps them:
 * the global SDK and the router read and write the same keys (CURRENT_USERA_TOKEN, uuid, ...).
 */
public class SpUtil extends sdk.proxy.core.SpUtil {
}
