/*
 * Turns a RemoteDevices response into display rows for the account security screen. Each session
 * yields one AccountSecurityDevice, with icon, title, subtitle and last-active text derived from
 * its type, user agent and last activity timestamp. Device names come from ordered substring
 * checks on the user agent. Most labels are string resources read through a weakly held context.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.presentation.home.profile.account.security.model.AccountSecurityDevice
import com.valvirex.common.utils.extensions.appLocale
import java.lang.ref.WeakReference
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class AccountSecurityUiMapper(context: Context) {

    /**
     * A weak reference never keeps the context from being garbage collected, so this mapper can
     * outlive it.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getListRemoteDevice(remoteDevices: RemoteDevices): List<AccountSecurityDevice> {
        // Each session maps to exactly one row, so the output keeps the size and order of
        // sessions; an empty list gives an empty list. getDeviceName runs twice per session, once
        // for the icon and once for the subtitle.
        return remoteDevices.sessions.flatMap {
            arrayListOf(
                AccountSecurityDevice(
                    imageDevice = getDeviceImage(getDeviceName(it.type, it.userAgent)),
                    nameDevice = getDeviceType(it.type),
                    systemDevice = getDeviceName(it.type, it.userAgent),
                    lastActive = contextRef.getStringOrEmpty(
                        R.string.text_security_last_active,
                        getDeviceLastActivityTime(it.lastActivityTime)
                    )
                )
            )
        }
    }

    /**
     * Method for getting device image
     * @param nameDevice: Name of device
     * @return Int resource Image of device
     */
    private fun getDeviceImage(nameDevice: String): Int {
        // Only the two literal mobile names pick the mobile icon. A web session whose user agent
        // contains Android or iPhone therefore also shows the mobile icon, while the
        // resource-based desktop names fall to the desktop icon.
        return when (nameDevice) {
            "Android Device", "iOS Device" -> R.drawable.ic_account_security_mobile_device
            else -> R.drawable.ic_account_security_desktop_device
        }
    }

    /**
     * Method for getting device name
     * @param id: formatted identifier, "mobile" for mobile sessions, anything else is treated as web
     * @param userAgent: user agent that identifies the browser from which the request originated
     * @return Name of device
     */
    private fun getDeviceName(id: String, userAgent: String): String {
        return if (id == "mobile") getMobileDevice(userAgent) else getWebDevice(userAgent)
    }

    /**
     * Method for getting mobile device
     * @param userAgent: user agent that identifies the browser from which the request originated
     * @return Type of mobile device (iOS - Android)
     */
    private fun getMobileDevice(userAgent: String): String {
        return if (userAgent.contains("iPhone") || userAgent.contains("iOS"))
            "iOS Device"
        else
            "Android Device"
    }

    /**
     * Method for getting web device
     * @param userAgent: user agent that identifies the browser from which the request originated
     * @return Type of web device ("Android Device" - "iOS Device" - macbook - windows - linux - unknown)
     */
    private fun getWebDevice(userAgent: String): String {
        // Checks run in order and the first match wins. Android is tested before Linux because
        // Android user agents also contain Linux, so "Mozilla/5.0 (Linux; Android ...)" becomes
        // "Android Device" rather than the Linux label.
        return if (userAgent.contains("Android"))
            "Android Device"
        else if (userAgent.contains("iPhone") || userAgent.contains("iOS"))
            "iOS Device"
        else if (userAgent.contains("Macintosh"))
            contextRef.getStringOrEmpty(R.string.text_security_mac_device)
        else if (userAgent.contains("Windows"))
            contextRef.getStringOrEmpty(R.string.text_security_windows_device)
        else if (userAgent.contains("Linux"))
            contextRef.getStringOrEmpty(R.string.text_security_linux_device)
        else
            contextRef.getStringOrEmpty(R.string.text_security_unknown_device)
    }

    /**
     * Method for getting last activity on device
     * @param lastActivityTime: timestamp with format ISO 8601
     * @return Formatted date: "Today" or "MMM d, yyyy 'at' h:mma"
     */
    private fun getDeviceLastActivityTime(lastActivityTime: String): String {
        val currentDateTime = LocalDateTime.now()
        // The Z is matched as literal text, so the time is read as UTC and converted to the
        // device zone. A value without exactly three fraction digits makes parse throw
        // DateTimeParseException, which escapes getListRemoteDevice.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val activityTime = LocalDateTime.parse(lastActivityTime, format)
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
        return if (activityTime.toLocalDate() == currentDateTime.toLocalDate()) {
            "Today"
        } else {
            // A time that is not today is formatted with the app locale, including future ones.
            // For example, 14:05 on the third of March reads "Mar 3, <year> at 2:05PM" in an
            // English locale.
            activityTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mma", appLocale))
        }
    }

    /**
     * Method for getting device type
     * @param type: formatted identifier, "mobile" for mobile sessions, anything else is treated as web
     * @return Device type
     */
    private fun getDeviceType(type: String): String {
        return if (type == "mobile") {
            contextRef.getStringOrEmpty(R.string.text_security_mobile_app)
        } else {
            contextRef.getStringOrEmpty(R.string.text_security_web_browse)
        }
    }
}
