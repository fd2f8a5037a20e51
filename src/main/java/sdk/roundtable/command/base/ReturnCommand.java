/*
 * Counterpart of Command whose exec yields a value of type T.
 */
package sdk.roundtable.command.base;

public interface ReturnCommand<T> {
	public T exec();
}
