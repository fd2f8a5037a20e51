package sdk.roundtable.base.port.function;

/**
 * battery
 */
public interface IRTBatteryPort {

    /**
     * add this Battery.
     */
    void registerBattery();
}
