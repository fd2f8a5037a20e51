/*
 * Passes a task id to getAward. exec gives doEventOnMain this command and an Action that acts only
 * on IRTForeignPort targets.
 */
package sdk.roundtable.command.foreign;

import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.port.normal.IRTForeignPort;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;

public class GetAwardCommand extends BaseCommand {
	/**
	 * The empty default is always overwritten by the constructor argument, null included, and the
	 * id is passed on unchanged.
	 */
	private String taskId = "";
	public GetAwardCommand(String taskId){
		this.taskId = taskId;
	}
	@Override
	public void exec() {
		doEventOnMain(this, new BaseFunction.Action() {
			@Override
			public void doAction(
					RTBasePlugin<? extends RTBasePlugin> target) {
				// Logging happens only for matching targets.
				if (target instanceof IRTForeignPort) {
					LogProxy.i("Roundtable","do getaward command");
					((IRTForeignPort) target).getAward(taskId);
				}
			}
		});
	}

}
