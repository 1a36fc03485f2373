package app.core

/**
 * Message to indicate this this call was skipped because the Braze SDK is in offline mode.
 */
internal class OfflineBitmapSkipMessage(
    private val uri: String
) : Function0<String> {
    /**
     * uri is appended as given, right after the prefix's trailing space.
     */
    override fun invoke() = "SDK is in offline mode, not downloading remote bitmap with uri: "
        .plus(uri)
}
