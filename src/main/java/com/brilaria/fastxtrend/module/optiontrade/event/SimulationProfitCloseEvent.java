package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * Posted when the simulation profit view is closed; the main screen switches to account type 0.
 */
public class SimulationProfitCloseEvent {
}
