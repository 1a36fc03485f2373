/*
 * Exposes the navigation object, a preferences helper and a config memory holder to activity-level
 * code.
 */
package injection

import memory.ConfigMemoryHolder
import navigation.Navigation
import preferences.PreferencesHelper

interface ActivityDependencies {

    fun getNavigation(): Navigation

    fun getAnalytics(): PreferencesHelper

    fun getPreferences(): ConfigMemoryHolder
}
