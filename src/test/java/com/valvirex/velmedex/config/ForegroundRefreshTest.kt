/*
 * Checks that bringing the app to the foreground fills the wallet cache and the personalization
 * table for a signed-in customer, and that two storage pieces this relies on behave as expected.
 * The main test signs the customer in through the authentication manager and stores the account.
 * It confirms both stores start empty, then drives ProcessLifecycleOwner and an activity into the
 * foreground. It polls the main looper until both stores fill and compares them with
 * StandInHost.backend's data. The tests share the VelmedexApp singleton, its Room database and the
 * backend, so whatever one test leaves in the personalization table is seen by the others.
 */
package com.valvirex.velmedex.config

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.result.Success
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.wallet.personalization.library.framework.datastore.PreferencesDataStore
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationDatabase
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs R2 and R3: when the app comes to the foreground, the signed-in customer's wallet and personalization are refreshed. */
@RunWith(RobolectricTestRunner::class)
class ForegroundRefreshTest {

    /**
     * Reads StandInHost.backend once before any test in the class, so its first access happens
     * before the app container makes any calls.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun comingToTheForegroundRefreshesWalletAndPersonalization() = runBlocking {
        val app = VelmedexApp.getInstance()
        val container = app.appContainer
        val dao = PersonalizationDatabase.getDataBase(app).personalizationDao()
        // A suspend lambda rather than a value, so each call rereads the row on Dispatchers.IO;
        // the polling loop below calls it again on every round.
        val personalization = suspend { withContext(Dispatchers.IO) { dao.getPersonalizationInfo() } }
        val customer = backend.data.customer
        val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
        // value.second is the id token, whose fields feed the Account below; if sign-in failed,
        // the cast throws and the test stops here.
        val idToken = (signIn as Success).value.second
        // As the sign-in screen (SignInNativeViewModel, not in the build yet) stores the signed-in customer.
        UseCasesInjection.accountUseCase.createAccount(
            Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
        )
        // Both stores must be empty beforehand, so that values seen after the foreground step can
        // only come from the refresh.
        assertNull(container.walletUseCase.getWalletFromCacheSuspend())
        assertNull(personalization())

        // What the manifest's androidx.startup provider does on a device (ProcessLifecycleInitializer); Robolectric runs no providers.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process", Context::class.java).invoke(null, app)
        // setup() moves the activity to resumed, which the process lifecycle owner now reports as
        // the app coming to the foreground.
        Robolectric.buildActivity(Activity::class.java).setup()
        // Polls up to 200 rounds of idle plus a 25 ms sleep, about 5 s; if the stores never fill,
        // the loop simply ends and the assertions below fail.
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (container.walletUseCase.getWalletFromCacheSuspend() != null && personalization() != null) break
            Thread.sleep(25)
        }
        // Summed under the backend state's lock; toInt() truncates, so totals of 10.0 and 5.5 give
        // 15, the expected active points.
        val spent = synchronized(backend.state) { backend.state.orders.filter { it.customerId == customer.id }.sumOf { it.total } }.toInt()
        val wallet = container.walletUseCase.getWalletFromCacheSuspend()
        assertEquals(customer.firstName, wallet?.user?.firstName)
        assertEquals(spent, wallet?.mtl?.points?.activePoints)
        assertEquals(customer.firstName, personalization()?.firstName)
    }

    @Test
    fun personalizationUpdateStoresIntoAnEmptyTable() = runBlocking {
        val dao = PersonalizationDatabase.getDataBase(VelmedexApp.getInstance()).personalizationDao()
        val stored = withContext(Dispatchers.IO) {
            dao.deletePersonalizationInfo()
            dao.updatePersonalizationInfo(PersonalizationEntity(firstName = "Ann"))
            dao.getPersonalizationInfo().also { dao.deletePersonalizationInfo() }
        }
        assertEquals("Ann", stored?.firstName)
    }

    @Test
    fun lastCallTimeIsStoredAfterThePreferencesStoreIsInvalidated() = runBlocking {
        val app = VelmedexApp.getInstance()
        PreferencesDataStore.getInstance(app).updateLastCallTime(1L)
        PreferencesDataStore.invalidate()
        PreferencesDataStore.getInstance(app).updateLastCallTime(2L)
        assertEquals(2L, PreferencesDataStore.getInstance(app).lastCallTime.first())
    }
}
