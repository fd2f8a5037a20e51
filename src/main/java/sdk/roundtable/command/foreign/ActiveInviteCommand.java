/*
 * Passes an invite code and a grade to activeInvite. exec gives doEventOnMain this command and an
 * Action that calls only targets implementing IRTForeignPort.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class ActiveInviteCommand extends BaseCommand {
	/**
	 * Both defaults are replaced by the constructor arguments, null included, and are passed on in
	 * the order code, grade.
	 */
	private String invitecode = "";
	private String grade = "";

	public ActiveInviteCommand(String invitecode, String grade) {
		this.invitecode = invitecode;
		this.grade = grade;
	}

	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// This log line comes before the type check, so it is written for every target the
				// Action receives, even those then skipped.
				LogProxy.i("Roundtable","do activeInvite command");
				if (target instanceof IRTForeignPort) {
					((IRTForeignPort) target).activeInvite(invitecode, grade);
				}
			}
		});
	}
}
