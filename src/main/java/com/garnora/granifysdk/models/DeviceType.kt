package com.garnora.granifysdk.models

/**
 * identifier is the mixed-case string, separate from the constant name, for example MOBILE to
 * "Mobile".
 */
public enum class DeviceType(internal val identifier: String) {
    MOBILE("Mobile"),
    TABLET("Tablet")
}
