package font

/**
 * Handler that defines the actions to be taken when the font loader is resumed.
 */
fun interface ResumeHandler {
    /**
     * Method that will be called whenever the font loader is resumed.
     */
    fun resume()
}
