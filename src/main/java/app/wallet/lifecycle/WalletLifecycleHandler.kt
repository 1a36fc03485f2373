package app.wallet.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.auth3.AccessTokenProvider
import app.wallet2.WalletUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

/**
 * Fetches wallet information each time an activity starts, and cancels that fetch when the same
 * activity instance stops.
 */
class WalletLifecycleHandler(
    private val walletUseCase: WalletUseCase,
    private val localAccessTokenRepository: AccessTokenProvider,
    private val signedInStatusUseCase: SignedInStatusUseCase
) : Application.ActivityLifecycleCallbacks {

    // Track active jobs by activity instance key
    private val activeJobs = HashMap<String, Job>()

    private fun jobKey(activity: Activity): String =
        activity.javaClass.simpleName + "@" + System.identityHashCode(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No specific action needed on create for this feature
    }

    /**
     * Each start uses a new Main-thread scope; only the stored Job lets the fetch be cancelled
     * later.
     */
    override fun onActivityStarted(activity: Activity) {
        // Directly launch a new coroutine and store the Job
        val job = CoroutineScope(Dispatchers.Main).launch {
            val localAccess = localAccessTokenRepository.getAccessToken()

            // Both checks must pass, so a stored token alone does not trigger a fetch when signed
            // out.
            if (!localAccess.isNullOrEmpty() && signedInStatusUseCase.isSignedIn()) {
                walletUseCase.getWalletInformation()
            }
        }

        // Store the job under the activity instance's key
        activeJobs[jobKey(activity)] = job
    }

    override fun onActivityResumed(activity: Activity) {
        // No specific action needed on resume for this feature
    }

    override fun onActivityPaused(activity: Activity) {
        // No specific action needed on pause for this feature
    }

    override fun onActivityStopped(activity: Activity) {
        // Cancel the job associated with this activity instance
        val job = activeJobs[jobKey(activity)]
        // A job that already finished needs no cancel.
        if (job != null && job.isActive) {
            job.cancel()
        }
        // Runs even when no job was found, so no entry outlives its stop.
        activeJobs.remove(jobKey(activity))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No specific action needed for save instance state for this feature
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No specific action needed on destroy for this feature
    }
}
