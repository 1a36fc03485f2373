package app.core

/**
 * Message indicating that permissions to use geofences have been granted.
 */
internal object GeofencesEnabledMessage : Function0<String> {
    /**
     * The second literal starts with a space so the sentences stay separated.
     */
    override fun invoke() = "Location permissions granted and Google Play Services available." +
        " Braze Geofencing enabled via config."
}
