package com.valvirex.velmedex.presentation.home.onetrust

import android.os.Looper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.FrameworkInjection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job R4: the consent sync worker, run by the app's WorkManager, fetches the customer's OneTrust token and starts the SDK. */
@RunWith(RobolectricTestRunner::class)
class ConsentSyncWorkerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun workerSyncsTheSignedInCustomerAndFailsForAnother() = runBlocking {
        val container = VelmedexApp.getInstance().appContainer
        val customer = StandInHost.backend.data.customer
        container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
        val authorization = FrameworkInjection.localAccessTokenServiceManager.getAuthorizationHeader()
        // Nothing in the app enqueues the worker yet: the test hands it to AppContainer's WorkManager.
        fun run(customerId: String): WorkInfo.State {
            val request = OneTimeWorkRequestBuilder<OneTrustWorker>()
                .setInputData(workDataOf("customerId" to customerId, "authorization" to authorization, "Description" to R.color.black_color))
                .build()
            container.workManager.enqueue(request)
            repeat(800) {
                shadowOf(Looper.getMainLooper()).idle()
                val state = container.workManager.getWorkInfoById(request.id).get()!!.state
                if (state.isFinished) return state
                Thread.sleep(25)
            }
            return WorkInfo.State.RUNNING
        }
        assertFalse(container.oneTrustManager.hasSdkStarted())
        assertEquals(WorkInfo.State.SUCCEEDED, run(customer.id))
        assertTrue(container.oneTrustManager.hasSdkStarted())
        // The backend gives no token for another customer's id: the SDK starts with defaults and the work fails.
        assertEquals(WorkInfo.State.FAILED, run("C99999999"))
    }
}
