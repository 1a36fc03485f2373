package com.garnora.granifysdk.models

/**
 * identifier is the mixed-case string, separate from the constant name, for example MOBILE to
 * "Mobile".
 */
public enum class DeviceType(internal val identifier: String) {
    MOBILE("Mobile"),
    TABLET("Tablet");

    companion object {
        // Matches identifier ignoring case; unknown text gives null.
        fun fromString(identifier: String) = entries.firstOrNull { it.identifier.equals(identifier, ignoreCase = true) }
    }
}
