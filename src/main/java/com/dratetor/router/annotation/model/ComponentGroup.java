/*
 * Names of the three component groups as shared string constants.
 */
package com.dratetor.router.annotation.model;

public class ComponentGroup {
    public static final String SHARE = "share";
    public static final String SDK = "sdk";
    public static final String DEFAULT = "default";
}
