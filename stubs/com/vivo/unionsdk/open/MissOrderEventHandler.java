/*
 * Stand-in for vivo's union SDK (MissOrderEventHandler): receives the orders that were paid but
 * never reported to the game.
 */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
