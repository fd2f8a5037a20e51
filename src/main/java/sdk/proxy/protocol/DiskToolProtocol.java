/*
 * Contract reporting total and free space; the flag picks external storage.
 */
package sdk.proxy.protocol;

public interface DiskToolProtocol {

    long totalSpace(boolean external);

    long availableSpace(boolean external);
}
