package app.core

/**
 * Message indicating that the stream job has finished
 */
internal object StreamJobFinishedMessage : Function0<String> {
    /**
     * Constant text, so one shared instance covers every finished job.
     */
    override fun invoke() = "Stream job finished"
}
