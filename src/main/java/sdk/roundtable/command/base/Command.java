/*
 * Contract every command meets: exec acts on inputs captured earlier.
 */
package sdk.roundtable.command.base;

public interface Command {
	public void exec();
}
