/*
 * Sends the user to the sign-in destination whenever the handler's LiveData emits an error. The
 * emitted error type is ignored, and the bundle always carries the selected environment and a
 * forced sign-in flag.
 */
package barclays.nav

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.barclays.errors.ErrorMessageHandler
import app.navigation.ViewIds
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

class BarclaysErrorNavigator {

    fun bindErrorNavigation(
        navController: NavController,
        barclaysNetworkExceptionHandler: ErrorMessageHandler,
        lifecycleOwner: LifecycleOwner,
        selectedBarclaysEnvironment: BarclaysEnvironment,
    ) {
        // Because the observer is bound to lifecycleOwner, LiveData delivers emissions only while
        // that owner is active and removes the observer when it is destroyed.
        barclaysNetworkExceptionHandler.errorTypeLiveData.observe(lifecycleOwner) { errorType ->
            val bundle = Bundle().apply {
                putSerializable("ARG_KEY_ENVIRONMENT", selectedBarclaysEnvironment)
                putBoolean("isForcedSignInFlow", true)
            }
            navController.navigate(ViewIds.signInDestination, bundle)
        }
    }
}
