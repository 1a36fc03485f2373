package font

/**
 * Handler that defines the actions to be taken when the font loader is destroyed.
 */
fun interface DestroyHandler {
    /**
     * Method that will be called whenever the font loader is destroyed.
     */
    fun destroy()
}
