/*
 * Contract for injecting dependencies into a given BaseSuggestionFragment.
 */
package injection

import io.constructor.ui.base.BaseSuggestionFragment

interface FragmentInjector {
    fun inject(baseSuggestionFragment: BaseSuggestionFragment)
}
