package com.dratetor.router.protocol.function.share;

/**
 * 分享内容类型
 */
public enum ShareType {
    Text,
    Image,
    Http,
    Image_Text
}
