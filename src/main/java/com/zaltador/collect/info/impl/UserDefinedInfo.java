/*
 * A custom event whose four own values and the inherited errorCode are set at construction; its
 * own fields have no setters, so only the inherited fields can change afterwards.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * 自定义事件
 *
 */
public class UserDefinedInfo extends ParamsInfo {
    private String elementBuiltId = "";        // 元素行为
    private String elementId = "";             // 元素id
    private String elementProcedureId = "";    // 流程步骤
    private String pollingNumber = "";

    public UserDefinedInfo(String elementBuiltId, String elementId, String elementProcedureId, String errorCode, String pollingNumber) {
        this.elementBuiltId = elementBuiltId;
        this.elementId = elementId;
        this.elementProcedureId = elementProcedureId;
        this.errorCode = errorCode;
        this.pollingNumber = pollingNumber;
    }

    public String getElementBuiltId() {
        return Utils.getString(elementBuiltId);
    }

    public String getElementId() {
        return Utils.getString(elementId);
    }

    public String getElementProcedureId() {
        return Utils.getString(elementProcedureId);
    }

    /**
     * Overridden only so errorCode also goes through Utils.getString like the other getters; the
     * constructor's errorCode lands in the inherited field.
     */
    @Override
    public String getErrorCode() {
        return Utils.getString(errorCode);
    }

    public String getPollingNumber() {
        return Utils.getString(pollingNumber);
    }
}
