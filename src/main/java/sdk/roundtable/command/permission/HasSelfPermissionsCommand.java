/*
 * Answers synchronously whether the given permissions are held. It asks the "android_permission"
 * plugin taken from RTGlobal.INSTANCE.
 */
package sdk.roundtable.command.permission;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.port.function.IRTPermissionPort;
import sdk.roundtable.command.base.ReturnCommand;

public class HasSelfPermissionsCommand implements ReturnCommand<Boolean> {

  private String[] permissionName;

  public HasSelfPermissionsCommand(String[] permissionName) {
    this.permissionName = permissionName;
  }

  @Override
  public Boolean exec() {
    // This path has no SDK-version branch and no fallback when the plugin is not registered. It
    // returns the plugin's answer directly.
    return ((IRTPermissionPort) RTGlobal.INSTANCE.getPlugin("android_permission")).hasSelfPermissions(permissionName);
  }
}
