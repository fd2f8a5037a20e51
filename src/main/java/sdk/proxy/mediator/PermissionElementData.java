/*
 * Pairs one Android permission name with a lock flag and a language prefix, and turns the
 * permission into a localized guide message. It does this by building a string-resource name and
 * looking it up through PermissionUtil.getString. Only the phone-state permission and the two
 * external-storage permissions map to a message code; every other permission gives an empty
 * description.
 */
package sdk.proxy.mediator;

import android.app.Activity;

import com.dratetor.proxy.utils.StringUtil;

public class PermissionElementData {

    private boolean lock = false;
    private String permission;
    private Activity activity;
    private String language = "cn";


    public PermissionElementData(Activity activity, String permission, boolean val){
        this.activity = activity;
        this.permission = permission;
        this.lock = val;

    }

    public boolean getUnLock(){
        return lock;
    }
    public String getPermissionName() { return permission; }

    public void setLanguage(String language){ this.language = language; }


    public String getPermissionDesc() {
        String result = "";
        // This runs before the try block, so a null permission makes the switch throw
        // NullPointerException out of this method.
        String permissionCode = getPermissionCode();
        try {
            if (!StringUtil.isEmpty(permissionCode)) {
                // For example, language "cn" with WRITE_EXTERNAL_STORAGE gives the resource name
                // cn_permission_guide_msg_sdcard.
                String msgName = language + "_permission_guide_msg_" + permissionCode;
                result = PermissionUtil.getString(msgName);
                // PermissionUtil.getString returns null for a missing or blank resource, so null
                // is mapped to an empty string here.
                if (result == null) {
                    result = "";
                }
            }
        }catch(Exception exc){
            exc.printStackTrace();
        }

        return result;
    }


    private String getPermissionCode(){
        String permissionName = permission;

        switch (permissionName){
            case "android.permission.READ_PHONE_STATE":
                return "phone";
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.READ_EXTERNAL_STORAGE":
                return "sdcard";
            default:
                break;
        }

        return "";
    }
}
