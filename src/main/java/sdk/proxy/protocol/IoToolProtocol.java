/*
 * Empty contract; it declares no methods for implementers to provide.
 */
package sdk.proxy.protocol;

public interface IoToolProtocol {
}
