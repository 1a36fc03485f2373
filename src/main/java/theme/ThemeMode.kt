package theme

/**
 * Color mode the partner app picks for a placement; SYSTEM follows the device setting.
 */
enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM,
}
