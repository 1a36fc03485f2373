/*
 * Scans the device's network interfaces and returns, as text, the first non-loopback address of
 * the requested family. It returns null when nothing matches or when enumeration throws.
 */
package com.valvirex.velmedex.presentation.utils

import android.annotation.SuppressLint
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object IpAddressUtil {

    @SuppressLint("DefaultLocale")
    @Suppress("GetLocalIPAddress")
    fun getLocalIPAddress(useIPv4: Boolean = true): String? {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (mNetworkInterface in interfaces) {
                val addrs: List<InetAddress> = Collections.list(mNetworkInterface.inetAddresses)
                for (mInetAddress in addrs) {
                    if (!mInetAddress.isLoopbackAddress) {
                        // A colon in the text form marks an address as IPv6. An address whose
                        // hostAddress is null is skipped.
                        val isIPv4 = mInetAddress.hostAddress?.let { it.indexOf(':')<0 }?: continue
                        if (useIPv4) {
                            if (isIPv4) {
                                return mInetAddress.hostAddress
                            }
                        } else {
                            if (!isIPv4) {
                                // For IPv6, the part from '%' onward is cut off and the rest is
                                // uppercased, so "fe80::1%wlan0" becomes "FE80::1".
                                val delim = mInetAddress.hostAddress?.indexOf('%') ?: continue
                                return  mInetAddress.hostAddress?.let {
                                    if (delim <0) {
                                        it.uppercase()
                                    } else it.substring(0, delim).uppercase(Locale.ROOT)
                                }
                            }
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
        // This line is reached both when no address matched and when an exception was swallowed,
        // so callers cannot tell the two cases apart.
        return null
    }
}
