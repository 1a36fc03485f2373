/*
 * Maps each "seen" call on the repository one to one onto the data source's "shown" call. Marking
 * the welcome as seen sets the stored shown flag, which isWelcomeSeen then reports.
 */
package app.launchstatus

import app.launch.WelcomeStateRepository

class WelcomeStateRepositoryImpl(
    private val welcomeStateDataSource: WelcomeStateDataSource
) : WelcomeStateRepository {

    override fun isWelcomeSeen(): Boolean {
        return welcomeStateDataSource.isWelcomeShown()
    }

    override fun markWelcomeSeen() {
        welcomeStateDataSource.markWelcomeShown()
    }

}
