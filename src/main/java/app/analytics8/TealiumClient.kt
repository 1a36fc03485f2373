/*
 * Connects the analytics client interface to a named Tealium instance. initialize builds the badge
 * database use case and creates the instance with its modules and plugins. The creation block
 * registers a remote command in the tag container and subscribes a visitor profile callback. Every
 * other call looks the instance up by name and does nothing if it does not exist yet, so calls
 * made before creation are dropped. Setters write into the data layer with session or persistent
 * scope. Profile updates come back through the callback, which syncs badges and audiences, and
 * sign-in events read those lists back into one merged profile field.
 */
package app.analytics8

import android.app.Application
import app.analytics5.AnalyticsClient
import app.analytics5.EventDefaults
import app.badge.BadgeLocalDataSourceImpl
import app.badge.BadgeLocalUseCaseImpl
import app.badges.BadgeDataSource
import ci0.CustomEventDispatch
import ci0.EventDispatch
import com.valvirex.analytics.framework.badge.room.AnalyticsDatabase
import di0.Modules
import ei0.tagContainer
import ei0.tagContainerPlugin
import gi0.FirebaseRemoteCommand
import hi0.VisitorProfile
import hi0.VisitorProfileFetcher
import hi0.VisitorProfileListener
import hi0.visitorProfileFetcher
import java.util.Locale
import kd.BadgeRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import sh0.Plugins
import th0.Environment
import th0.Module
import th0.Plugin
import th0.PluginFactory
import th0.Tealium
import th0.TealiumConfig
import app.storage3.StorageScope

class TealiumClient : AnalyticsClient {

    /**
     * Key under which the instance is created and later looked up by getTealium, so both uses must
     * stay identical.
     */
    private val tealiumInstanceName = "acmeretail"
    /**
     * Data layer keys for stored string arrays: audiences are written by updateAudiencesIfChanged
     * and badges by syncBadges, and both are read back on sign-in.
     */
    private val audiencesKey = "tealium_audiences"
    private val badgesKey = "tealium_badges"

    /**
     * A SupervisorJob stops one failed badge sync from cancelling the scope and any later
     * launches.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Set by initDatabase; observeTags before initialize throws because the field is lateinit,
     * while syncBadges checks isInitialized first.
     */
    private lateinit var badgeDataBaseUseCase: BadgeDataSource
    /**
     * Assigned inside the creation block; the opt-out paths check isInitialized before using it.
     */
    private lateinit var firebaseRemoteCommand: FirebaseRemoteCommand

    /**
     * Kept so initFirebaseCommand can build a command if none was created during initialize.
     */
    private var application: Application? = null


    /**
     * Returns null until an instance with this name exists, which turns every caller below into a
     * silent no-op.
     */
    fun getTealium(): Tealium? = Tealium.getInstance(tealiumInstanceName)

    override fun setOptOut(shouldRemove: Boolean) {
        // true detaches the remote command from the tag container, and false attaches it again.
        if (shouldRemove) removeFirebaseCommand() else initFirebaseCommand()
    }

    private fun removeFirebaseCommand() {
        getTealium()?.let { tealium ->
            if (::firebaseRemoteCommand.isInitialized) {
                // Removal is by command name, so if no command was ever created the container is
                // left untouched.
                tealium.tagContainer?.remove(firebaseRemoteCommand.getCommandName())
            }
        }
    }

    override fun setTags(data: List<String>) {
        // Each entry is treated as a data layer key and deleted.
        for(item in data) {
            getTealium()?.dataLayer?.remove(item)
        }
    }

    override suspend fun observeTags(): Flow<List<String>> {
        // Emits whatever the database use case produces; initialize must run first.
        return badgeDataBaseUseCase.loadBadges()
    }

    override fun initialize(app: Application, analyticsEnvironment: EventDefaults) {
        this.application = app
        // The database is set up before creation so that callback-driven syncBadges finds the use
        // case initialized.
        initDatabase(app)
        val environment = resolveEnvironment(analyticsEnvironment)

        val modules = setOf<Module>(
            Modules.Factory,
            VisitorProfileFetcher.Factory
        )

        val plugins = setOf<Plugin>(
            Plugins.Factory,
            PluginFactory.tagContainerPlugin
        )

        val config = TealiumConfig(
            application = app,
            accountName = "acmeretail",
            profileName = "main",
            environment = environment,
            dataSourceId = "YOUR_DATA_SOURCE_ID",
            plugins = plugins,
            modules = modules
        )

        // The block runs on the created instance, so tagContainer and events refer to it; the
        // command is also stored in the field for later opt-out calls.
        Tealium.create(tealiumInstanceName, config) {
            firebaseRemoteCommand = FirebaseRemoteCommand(app)
            tagContainer?.add(
                firebaseRemoteCommand,
                remoteUrl = "https://tags.tiqcdn.com/dle/acmeretail/main/firebase.json"
            )
            // Profile updates from the instance reach syncBadges and updateAudiencesIfChanged
            // through this listener.
            events.subscribe(VisitorProfileCallback(this@TealiumClient))
        }
    }

    override fun setUserProperties(data: Map<String, String>) {
        for ((key, value) in data) {
            // Uses persistent scope, unlike super properties and feature flags, which last only
            // for the session.
            getTealium()?.dataLayer?.putString(key, value, StorageScope.PERSISTENT)
        }
    }

    override fun setFeatureFlags(data: Map<String, Boolean>) {
        for ((key, value) in data) {
            getTealium()?.dataLayer?.putBoolean(key, value, StorageScope.SESSION)
        }
    }



    override fun trackEvent(eventName: String, data: Map<String, Any>) {
        val eventParams = buildEventParams(eventName)
        // Keys from eventParams overwrite same-named caller keys, so standard_event_name is always
        // derived from eventName.
        val mergedData = data.plus(eventParams)

        // Only this exact name, with the same case and spacing, attaches the profile field.
        if (eventName == "User Signed in") {
            // listOfNotNull wraps the list once more, so badges ["gold"] become [["gold"]] and a
            // missing array becomes [].
            val badges = listOfNotNull(getBadges())
            val audiences = listOfNotNull(getAudiences())

            // Example: [["gold"]] and [["vip", "new"]] yield "gold, vip, new"; if both arrays are
            // missing the value is ", ".
            val visitorProfile = buildVisitorProfile(badges.toString(), audiences.toString())

            getTealium()?.track(
                EventDispatch(
                    eventName,
                    mergedData.plus(visitorProfile)
                )
            )
        } else {
            getTealium()?.track(
                EventDispatch(
                    eventName,
                    mergedData
                )
            )
        }
    }

    override suspend fun flush() {
        getTealium()?.let {
            // Only requests a fetch; no profile is returned here.
            it.visitorProfileFetcher?.fetchVisitorProfile()
        }
    }

    override fun getVisitorId(): String {
        // Returns an empty string if no instance exists.
        return getTealium()?.visitorId ?: ""
    }

    override fun trackCustomEvent(eventName: String, data: Map<String, Any>) {
        // Unlike trackEvent, the data is sent as given, with no derived name or profile field.
        getTealium()?.track(
            CustomEventDispatch(eventName, data)
        )
    }

    override fun setSuperProperties(data: Map<String, String>) {
        for ((key, value) in data) {
            getTealium()?.dataLayer?.putString(key, value, StorageScope.SESSION)
        }
    }

    private fun buildEventParams(eventName: String): Map<String, Any> {
        return mapOf(
            "standard_event_name" to toSnakeCase(eventName)
        )
    }

    private fun initDatabase(app: Application) {
        val badgeDao = AnalyticsDatabase.getInstance(app)
        val localDataSource = BadgeLocalDataSourceImpl(badgeDao)
        val badgeRepository = BadgeRepositoryImpl(localDataSource)
        badgeDataBaseUseCase = BadgeLocalUseCaseImpl(badgeRepository)
    }

    private fun resolveEnvironment(analyticsEnvironment: EventDefaults): Environment {
        // Used as an expression, the when must be exhaustive, so a new EventDefaults subtype fails
        // compilation until it is mapped; the single current case maps to production.
        return when (analyticsEnvironment) {
            is EventDefaults.EventNoOp -> Environment.PROD
        }
    }

    private fun initFirebaseCommand() {
        getTealium()?.let { tealium ->
            val command = if (::firebaseRemoteCommand.isInitialized) {
                firebaseRemoteCommand
            } else {
                application?.let { FirebaseRemoteCommand(it) }
            }

            command?.let {
                tealium.tagContainer?.add(
                    it,
                    remoteUrl = "https://tags.tiqcdn.com/dle/acmeretail/main/firebase.json"
                )
            }
        }
    }

    // Stores the badges only when the database has none yet or holds badges missing from the new list.
    private fun syncBadges(badges: List<String>) {
        // Does nothing before initialize, and an empty list never clears stored badges.
        if (::badgeDataBaseUseCase.isInitialized) {
            if (badges.isNotEmpty()) {
                scope.launch {
                    // Compares against the current database snapshot only. Example: stored [a, b]
                    // with new [a, b, c] saves nothing, while new [a] saves.
                    val badgesFromDB = badgeDataBaseUseCase.loadBadges().first()
                    if (badgesFromDB.isEmpty() || !badges.containsAll(badgesFromDB)) {
                        // The data layer array and the database are written together.
                        saveListItem(badgesKey, badges)
                        badgeDataBaseUseCase.saveBadges(badges)
                    }
                }
            }
        }
    }

    private fun getAudiences(): List<String>? {
        // Null if no instance exists or no array is stored.
        return getTealium()?.dataLayer?.getStringArray(audiencesKey)?.toList()
    }

    private fun getBadges(): List<String>? {
        return getTealium()?.dataLayer?.getStringArray(badgesKey)?.toList()
    }

    fun saveListData(data: Map<String, List<String>>) {
        for ((key, value) in data) {
            // Each entry overwrites its key as a persistent string array.
            getTealium()?.dataLayer?.putStringArray(
                key,
                value.toTypedArray(),
                StorageScope.PERSISTENT
            )
        }
    }

    private fun saveListItem(nameItem: String, listAudiences: List<String>) {
        val data = mapOf(
            nameItem to listAudiences
        )
        saveListData(data)
    }

    private fun updateAudiencesIfChanged(listAudiences: List<String>): Boolean {
        // A missing stored array reads as null, so any new list, even an empty one, counts as
        // changed and is saved.
        val audiences = getAudiences()
        return if (listAudiences != audiences) {
            saveListItem(audiencesKey, listAudiences)
            true
        } else {
            false
        }
    }

    private fun toSnakeCase(name: String): String {
        // Only spaces are replaced: "User Signed in" becomes "user_signed_in", while hyphens and
        // tabs stay as they are.
        val snakeCaseName = name.replace(" ", "_")
        // Locale.ROOT gives the same result on every device locale, avoiding dotted-i changes such
        // as those in Turkish.
        val snakeCaseNameLowerCase = snakeCaseName.lowercase(Locale.ROOT)
        return snakeCaseNameLowerCase
    }

    private fun buildVisitorProfile(
        listBadges: String,
        listAudiences: String
    ): Map<String, String> {
        // Removing brackets flattens the nested list strings from trackEvent; any brackets inside
        // badge or audience names are stripped too.
        val visitorDataText = "$listBadges, $listAudiences".replace("[", "").replace("]", "")
        return mapOf("tealium_visitor_profile" to visitorDataText)
    }

    class VisitorProfileCallback(private val bighitManager: TealiumClient) :
        VisitorProfileListener {
        override fun onVisitorProfileUpdated(visitorProfile: VisitorProfile) {
            // Audiences come from the map's values, while badges keep only the keys whose value is
            // true, so {a=true, b=false} gives [a].
            val audiences = visitorProfile.audiences?.values?.toList() ?: emptyList()
            val badges = visitorProfile.badges?.filterValues { it }?.keys?.toList() ?: emptyList()


            bighitManager.syncBadges(badges)

            // The returned changed flag is ignored because saving already happens inside the call.
            bighitManager.updateAudiencesIfChanged(audiences)
        }
    }
}
