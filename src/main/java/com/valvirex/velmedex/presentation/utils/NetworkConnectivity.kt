/*
 * Describes the device's current network for reporting purposes. It covers the transport (Wifi,
 * Mobile or Unknown), a cellular type label, whether the link counts as fast, and a coarse
 * strength category. Every query goes through getNetworkCapabilities, which caches the active
 * network's capabilities in the instance, so results reflect the network as it was at the first
 * successful lookup. Cellular detail comes from TelephonyManager and needs READ_PHONE_STATE;
 * without that permission every data-type lookup yields 0 and ends in the unknown or lowest
 * branches. The context is held weakly, and once it is gone, queries report no network.
 */
package com.valvirex.velmedex.presentation.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Public results are these plain strings, so callers must compare against the same literals.
 */
private const val NETWORK_MOBILE = "Mobile"
private const val NETWORK_WIFI = "Wifi"
private const val NETWORK_UNKNOWN = "Unknown"
private const val NO_CONNECTIVITY = "NO_CONNECTIVITY"
private const val FAIR_STRENGTH = "FAIR_STRENGTH"
private const val GOOD_STRENGTH = "GOOD_STRENGTH"
private const val POOR_STRENGTH = "POOR_STRENGTH"

class NetworkConnectivity(context : Context) {

    /**
     * A weak reference, so every lookup must handle the context having been collected.
     */
    private val contextRef = WeakReference(context)

    // cached value of network capabilities: call getNetworkCapabilities() to populate it if required
    private var networkCapabilities: NetworkCapabilities? = null

    /**
     * Wifi is checked first, so a network that has both Wifi and cellular transports reports Wifi.
     */
    fun getConnectedNetwork(): String {
        return if (isConnectedWifi())
            NETWORK_WIFI
        else if (isConnectedCellular())
            NETWORK_MOBILE
        else
            NETWORK_UNKNOWN
    }

    private fun isConnectedWifi(): Boolean {
        return getNetworkCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    private fun isConnectedCellular(): Boolean {
        return getNetworkCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    /**
     * Returns (provider, type). For Wifi both parts are "Wifi". For cellular, the type is a label
     * with a typical speed range. Anything else gives ("Unknown", "Unknown").
     */
    fun getNetworkEventInfo(): Pair<String, String> {
        val networkProvider : String
        val networkType : String
        if (isConnectedWifi()) {
            networkProvider = NETWORK_WIFI
            networkType = NETWORK_WIFI
        } else {
            if (isConnectedCellular()) {
                networkProvider = NETWORK_MOBILE
                // A data type of 0, as when the permission is missing, lands in else and yields
                // ("Mobile", "Unknown").
                when (getDataNetworkType()) {
                    1 ->          networkType =  "GPRS | 100 kbps"
                    2 ->          networkType =  "EDGE | 50-100 kbps"
                    3 ->          networkType =  "UMTS | 400-7000 kbps"
                    // NETWORK_TYPE_HSDPA
                    8 ->          networkType =  "HSDPA | 2-14 Mbps"
                    // NETWORK_TYPE_HSPA
                    10 ->         networkType =  "HSPA | 700-1700 kbps"
                    // NETWORK_TYPE_HSUPA
                    9 ->          networkType =  "HSUPA | 1-23 Mbps"
                    // NETWORK_TYPE_CDMA
                    4 ->          networkType =  "CDMA | 14-64 kbps"
                    // NETWORK_TYPE_EVDO_0
                    5 ->          networkType =  "EVDO_0 | 400-1000 kbps"
                    // NETWORK_TYPE_EVDO_A
                    6 ->          networkType =  "EVDO_A | 600-1400 kbps"
                    // NETWORK_TYPE_1xRTT
                    7 ->          networkType =  "1xRTT | 50-100 kbps"
                    // NETWORK_TYPE_LTE
                    13 ->         networkType =  "LTE | 10+ Mbps"
                    // NETWORK_TYPE_EHRPD
                    14 ->         networkType =  "EHRPD | 1-2 Mbps"
                    // NETWORK_TYPE_HSPAP
                    15 ->         networkType =  "HSPAP | 10-20 Mbps"
                    // NETWORK_TYPE_IDEN
                    11 ->         networkType =  "IDEN | 25 kbps"
                    // NETWORK_TYPE_EVDO_B
                    12 ->         networkType =  "EVDO_B | 5 Mbps"
                    else ->       networkType =  NETWORK_UNKNOWN
                }
            } else {
                networkProvider = NETWORK_UNKNOWN
                networkType = NETWORK_UNKNOWN
            }

        }
        return Pair(networkProvider, networkType)
    }

    /**
     * Returns 0 whenever the context is gone, READ_PHONE_STATE is not granted, or no
     * TelephonyManager is available. The permission is checked before dataNetworkType is read.
     */
    private fun getDataNetworkType(): Int {
        return if (ContextCompat.checkSelfPermission(
                contextRef.get() ?: return 0,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getTelephonyManager()?.dataNetworkType ?: 0
        } else 0
    }

    private fun getNetworkCapabilities(): NetworkCapabilities? {
        val context = contextRef.get() ?: return null
        // A non-null result is kept for the life of the instance and never refreshed. A null
        // result, meaning no active network, is not kept, so the next call queries again.
        if (networkCapabilities == null) {
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        }
        return networkCapabilities
    }

    /**
     * The type check turns a missing or unexpected service into null rather than a cast failure.
     */
    private fun getTelephonyManager(): TelephonyManager? {
        val context = contextRef.get()
        val service = context?.getSystemService(Context.TELEPHONY_SERVICE)
        return if (service is TelephonyManager) service else null
    }

    ///
    /// - Returns: return Bool value if the app is connected to the fast internet.
    /// Internet status - Strength and Connectivity of any devices
    fun isConnectedFast(): Boolean = isConnected() && isConnectionFast()

    ///
    /// - Returns: return Bool to check its connected to the internet.
    /// Internet status - Strength and Connectivity of any devices
    private fun isConnected(): Boolean {
        // Wifi, cellular or Ethernet counts as connected. Any other transport, or no capabilities
        // at all, gives false.
        return getNetworkCapabilities()?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

    ///
    /// - Returns: return Bool to check its connected to the Fast internet.
    /// Internet status - Strength and Connectivity of any devices
    private fun isConnectionFast(): Boolean = when {
        // Wifi is always treated as fast, regardless of signal level.
        isConnectedWifi() -> true
        isConnectedCellular() -> {
            when (getDataNetworkType()) {
                // Every listed cellular type counts as fast. IDEN, unlisted types and the 0
                // fallback do not.
                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                // NETWORK_TYPE_HSPA
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_UMTS -> true
                else -> false
            }
        }
        else -> false
    }

    ///
    /// - Returns: return value (good-3, fair-2, poor-1, none-0) based on the internet connectivity strength
    /// Internet status - Strength and Connectivity of any devices
    private fun getInternetStatus(): Int {
        val context = contextRef.get()
        return when {
            isConnectedWifi() && context != null -> {
                val service = context.getSystemService(Context.WIFI_SERVICE)
                val wifiManager = service as WifiManager
                // calculateSignalLevel with 5 levels gives 0 to 4. Levels 2 to 4 map to 3 and
                // levels 0 to 1 map to 2, so Wifi never scores below fair.
                val strength = WifiManager
                    .calculateSignalLevel(wifiManager.connectionInfo.rssi, 5)
                if(strength >= 2)
                    3
                else
                    2
            }
            // Cellular strength is decided by data type alone, not by signal. For example, EDGE
            // gives 1, LTE gives 3, and the 0 fallback gives 0.
            isConnectedCellular() ->
                when(getDataNetworkType()) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN -> 1
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_LTE -> 3
                    else -> 0
                }
            else -> 0
        }
    }

    /**
     * Maps the score from getInternetStatus onto strings: 3 is good, 2 is fair, and 1 or 0 is
     * poor. An Ethernet-only link is connected but scores 0, so it reports POOR_STRENGTH.
     */
    fun getConnectionStatus(): String {
        val strength = getInternetStatus()
        // Connectivity is checked before the score, so without a recognised transport the result
        // is NO_CONNECTIVITY whatever the score.
        return if (!isConnected()) {
            NO_CONNECTIVITY
        } else if (strength == 3) {
            GOOD_STRENGTH
        } else if (strength >= 2) {
            FAIR_STRENGTH
        } else {
            POOR_STRENGTH
        }
    }


}
