package com.zaltador.collect.config;

/**
 * Where the game is published: DOMESTIC (mainland) or OVERSEAS. Picks the collect roots and which
 * device ids are read.
 */
public enum LocalEnvConstants {
    DOMESTIC,
    OVERSEAS
}
