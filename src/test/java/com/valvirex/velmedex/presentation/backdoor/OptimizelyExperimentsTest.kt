package com.valvirex.velmedex.presentation.backdoor

import android.content.Context
import android.content.DialogInterface
import android.widget.ExpandableListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductPage
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.switchBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Job O2: the developer menu's Optimizely experiments row forces a variation of an experiment the flag service runs (the Obreza
 * view experiment's test variant, under which the product page shows its customer photos); the choice is kept when the containers
 * are rebuilt. Opened as O1 opens the menu.
 */
@RunWith(RobolectricTestRunner::class)
class OptimizelyExperimentsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun runExperiment() {
            // Runs once before the class, so the experiment and its two variations are in the
            // backend before any test launches the app; the map is locked while written because it
            // is shared backend state.
            val experiments = StandInHost.backend.state.experiments
            synchronized(experiments) { experiments["pdp_obreza_view_experiment"] = listOf("obreza_view_control", "obreza_view_test") }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as VelmedexApp
    /**
     * Used only for its menu-opening, idle and await helpers; its own test does not run from here.
     */
    private val menu = DeveloperMenuTest()

    @Test
    fun experimentsRowForcesAVariationKeptAcrossTheContainersRebuild() {
        val home = menu.openDeveloperMenu()
        val title = home.getString(R.string.backdoor_optimizely_experiment_title)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolls to the last row so the experiments row is laid out; a RecyclerView holds views
        // only for rows on screen, and the first call below would throw if the row were missing.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        menu.idle()
        // The parent check picks the row itself rather than its title view, so the click reaches
        // the preference.
        list.allViews.first { it.parent === list && it.allViews.any { v -> v is TextView && v.text == title } }.performClick()
        menu.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val experiments = dialog.findViewById<ExpandableListView>(R.id.expandableListView)!!
        experiments.expandGroup((0 until experiments.expandableListAdapter.groupCount).first { experiments.expandableListAdapter.getGroup(it) == "pdp_obreza_view_experiment" })
        menu.idle()
        // The radio buttons exist only after the group has been expanded and the looper idled.
        dialog.window!!.decorView.allViews.filterIsInstance<RadioButton>().first { it.text == "obreza_view_test" }.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        menu.await { app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).contains("variationItems") }

        // A brand switch rebuilds the containers and the flag client; the saved choice is forced again.
        val before = app.appContainer
        home.switchBrand(BrandManager.INSTANCE.currentBrand)
        // A new service instance shows that the variation read next comes from the saved choice
        // and not from the old client's memory.
        assertNotSame(before.featureFlagService, app.appContainer.featureFlagService)
        assertEquals("obreza_view_test", app.appContainer.featureFlagService.getActiveVariation("pdp_obreza_view_experiment")?.key)

        val page = ProductPage.open()
        val texts = with(page) { nodes(screen().requireView()).flatMap { it.texts() } }
        assertTrue(texts.toString(), home.getString(R.string.obreza_header) in texts)
    }

    @Test
    fun resetClearsTheForcedVariationShownWhenTheRowOpensAgain() {
        val home = menu.openDeveloperMenu()
        val prefs = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        val testVariant = { dialog: AlertDialog ->
            val experiments = dialog.findViewById<ExpandableListView>(R.id.expandableListView)!!
            experiments.expandGroup((0 until experiments.expandableListAdapter.groupCount).first { experiments.expandableListAdapter.getGroup(it) == "pdp_obreza_view_experiment" })
            menu.idle()
            dialog.window!!.decorView.allViews.filterIsInstance<RadioButton>().first { it.text == "obreza_view_test" }
        }
        var dialog = openExperimentsRow(home)
        testVariant(dialog).performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        menu.await { prefs.contains("variationItems") }

        // Reset clears the forced variation; the row, opened again, no longer shows it chosen.
        val saved = prefs.getString("variationItems", null)
        dialog = openExperimentsRow(home)
        assertTrue(testVariant(dialog).isChecked)
        // The neutral button is the reset; the wait below holds until the stored value differs
        // from the snapshot, whether it was changed or removed.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        menu.await { prefs.getString("variationItems", null) != saved }
        assertFalse(testVariant(openExperimentsRow(home)).isChecked)
    }

    private fun openExperimentsRow(home: HomeActivity): AlertDialog {
        val title = home.getString(R.string.backdoor_optimizely_experiment_title)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        menu.idle()
        list.allViews.first { it.parent === list && it.allViews.any { v -> v is TextView && v.text == title } }.performClick()
        menu.idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
