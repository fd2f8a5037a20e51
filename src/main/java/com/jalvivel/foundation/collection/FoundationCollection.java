package com.jalvivel.foundation.collection;

/** Holds whether the collect server lets the SDK report its own behaviour ("1") or not ("0"). */
public class FoundationCollection {

    private static final FoundationCollection instance = new FoundationCollection();

    private String isOpenSdkBehaviourCollect = "1";

    public static FoundationCollection getInstance() {
        return instance;
    }

    public void setIsOpenSdkBehaviourCollect(String open) {
        this.isOpenSdkBehaviourCollect = open;
    }
}
