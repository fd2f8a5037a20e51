/*
 * Lists four kinds of share content: Text, Image, Http and Image_Text.
 */
package com.dratetor.router.protocol.function.share;

public enum ShareType {
    Text, Image, Http, Image_Text
}
