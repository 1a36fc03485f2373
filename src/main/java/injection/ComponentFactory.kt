/*
 * Builds a fragment injector or an activity injector, each from the wrapper module passed in.
 */
package injection

import app.di2.ActivityWrapper
import app.di2.FragmentWrapper

interface ComponentFactory {

    fun createFragmentComponent(fragmentModule: FragmentWrapper): FragmentInjector

    fun createActivityComponent(activityModule: ActivityWrapper): ActivityInjector
}
