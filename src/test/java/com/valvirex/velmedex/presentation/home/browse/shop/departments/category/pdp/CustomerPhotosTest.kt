package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job E9: the product page of a product with customer photos shows them in its Obreza section, while the Obreza view experiment's test variant runs. */
@RunWith(RobolectricTestRunner::class)
class CustomerPhotosTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun runExperiment() {
            val experiments = StandInHost.backend.state.experiments
            synchronized(experiments) { experiments["pdp_obreza_view_experiment"] = listOf("obreza_view_control", "obreza_view_test") }
        }
    }

    @Test
    fun productPageShowsItsCustomerPhotos() {
        VelmedexApp.getInstance().appContainer.featureFlagService
            .setOptimizelyForcedVariation("pdp_obreza_view_experiment", "obreza_view_test")
        val page = ProductPage.open()
        val view = page.screen().requireView()
        val texts = with(page) { nodes(view).flatMap { it.texts() } }
        assertTrue(texts.toString(), view.context.getString(R.string.obreza_header) in texts)
        // The stand-in's newest photo tagging the product, its caption under the picture.
        assertTrue(texts.toString(), "Weekend look with my new tee" in texts)
    }
}
