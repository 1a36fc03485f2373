/*
 * Sends analytics views and events to Tealium and keeps visitor badges and audiences in sync
 * between the Tealium data layer and a local badge database. initialize must run first: it stores
 * the Application, builds the badge use case, and creates the named Tealium instance. When that
 * instance is ready, it registers the Firebase remote command and a visitor-profile listener.
 * Every later call looks the instance up by name, so calls made before it exists do nothing,
 * except getBadge, which needs the use case. The listener passes profile changes to updateBadges
 * and updateAudiences, which write session-scoped arrays that trackEvent later adds to a sign-in
 * event.
 */
package com.valvirex.analytics.engine.tealium

import android.app.Application
import com.valvirex.analytics.AnalyticsClient
import com.valvirex.analytics.AnalyticsEnvironment
import com.valvirex.analytics.data.badge.BadgeRepositoryImpl
import com.valvirex.analytics.domain.badge.BadgeDataBaseUseCase
import com.valvirex.analytics.framework.badge.BadgeLocalDataBaseUseCaseImpl
import com.valvirex.analytics.framework.badge.BadgeLocalDataSourceImpl
import com.valvirex.analytics.framework.badge.room.AnalyticsDatabase
import com.tealium.collectdispatcher.CollectDispatcher
import com.tealium.core.DispatcherFactory
import com.tealium.core.Environment
import com.tealium.core.ModuleFactory
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.core.persistence.Expiry
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import com.tealium.lifecycle.Lifecycle
import com.tealium.remotecommanddispatcher.RemoteCommands
import com.tealium.remotecommanddispatcher.remoteCommands
import com.tealium.remotecommands.firebase.FirebaseRemoteCommand
import com.tealium.visitorservice.VisitorProfile
import com.tealium.visitorservice.VisitorService
import com.tealium.visitorservice.VisitorUpdatedListener
import com.tealium.visitorservice.visitorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import com.tealium.core.Dispatchers as TealiumDispatchers

class TealiumClient : AnalyticsClient {

    /**
     * Parent job of every badge coroutine launched on ioScope; nothing in this class cancels it.
     */
    private val listenerJob = Job()
    private val ioScope = CoroutineScope(Dispatchers.IO + listenerJob)
    /**
     * Set only inside the creation callback, so the add and remove helpers check isInitialized
     * before using it.
     */
    private lateinit var firebaseRemoteCommand: FirebaseRemoteCommand
    private lateinit var badgeDataBaseUseCase: BadgeDataBaseUseCase
    /**
     * Kept so addFirebaseRemoteCommand can build a command when the creation callback has not set
     * one; it stays null until initialize runs.
     */
    private var app: Application? = null

    override fun initialize(
        app: Application,
        analyticsEnvironment: AnalyticsEnvironment
    ) {
        this.app = app
        // Built before the Tealium instance exists, so the listener's call to updateBadges finds
        // the use case already initialized.
        initBadgeDataBaseUseCase(app)
        val environment = getEnvironment(analyticsEnvironment)
        // VisitorService produces the profile updates that the listener below receives.
        val modules: MutableSet<ModuleFactory> = mutableSetOf(Lifecycle, VisitorService)
        val dispatchers: MutableSet<DispatcherFactory> =
            mutableSetOf(CollectDispatcher, TealiumDispatchers.RemoteCommands)
        val config = TealiumConfig(
            application = app,
            accountName = "YOUR_TEALIUM_ACCOUNT",
            profileName = "main",
            environment = environment,
            dispatchers = dispatchers,
            modules = modules,
            dataSourceId = "YOUR_DATA_SOURCE_ID"
        )
        // The block runs once this instance is ready, so the command and the listener are attached
        // to it and not to some other instance.
        Tealium.create("gapinc", config) {
            firebaseRemoteCommand = FirebaseRemoteCommand(app)
            remoteCommands?.add(
                firebaseRemoteCommand,
                remoteUrl = "https://tags.tiqcdn.com/dle/YOUR_TEALIUM_ACCOUNT/main/firebase.json"
            )

            events.subscribe(object : VisitorUpdatedListener {
                override fun onVisitorUpdated(visitorProfile: VisitorProfile) {
                    // Process the custom VisitorProfile
                    visitorProfile.let {
                        // Only the map's values are kept, and a null map gives an empty list.
                        val visitorProfileAudiences = it.audiences?.map { it.value } ?: emptyList()
                        // Only badges whose flag is true survive, so {a=true, b=false} gives [a],
                        // and a null map gives an empty list.
                        val visitorProfileBadges = it.badges
                            ?.filterValues { value -> value == true }?.keys?.toList() ?: emptyList()
                        updateBadges(visitorProfileBadges)
                        updateAudiences(visitorProfileAudiences)
                    }
                }
            })
        }
    }

    private fun initBadgeDataBaseUseCase(app: Application) {
        badgeDataBaseUseCase = BadgeLocalDataBaseUseCaseImpl(
            badgeRepository = BadgeRepositoryImpl(
                badgeDataSource = BadgeLocalDataSourceImpl(
                    database = AnalyticsDatabase.getDatabase(app)
                )
            )
        )
    }

    /**
     * The when has no else branch, so adding an environment case breaks compilation here until it
     * is mapped.
     */
    private fun getEnvironment(analyticsEnvironment: AnalyticsEnvironment): Environment =
        when (analyticsEnvironment) {
            is AnalyticsEnvironment.Dev -> Environment.DEV
            is AnalyticsEnvironment.Prod -> Environment.PROD
        }

    override fun getAnalyticsVisitorId(): String {
        // Returns an empty string while no instance exists.
        return getTealiumInstance()?.visitorId.orEmpty()
    }

    /**
     * Returns the default Tealium instance after initialization.
     * @return The default Tealium instance.
     */
    fun getTealiumInstance(): Tealium? = Tealium.get("gapinc")

    internal fun updateBadges(newBadges: List<String>) {
        // Empty lists are skipped, so badges are never cleared through this path, and nothing
        // happens before initialize.
        if (::badgeDataBaseUseCase.isInitialized && newBadges.isNotEmpty()) {
            ioScope.launch {
                // first() takes one snapshot of the stored badges rather than collecting further
                // updates.
                val oldBadges = badgeDataBaseUseCase.getBadges().first()
                // A badge in one list but not the other triggers a write: stored [a] with new
                // [a,b], or stored [a,b] with new [a]. The same badges in another order do not.
                if (oldBadges.isEmpty() || !oldBadges.containsAll(newBadges) || !newBadges.containsAll(oldBadges)) {
                    recordItemListIntoVolatile("tealium_badges", newBadges)
                    badgeDataBaseUseCase.saveBadges(newBadges)
                }
            }
        }
    }

    internal fun updateAudiences(listAudiences: List<String>): Boolean {
        // The comparison is order-sensitive, and with no instance the right side is null, so any
        // list, even an empty one, returns true.
        if (listAudiences != itemsAudiencesIntoVolatile()) {
            recordItemListIntoVolatile("tealium_audiences", listAudiences)
            return true
        }
        return false
    }

    private fun saveVisitorProfile(
        badges: List<String>?,
        audiences: List<String>?
    ): Map<String, String> {
        // Blank entries are dropped and badges come before audiences, so badges [a] and audiences
        // [" ", x] give "a,x".
        val visitorProfile = mutableListOf<String>().apply {
            if (badges != null) {
                addAll(badges.filter { it.isNotBlank() })
            }
            if (audiences != null) {
                addAll(audiences.filter { it.isNotBlank() })
            }
        }.joinToString(",")
        return mapOf("tealium_visitor_profile" to visitorProfile)
    }

    private fun recordItemListIntoVolatile(nameItem: String, listAudiences: List<String>) {
        // Written with session expiry, so these arrays disappear when the session ends.
        recordVolatileItemListToAppLifecycle(mapOf(nameItem to listAudiences))
    }

    override fun trackView(eventName: String, data: Map<String, Any>) {
        getTealiumInstance()
            ?.track(TealiumView(eventName, data))
    }

    override fun trackEvent(eventName: String, data: Map<String, Any>) {
        // The right-hand map wins on duplicate keys, so a caller's standard_event_name is always
        // replaced.
        var finalData = data + getInterceptedData(eventName)
        // Only this exact event name gets the profile, read from the session arrays that
        // updateBadges and updateAudiences wrote; when neither exists, the value is an empty
        // string.
        when (eventName) {
            "User Signed in" -> {
                val badges = itemsBadgesIntoVolatile().orEmpty()
                val audiences = itemsAudiencesIntoVolatile().orEmpty()
                finalData = finalData + saveVisitorProfile(
                    badges = badges,
                    audiences = audiences
                )
            }
        }
        getTealiumInstance()?.track(
            TealiumEvent(eventName, finalData)
        )
    }

    override fun recordVolatileKeyValueToAppLifecycle(data: Map<String, String>) {
        // Session expiry; the persistent variants below use FOREVER for the same keys.
        data.forEach { (key, value) ->
            getTealiumInstance()?.dataLayer
                ?.putString(key, value, Expiry.SESSION)
        }
    }

    override fun recordVolatileItemListToAppLifecycle(data: Map<String, List<String>>) {
        data.forEach { (key, value) ->
            getTealiumInstance()?.dataLayer
                ?.putStringArray(key, value.toTypedArray(), Expiry.SESSION)
        }
    }

    override fun recordPersistentKeyValueToAppLifecycle(data: Map<String, String>) {
        data.forEach { (key, value) ->
            getTealiumInstance()?.dataLayer
                ?.putString(key, value, Expiry.FOREVER)
        }
    }

    override fun recordPersistentKeyBooleanValueToAppLifecycle(data: Map<String, Boolean>) {
        data.forEach { (key, value) ->
            getTealiumInstance()?.dataLayer
                ?.putBoolean(key, value, Expiry.FOREVER)
        }
    }

    /**
     * Removes each key whatever expiry it was stored with; missing keys are passed through
     * unchanged.
     */
    override fun removePersistentDataToAppLifecycle(data: List<String>) {
        data.forEach { key ->
            getTealiumInstance()?.dataLayer
                ?.remove(key)
        }
    }

    /**
     * true detaches the Firebase command and false re-attaches it.
     */
    override fun updateFirebaseRemoteCommand(shouldRemove: Boolean) {
        if (shouldRemove) {
            removeFirebaseRemoteCommand()
        } else {
            addFirebaseRemoteCommand()
        }
    }

    /**
     * Needs initialize to have run, because reading the unset lateinit use case throws.
     */
    override suspend fun getBadge(): Flow<List<String>> = badgeDataBaseUseCase.getBadges()

    private fun getInterceptedData(eventName: String) = mutableMapOf(
        "standard_event_name" to standardEventName(eventName)
    )

    /**
     * "User Signed in" becomes "user_signed_in".
     */
    private fun standardEventName(eventName: String) =
        eventName.replace(" ", "_").lowercase()

    private fun itemsAudiencesIntoVolatile(): List<String>? =
        getTealiumInstance()?.dataLayer?.getStringArray("tealium_audiences")?.toList()

    private fun itemsBadgesIntoVolatile(): List<String>? =
        getTealiumInstance()?.dataLayer?.getStringArray("tealium_badges")?.toList()

    // Call this to remove a reference to the RemoteCommand implementation,
    // and any subscriptions to it.
    private fun removeFirebaseRemoteCommand() {
        val tealium = Tealium.get("gapinc")
        // Does nothing if the creation callback has not yet created the command.
        if (tealium != null && ::firebaseRemoteCommand.isInitialized) {
            tealium.remoteCommands
                ?.remove(firebaseRemoteCommand.commandName)
        }
    }

    private fun addFirebaseRemoteCommand() {
        val tealium = Tealium.get("gapinc") ?: return
        // Reuses the command from creation, otherwise builds one from the stored Application; it
        // returns early if neither exists or no instance exists.
        val cmd = (if (::firebaseRemoteCommand.isInitialized) firebaseRemoteCommand
        else app?.let { FirebaseRemoteCommand(it) }) ?: return
        tealium.remoteCommands
            ?.add(
                cmd,
                remoteUrl = "https://tags.tiqcdn.com/dle/YOUR_TEALIUM_ACCOUNT/main/firebase.json"
            )
    }

    override suspend fun requestForUpdatedVisitorProfile() {
        // The refreshed profile is not returned here; it reaches the listener registered in
        // initialize, which then updates badges and audiences.
        getTealiumInstance()?.visitorService?.apply {
            requestVisitorProfile()
        }
    }
}
/*
 * Holds private string constants for blank, space, underscore and bracket characters, plus keys
 * for Tealium badges, audiences, visitor profile and a signed-in label.
 */

private const val BLANK = ""
private const val SPACE = " "
private const val UNDER_SCORE = "_"
private const val START_BRACKET = "["
private const val END_BRACKET = "]"
private const val TEALIUM_BADGES = "tealium_badges"
private const val TEALIUM_AUDIENCES = "tealium_audiences"
private const val TEALIUM_VISITOR_PROFILE = "tealium_visitor_profile"
private const val USER_SIGNED_IN = "User Signed in"
