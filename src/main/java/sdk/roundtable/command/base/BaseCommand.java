/*
 * Shared base for command objects: it holds the RTGlobal singleton and offers helpers that hand a
 * BaseFunction.Action, a Runnable or a reflective method call to Util.runOnMain with the global
 * context, or pass an Action straight to BaseFunction.doEvent. Subclasses build an Action in exec
 * and pick a helper. The variants that take a Command pass along its simple class name. Every path
 * prints caught exceptions instead of rethrowing them.
 */
package sdk.roundtable.command.base;

import java.lang.reflect.Method;

import sdk.roundtable.annotation.MethodAnnotation;
import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Util;

public abstract class BaseCommand implements Command {
	

	/**
	 * This is the same singleton instance in every command, and its context is what each runOnMain
	 * call receives.
	 */
	protected RTGlobal rtGlobal = RTGlobal.INSTANCE;

	protected void doEventOnMain(final BaseFunction.Action action) {
		Util.runOnMain(rtGlobal.getContext(), new Runnable() {
			
			@Override
			public void run() {
				doEvent(action);
			}
		});
	}
	
	protected void doEventOnMain(final Command command, final BaseFunction.Action action) {
		Util.runOnMain(rtGlobal.getContext(), new Runnable() {
			
			@Override
			public void run() {
				doEvent(command, action);
			}
		});
	}
	
	protected void doEventOnMain(Runnable r) {
		Util.runOnMain(rtGlobal.getContext(), r);
	}
	
	// Invokes every plugin method annotated with the given method id
	protected void doEventOnMain(final int methodId, final Object... params) {
		doEventOnMain(new Runnable() {
			
			@Override
			public void run() {
				// One try covers the whole scan, so an exception from any invocation, such as a
				// parameter mismatch, skips every remaining method and plugin.
				try {
					for (Object obj : rtGlobal.getPluginClasses()) {
						// getDeclaredMethods sees only methods declared on the plugin's own class,
						// not inherited ones.
						Method[] methods = obj.getClass().getDeclaredMethods();
						for (Method method : methods) {
							if (method.isAnnotationPresent(MethodAnnotation.class)) {
								if (method.getAnnotation(MethodAnnotation.class).method() == methodId) {
									method.invoke(obj, params);
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	protected void doEventOnMain(Command command, Object plugin, Runnable runnable) {
		String title = "unknow title";
		// A null or non-RTBasePlugin plugin keeps the placeholder title in the log line.
		if (plugin instanceof RTBasePlugin) {
			title = ((RTBasePlugin<?>) plugin).getTitle();
		}
		LogProxy.i(String.format("command name : %s doEvent title : %s", command.getClass().getSimpleName(), title));
		Util.runOnMain(rtGlobal.getContext(), runnable);
	}

	protected void doEvent(final BaseFunction.Action action) {
		try {
			BaseFunction.doEvent(action);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	protected void doEvent(Command command, final BaseFunction.Action action) {
		try {
			BaseFunction.doEvent(command.getClass().getSimpleName(), action);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
