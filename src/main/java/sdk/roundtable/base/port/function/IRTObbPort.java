package sdk.roundtable.base.port.function;

import sdk.roundtable.listener.IObbCallback;

/**
 * Obb interface.
 */
public interface IRTObbPort {
    /**
     * init obb.
     *
     * @param callback callback
     */
    void checkObb(IObbCallback callback);
}
