/*
 * Turns the remote device sessions into the rows shown on the account security screen, one row per
 * session in input order. Each session's type and user agent produce a device name. That name then
 * chooses the icon, and the type alone chooses the label text. The last-activity timestamp is
 * turned into "Today" or a US-formatted date inside a localized "last active" string. Every
 * localized lookup goes through a weakly held Context.
 */
package security

import android.content.Context
import app.extensions.getUsLocale
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.presentation.home.profile.account.security.model.AccountSecurityDevice
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class DeviceSessionMapper(context: Context){

    /**
     * A weak reference lets the Context be garbage-collected while this mapper is still alive.
     */
    private val contextRef = WeakReference<Context>(context)

    /**
     * Only the two literal names built by the name helpers get the mobile icon. Every
     * resource-based desktop name falls to the desktop icon.
     */
    private fun getDeviceIconRes(nameDevice: String) = when (nameDevice) {
        "Android Device", "iOS Device", -> R.drawable.ic_account_security_mobile_device
        else -> R.drawable.ic_account_security_desktop_device
    }

    /**
     * The trailing Z is matched as a literal and the time is read as UTC, then converted to the
     * device's zone before comparing with its local clock. Other input shapes make parse throw.
     */
    private fun formatLastActive(lastActivityTime: String): String {
        // The current time is read in the system zone, so the comparison below uses the same zone
        // as the converted date.
        val currentDate = LocalDateTime.now()
        val date = LocalDateTime.parse(
            lastActivityTime,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        ).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        // Only the calendar days are compared. Any time earlier on the same local day gives
        // "Today", and a time late yesterday gives the full date.
        return if (date.toLocalDate() == currentDate.toLocalDate()) {
            "Today"
        } else {
            // Older dates render like "Mar 5, … at 3:05PM", with no space before the AM/PM marker.
            date.format(DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mma", getUsLocale()))
        }
    }

    private fun getDeviceName(id: String, userAgent: String): String {
        // Only the exact string "mobile" takes the mobile branch. Any other type, empty included,
        // is treated as desktop.
        return when (id) {
            "mobile" -> getMobileDeviceName(userAgent)
            else -> getDesktopDeviceName(userAgent)
        }
    }

    private fun getDeviceTypeLabel(type: String) = if (type == "mobile") {
        contextRef.getStringOrEmpty(R.string.text_security_mobile_app)
    } else {
        contextRef.getStringOrEmpty(R.string.text_security_web_browse)
    }

    private fun getMobileDeviceName(userAgent: String) = when {
        // A mobile user agent without "iPhone" or "iOS" is named Android, even when it is empty.
        userAgent.contains("iPhone") || userAgent.contains("iOS") -> "iOS Device"
        else -> "Android Device"
    }

    private fun getDesktopDeviceName(userAgent: String) = when {
        // The order of checks matters: a user agent containing both "Android" and "Linux" is named
        // Android, not Linux.
        userAgent.contains("Android") -> "Android Device"
        userAgent.contains("iPhone") || userAgent.contains("iOS") -> "iOS Device"
        userAgent.contains("Macintosh") -> contextRef.getStringOrEmpty(R.string.text_security_mac_device)
        userAgent.contains("Windows") -> contextRef.getStringOrEmpty(R.string.text_security_windows_device)
        userAgent.contains("Linux") -> contextRef.getStringOrEmpty(R.string.text_security_linux_device)
        else -> contextRef.getStringOrEmpty(R.string.text_security_unknown_device)
    }

    fun toSecurityDevices(
        remoteDevices: RemoteDevices
    ): List<AccountSecurityDevice>  {
        val sessions = mutableListOf<AccountSecurityDevice>()
        // A session whose timestamp doesn't match the expected pattern throws from
        // formatLastActive. That aborts the whole mapping instead of skipping the one row.
        remoteDevices.sessions.forEach { session ->
            val deviceName = getDeviceName(session.type, session.userAgent)
            sessions.add(
                AccountSecurityDevice(
                    iconRes = getDeviceIconRes(deviceName),
                    label = getDeviceTypeLabel(session.type),
                    title = deviceName,
                    description = contextRef.getFormattedStringOrEmpty(
                        R.string.text_security_last_active,
                        formatLastActive(session.lastActivityTime)
                    )
                )
            )
        }
        return sessions
    }
}
