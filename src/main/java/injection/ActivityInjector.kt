/*
 * Contract for injecting dependencies into a given BaseActivity.
 */
package injection

import io.constructor.features.base.BaseActivity

interface ActivityInjector {
    fun inject(baseActivity: BaseActivity)
}
