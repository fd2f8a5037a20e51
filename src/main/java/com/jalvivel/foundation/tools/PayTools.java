package com.jalvivel.foundation.tools;

/** The payment-way holder ParamsTools keeps a slot for; no payment way is chosen through it. */
public class PayTools {
}
