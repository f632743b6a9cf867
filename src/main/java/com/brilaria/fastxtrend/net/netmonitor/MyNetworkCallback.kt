/*
 * Relays connectivity changes from ConnectivityManager onto the default EventBus as an empty
 * NetworkChangeEvent. Only onAvailable, onLost and onUnavailable post the event. Changes to
 * capabilities or link properties, and losing warnings, are only logged. Subscribers therefore
 * learn that something changed, but not which network or what changed. logTag is the package-level
 * value declared beside register.
 */
package com.brilaria.fastxtrend.net.netmonitor

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import de.greenrobot.event.EventBus
import logging.Logger
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class MyNetworkCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Logger.debug(logTag, "onAvailable: $network")
        // A new event object is posted each time and carries no data, so subscribers have to query
        // the current connectivity themselves.
        EventBus.getDefault().post(NetworkChangeEvent());
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        Logger.debug(logTag, "onCapabilitiesChanged: $network")
    }

    override fun onLinkPropertiesChanged(
        network: Network,
        linkProperties: LinkProperties
    ) {
        super.onLinkPropertiesChanged(network, linkProperties)

        Logger.verbose(logTag, "onLinkPropertiesChanged: $network")
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        Logger.debug(logTag, "onLosing: $network")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Logger.debug(logTag, "onLost: $network")
        EventBus.getDefault().post(NetworkChangeEvent());
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Logger.debug(logTag, "onUnavailable: ")
        EventBus.getDefault().post(NetworkChangeEvent());
    }
}
