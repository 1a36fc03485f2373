/*
 * Lets the welcome screen record, through WelcomeStateManager, that the welcome has been seen.
 */
package app.splash

import androidx.lifecycle.ViewModel
import app.launch.WelcomeStateManager

class WelcomeViewModel(private val welcomeStateUseCase: WelcomeStateManager) : ViewModel() {

    fun loadWelcomeState(){
        welcomeStateUseCase.markWelcomeSeen()
    }

}
