/*
 * Three possible outcomes of a real-name verification: ADULT, YOUNG and NONAGE.
 */
package com.dratetor.router.model;

/**
 * 实名认证结果
 */
public enum AuthStatus {
    ADULT, YOUNG, NONAGE
}
