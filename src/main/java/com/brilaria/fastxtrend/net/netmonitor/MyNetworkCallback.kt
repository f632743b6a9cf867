package com.brilaria.fastxtrend.net.netmonitor

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import de.greenrobot.event.EventBus
import logging.LogHolder

/**
 * Only availability, loss and unavailability post NetworkChangeEvent. Capability, link and losing
 * changes are only logged, so subscribers hear nothing of them.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class MyNetworkCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // logTag is the package-level value declared in Netmonitor.kt.
        LogHolder.debug(logTag, "onAvailable: $network")
        EventBus.getDefault().post(NetworkChangeEvent());
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        LogHolder.debug(logTag, "onCapabilitiesChanged: $network")
    }

    override fun onLinkPropertiesChanged(
        network: Network,
        linkProperties: LinkProperties
    ) {
        super.onLinkPropertiesChanged(network, linkProperties)

        LogHolder.verbose(logTag, "onLinkPropertiesChanged: $network")
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        LogHolder.debug(logTag, "onLosing: $network")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        LogHolder.debug(logTag, "onLost: $network")
        EventBus.getDefault().post(NetworkChangeEvent());
    }

    override fun onUnavailable() {
        super.onUnavailable()
        LogHolder.debug(logTag, "onUnavailable: ")
        EventBus.getDefault().post(NetworkChangeEvent());
    }
}
