package com.valvirex.velmedex.config

import android.app.Activity
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.extensions.switchBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job R5: a variation forced for an experiment is kept across a brand switch, which rebuilds the flag client for the new brand. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun runExperiment() {
            val experiments = StandInHost.backend.state.experiments
            // Takes the map's own lock, so this write is ordered with any other code that locks
            // the same shared map.
            synchronized(experiments) { experiments["shop_nav_redesign_test"] = listOf("existing_design", "new_design") }
        }
    }

    @Test
    fun forcedVariationSurvivesBrandSwitch() {
        val app = RuntimeEnvironment.getApplication() as VelmedexApp
        // Keeps the container from before the switch, because switchBrand replaces
        // app.appContainer.
        val before = app.appContainer
        assertEquals("existing_design", before.featureFlagHelper.getShopNavRedesignVariant().first)
        before.featureFlagService.setOptimizelyForcedVariation("shop_nav_redesign_test", "new_design")
        val forced = before.featureFlagHelper.getShopNavRedesignVariant()
        assertEquals("new_design", forced.first)

        // A bare Activity is enough to call switchBrand.
        Robolectric.buildActivity(Activity::class.java).setup().get().switchBrand(Brand.OldNavy)

        val after = app.appContainer
        // Proves the flag service was rebuilt, so the next check shows the forced variation was
        // carried over rather than read from the same object.
        assertNotSame(before.featureFlagService, after.featureFlagService)
        assertEquals(forced, after.featureFlagHelper.getShopNavRedesignVariant())
    }
}
