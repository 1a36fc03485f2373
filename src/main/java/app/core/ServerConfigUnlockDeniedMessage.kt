package app.core

/**
 * Message indicating that the server config info unlock is not allowed.
 * This will result in null config info being returned.
 */
internal object ServerConfigUnlockDeniedMessage : Function0<String> {
    /**
     * Constant text; the null it mentions is not returned from here.
     */
    override fun invoke() = "Not allowing server config info unlock. Returning null."
}
