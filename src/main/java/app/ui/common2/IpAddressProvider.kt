/*
 * Finds the first non-loopback address of the requested family, in the order the system lists
 * interfaces and addresses. An address counts as IPv4 when its text has no ':'. IPv6 results are
 * uppercased with any '%' suffix removed, so "fe80::1%wlan0" gives "FE80::1". If nothing matches,
 * or anything throws, the result is null.
 */
package app.ui.common2

import java.net.NetworkInterface

object IpAddressProvider {

    fun getLocalIpAddress(useIPv4: Boolean = true): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces().toList()
            for (networkInterface in interfaces) {
                val addrs = networkInterface.inetAddresses.toList()
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress ?: continue
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // Drop the IPv6 zone suffix
                                val delim = sAddr.indexOf('%')
                                return if (delim < 0) sAddr.uppercase() else sAddr
                                    .substring(0, delim).uppercase()
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        } // errors are ignored and null is returned
        return null
    }

}
