package config

/**
 * Where the SDK's init stands; message goes with the diagnostic sent when an execute finds it
 * not initialised.
 */
enum class SdkState(val message: String) {
    NOT_INITIALIZED("Rokt SDK is not initialized"),
    INITIALZED("Rokt SDK is initialized"),
}
