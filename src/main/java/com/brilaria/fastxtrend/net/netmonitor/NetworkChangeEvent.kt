/*
 * An empty marker type posted on the EventBus when connectivity changes.
 */
package com.brilaria.fastxtrend.net.netmonitor

class NetworkChangeEvent
