// Stand-in for the Rokt legacy SDK's widget injection (Rokt's own SDK internals, which can't be had).
package com.raltetia.roktsdk.internal.dagger.widget

import android.app.Activity
import com.raltetia.roktsdk.WidgetLegacy
import com.raltetia.roktsdk.di.application.ApplicationComponent
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel

class WidgetModule(val activity: Activity, val executeId: String)

internal interface WidgetComponent {
    fun inject(widget: WidgetLegacy)
}

internal object DaggerWidgetComponent {
    fun builder(): Builder = Builder()

    class Builder internal constructor() {
        private var appComponent: ApplicationComponent? = null
        private var widgetModule: WidgetModule? = null

        fun appComponent(appComponent: ApplicationComponent): Builder = apply { this.appComponent = appComponent }

        fun widgetModule(widgetModule: WidgetModule): Builder = apply { this.widgetModule = widgetModule }

        fun build(): WidgetComponent {
            val module = checkNotNull(widgetModule) { "WidgetModule must be set" }
            checkNotNull(appComponent) { "ApplicationComponent must be set" }
            return object : WidgetComponent {
                /**
                 * The app component and executeId go unused, and the view model gets only the
                 * activity. A Dagger-generated component instead draws its bindings from the
                 * modules and dependencies it was given.
                 */
                override fun inject(widget: WidgetLegacy) {
                    widget.roktWidgetViewModel = RoktWidgetViewModel(module.activity)
                    widget.widgetAnimator = WidgetAnimator()
                }
            }
        }
    }
}
