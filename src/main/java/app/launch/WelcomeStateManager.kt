/*
 * Delegates marking and checking the welcome screen's seen flag to the repository.
 */
package app.launch

class WelcomeStateManager(private val repository: WelcomeStateRepository) {

    fun markWelcomeSeen() = repository.markWelcomeSeen()
    fun isWelcomeSeen() = repository.isWelcomeSeen()

}
