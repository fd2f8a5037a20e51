/*
 * Shared constants for Google sign-in and payment: a server payment type, a login request code,
 * step codes for two collection flows, two error keys and a pay ratio.
 */
package com.obbedex.google.config;

public class GoogleSysConstants {
    
    /**
     * system payment type from server
     */
    public static final String PAYMENT_GOOGLE_TYPE = "150";
    
    public static final int REQUEST_GOOGLE_LOGIN = 52000;
    
    /**
     * The COLLECT_SUPPLY codes and the COLLECT_PURCHASE codes are separate sequences, so a value
     * such as "2" means a different step in each; compare a code only within its own sequence.
     */
    public final static String COLLECT_SUPPLY_GET_PURCHASES_SUCCESS = "1";
    
    /**
     * send purchase product
     */
    public final static String COLLECT_SUPPLY_SEND_PRODUCT = "2";
    
    public final static String COLLECT_SUPPLY_CONSUME_SUCCESS = "4";
    
    public final static String COLLECT_SUPPLY_SEND_PRODUCT_SUCCESS = "3";
    
    public final static String COLLECT_PURCHASE_ORDER_CREATE_SUCCESS = "2";
    
    /**
     * start google play 支付界面
     */
    public final static String COLLECT_PURCHASE_START_PURCHASE_FLOW = "3";
    
    public final static String COLLECT_PURCHASE_SUCCESS = "4";

    /**
     *发送产品到服务器成功
     */
    public final static String COLLECT_PURCHASE_SEND_PRODUCT_SUCCESS = "5";
    
    public final static String COLLECT_PURCHASE_CONSUME_SUCCESS = "6";
    
    public static final String CURR_PASSPORT_IS_EXPIRED = "CURR_PASSPORT_IS_EXPIRED";
    
    public static final String SEND_PRODUCT_FAILED = "SEND_PRODUCT_FAILED";
    
    public static final int PAY_RATIO = 2;


}
