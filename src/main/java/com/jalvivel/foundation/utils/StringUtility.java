package com.jalvivel.foundation.utils;

import java.security.MessageDigest;

/** String helpers of the request signing. */
public class StringUtility {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The lower-case hex MD5 of the UTF-8 bytes of s. */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
