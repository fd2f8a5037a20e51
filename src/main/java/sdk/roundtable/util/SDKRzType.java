/*
 * Enumerates account age-verification states, each tied to the fixed code string that getValue
 * returns.
 */
package sdk.roundtable.util;

public enum SDKRzType {

    //0未填写1已成年2未成年3游客账号
    UNKOWN(""),NOT_FILL("0"),IS_ADULT("1"),NOT_ADULT("2"),DEMO_ACCOUNT("3");
    private String value = "";
    SDKRzType(String value){
        this.value = value;
    }

    public String getValue(){
        return value;
    }

}
