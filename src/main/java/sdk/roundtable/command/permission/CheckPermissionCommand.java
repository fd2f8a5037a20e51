/*
 * Runs a permission check that reports through an IRequestPermissionCallback. When the target SDK
 * is below 23, or when no "android_permission" plugin is registered, it reports success with an
 * empty string and checks nothing. Otherwise it calls one of three checkPermission overloads,
 * chosen by which constructor built the command.
 */
package sdk.roundtable.command.permission;

import sdk.roundtable.base.port.function.IRTPermissionPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.PermissionGuideEnum;
import sdk.roundtable.util.Util;

public class CheckPermissionCommand extends BaseCommand {
  private String[] permissions = null;
  private IRequestPermissionCallback callback = null;
  private String language = "";
  private String[] otherPermissions = null;
  private PermissionGuideEnum permissionGuideEnum = PermissionGuideEnum.None;
  private boolean tab = false;

  /**
   * Plain permission list. Language stays empty, so exec takes the last branch.
   */
  public CheckPermissionCommand(String[] permissions, IRequestPermissionCallback callback) {
    this.permissions = permissions;
    this.callback = callback;
  }

  /**
   * Language-based check. A language with non-blank text selects the second overload, and
   * permissions stays null.
   */
  public CheckPermissionCommand(IRequestPermissionCallback callback, String language, String[] otherPermissions) {
    this.callback = callback;
    this.language = language;
    this.otherPermissions = otherPermissions;
  }

  /**
   * Guide-based check. Setting tab makes this constructor's overload win over the other two in
   * exec.
   */
  public CheckPermissionCommand(PermissionGuideEnum permissionGuideEnum, IRequestPermissionCallback callback) {
    this.callback = callback;
    this.permissionGuideEnum = permissionGuideEnum;
    this.tab = true;
  }

  @Override
  public void exec() {
    // Runtime permission checks apply from API 23, so older targets report success immediately
    // without scheduling anything.
    if (Util.getTargetSdkVersion() >= 23) {
      doEventOnMain(new Runnable() {
        @Override
        public void run() {
          // A missing plugin is treated as success. The plugin is looked up again for each cast
          // below.
          if (rtGlobal.getPlugin("android_permission") == null) {
            callback.requestSuccess("");
          } else {
            LogProxy.i("do check permission");
            // Branch order matters: tab is tested first, then language. For example, a language of
            // "  " trims to empty and falls through to the plain permissions array.
            if (tab) {
              ((IRTPermissionPort) rtGlobal.getPlugin("android_permission")).checkPermission(permissionGuideEnum, callback);
            } else if (language.trim().length() > 0) {
              ((IRTPermissionPort) rtGlobal.getPlugin("android_permission")).checkPermission(language, otherPermissions, callback);
            } else {
              ((IRTPermissionPort) rtGlobal.getPlugin("android_permission")).checkPermission(permissions, callback);
            }
          }
        }
      });

    } else {
      callback.requestSuccess("");
    }
  }
}
