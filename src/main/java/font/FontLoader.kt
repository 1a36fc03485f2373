package font

/**
 * FontLoader definition handles adding and removing [ResumeHandler] and setting a [DestroyHandler].
 */
interface FontLoader {
    fun addResumeHandler(resumeHandler: ResumeHandler)

    /**
     * There is a single destroy handler, while resume handlers are added and removed one by one.
     */
    fun setDestroyHandler(destroyHandler: DestroyHandler)

    fun removeResumeHandler(resumeHandler: ResumeHandler)
}
