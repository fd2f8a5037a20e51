/*
 * Declares role creation, game entry and level change hooks, each receiving Params.
 */
package sdk.roundtable.base.port.function;

import sdk.roundtable.util.Params;

public interface IRTGameEventPort {
    void createRole(Params params);
    void enterGame(Params params);
    void levelChange(Params params);
}
