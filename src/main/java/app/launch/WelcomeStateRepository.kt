package app.launch

/**
 * Only marking and reading are offered; nothing here clears the seen flag.
 */
interface WelcomeStateRepository {

    /**
     * Set current welcome screen as seen
     */
    fun markWelcomeSeen()

    /**
     * Check if current welcome screen seen by user
     */
    fun isWelcomeSeen(): Boolean
}
