package com.dratetor.router.helper;

import com.dratetor.router.utils.Params;

/**
 * sdk.xml 中的属性
 */
public class ParamsHelper {
    /**
     * 解析 sdk.xml 得到的全部属性
     */
    public static Params defaultParams = new Params();

    private ParamsHelper() {
        throw new IllegalStateException();
    }

    /**
     * The value of key in sdkXml, else in defaultParams, else "".
     */
    public static String getSdkXmlProperty(Params sdkXml, String key) {
        String value = sdkXml == null ? "" : sdkXml.getString(key);
        return "".equals(value) ? defaultParams.getString(key) : value;
    }
}
