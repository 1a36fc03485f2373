package app.core

/** Message used if logging a throwable during session sealing fails */
internal object SealSessionLogErrorMessage : Function0<String> {
    /**
     * Stateless; the throwable is not part of this text.
     */
    override fun invoke() = "Failed to log throwable during seal session."
}
