package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * Posted when the blue tips activity view changes.
 */
public class BlueTipsActEvent {
}
