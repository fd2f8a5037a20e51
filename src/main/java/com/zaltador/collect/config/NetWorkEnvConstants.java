package com.zaltador.collect.config;

/**
 * Scheme of the second collect send: HTTP turns the https root into http.
 */
public enum NetWorkEnvConstants {
    HTTP,
    HTTPS
}
