package com.jalvivel.foundation.config;

/** The scheme the SDK's own hosts are reached with. */
public enum NetWorkEnvConstants {
    HTTP,
    HTTPS
}
