/*
 * Describes the current connection as a pair of a category and a detail string. getConnectionLabel
 * checks Wi-Fi before cellular, using the active network's capabilities. These come from
 * ConnectivityManager and are cached after the first non-null lookup. For cellular, the telephony
 * data network type is mapped to a label with a typical speed range. The context is held weakly,
 * so once it is collected the capability lookup returns null and the result is ("Unknown",
 * "Unknown").
 */
package app.ui.common2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class NetworkInfo(context: Context) {

    private val contextRef = WeakReference(context)
    /**
     * Once this is non-null it is never refreshed, so an instance keeps reporting the network that
     * was active at its first successful lookup.
     */
    private var capabilities: NetworkCapabilities? = null

    private fun getNetworkType(): Int {
        return contextRef.get()?.let {
            // Reading dataNetworkType needs READ_PHONE_STATE, so without that grant the type is
            // reported as NETWORK_TYPE_UNKNOWN. A missing TelephonyManager yields null here, which
            // the elvis operator also turns into NETWORK_TYPE_UNKNOWN.
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                getTelephonyManager()?.dataNetworkType
            }
            else {
                TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
        } ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
    }

    private fun getCapabilities(): NetworkCapabilities? {
        return contextRef.get()?.let {
            if (capabilities == null) {
                val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network this stores null, so the cache stays empty and the next
                // call queries ConnectivityManager again.
                capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            }
            capabilities
        }
    }

    private fun getTelephonyManager(): TelephonyManager? {
        // getSystemService can return null, or the context may be gone. In both cases, or if the
        // object is not a TelephonyManager, this returns null.
        return ((contextRef.get()?.getSystemService(Context.TELEPHONY_SERVICE))).run {
            if (this is TelephonyManager) {
                this
            }
            else {
                null
            }
        }
    }

    private fun isCellular(): Boolean {
        return getCapabilities()?.let {
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                true
            }
            else {
                false
            }
        } ?: false
    }

    private fun isWifi(): Boolean {
        return getCapabilities()?.let {
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                true
            }
            else {
                false
            }
        } ?: false
    }

    /**
     * Wi-Fi wins when a network reports both transports. For example, TRANSPORT_WIFI plus
     * TRANSPORT_CELLULAR gives ("Wifi", "Wifi"). Only a cellular result gets a detail other than
     * the category.
     */
    fun getConnectionLabel(): Pair<String, String> {
        return when {
            isWifi() -> {
                Pair("Wifi", "Wifi")
            }
            isCellular() -> {
                Pair("Mobile",
                    when (getNetworkType()) {
                        TelephonyManager.NETWORK_TYPE_EVDO_0 -> "EVDO_0 | 400-1000 kbps"
                        TelephonyManager.NETWORK_TYPE_EVDO_A -> "EVDO_A | 600-1400 kbps"
                        TelephonyManager.NETWORK_TYPE_EVDO_B -> "EVDO_B | 5 Mbps"
                        TelephonyManager.NETWORK_TYPE_GPRS -> "GPRS | 100 kbps"
                        TelephonyManager.NETWORK_TYPE_CDMA -> "CDMA | 14-64 kbps"
                        TelephonyManager.NETWORK_TYPE_1xRTT -> "1xRTT | 50-100 kbps"
                        TelephonyManager.NETWORK_TYPE_EDGE -> "EDGE | 50-100 kbps"
                        TelephonyManager.NETWORK_TYPE_EHRPD -> "EHRPD | 1-2 Mbps"
                        TelephonyManager.NETWORK_TYPE_HSPA -> "HSPA | 700-1700 kbps"
                        TelephonyManager.NETWORK_TYPE_HSDPA -> "HSDPA | 2-14 Mbps"
                        TelephonyManager.NETWORK_TYPE_HSPAP -> "HSPAP | 10-20 Mbps"
                        TelephonyManager.NETWORK_TYPE_HSUPA -> "HSUPA | 1-23 Mbps"
                        TelephonyManager.NETWORK_TYPE_IDEN -> "IDEN | 25 kbps"
                        TelephonyManager.NETWORK_TYPE_LTE -> "LTE | 10+ Mbps"
                        TelephonyManager.NETWORK_TYPE_UMTS -> "UMTS | 400-7000 kbps"
                        // These types, and any type not listed (for example NETWORK_TYPE_NR), give
                        // "Unknown" as the detail while the category stays "Mobile".
                        TelephonyManager.NETWORK_TYPE_GSM,
                        TelephonyManager.NETWORK_TYPE_IWLAN,
                        TelephonyManager.NETWORK_TYPE_UNKNOWN,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "Unknown"
                        else -> "Unknown"
                    })
            }

            else -> Pair("Unknown", "Unknown")
        }
    }
}
