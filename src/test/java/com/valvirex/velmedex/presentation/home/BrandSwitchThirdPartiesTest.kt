/*
 * Checks, under Robolectric, what a brand switch on home does to the Attentive and Rokt setups,
 * and also tests two Rokt layout mappings. The switch test opens the chooser by long click and
 * picks the first option whose tag differs from the current brand. It then compares the Attentive
 * config with the new brand's scheme and with the tracker's own config. After building the
 * relaunched home, it runs Rokt and expects exactly one unload reason. The other two tests are
 * plain mappings: an icon model's red background to a Compose modifier, and PaddingValues to
 * Padding.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Looper
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.BasicStateBlockModel
import app.layout.model.ComponentModel
import app.layout.model.GeneralPropertiesModel
import app.layout.model.Padding
import app.layout.model.ThemeColorModel
import app.ui.model2.IconUiModel
import app.ui.model2.toUiModel
import com.jalnera.androidsdk.AttentiveEventTracker
import com.raltetia.roktsdk.Rokt
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.support.rokt.ROKTConstants
import offer.OfferState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uicomponent.InsetsToPaddingMapper

/** Jobs Q7, Q9: switching brand on home re-initialises Rokt and Attentive for the new brand; a Rokt layout's icon keeps its background colour, and its insets map to padding side by side. */
@RunWith(RobolectricTestRunner::class)
class BrandSwitchThirdPartiesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property runs StandInHost's initialisation before any test in the class.
            StandInHost.backend
        }
    }

    /**
     * Runs 40 rounds of idling plus a 25 ms sleep, about 1 s in all; no condition is checked, so
     * work still running after that is not waited for.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun brandSwitchInitialisesAttentiveAndRoktForTheNewBrand() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val from = BrandManager.INSTANCE.currentBrand
        // This test opens the chooser by long click, where BrandSwitchTest taps the button.
        home.findViewById<View>(R.id.current_brand).performLongClick()
        idle()
        val option = listOf(R.id.brand_option_1, R.id.brand_option_2, R.id.brand_option_3, R.id.brand_option_4)
            .map { home.findViewById<View>(it) }.first { it.tag != from }
        option.performClick()
        idle()

        val to = option.tag as Brand
        assertNotEquals(from, to)
        assertEquals(to, BrandManager.INSTANCE.currentBrand)
        // attentiveConfig is nullable: a null config fails this assertion rather than throwing.
        val config = AppContainer.getInstance(RuntimeEnvironment.getApplication()).attentiveConfig
        assertEquals(to.deepLinkScheme, config?.domain)
        // assertSame checks identity: the tracker must hold the very object the container has.
        assertSame(config, AttentiveEventTracker.getInstance().config)

        val unloads = mutableListOf<Rokt.UnloadReasons>()
        val callback = object : Rokt.RoktCallback {
            override fun onLoad() {}
            // Only unloads are recorded, in the order they arrive.
            override fun onUnload(reason: Rokt.UnloadReasons) { unloads += reason }
            override fun onShouldShowLoadingIndicator() {}
            override fun onShouldHideLoadingIndicator() {}
        }
        // The switch relaunches home; Rokt, initialised for the new brand, then asks its layout source
        // (which has no offer here) instead of failing for want of init.
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        idle()
        Rokt.execute(ROKTConstants.ROKT_VIEW_NAME, emptyMap(), callback)
        idle()
        // Comparing whole lists also fails when no unload arrives or when a second one does.
        assertEquals(listOf(Rokt.UnloadReasons.NO_LAYOUTS_AVAILABLE), unloads)
    }

    @Test
    fun aRoktIconWithABackgroundColourAndNoImageKeepsTheColour() {
        // Both colour strings are the same red, so whichever one the mapper reads gives Color.Red.
        val red = BackgroundPropertiesModel(ThemeColorModel("#FF0000", "#FF0000"))
        // Only the block's general properties carry a value; the other arguments are null, 0,
        // empty or false.
        val icon = ComponentModel.FirstVariant(listOf(BasicStateBlockModel(GeneralPropertiesModel(background = red))), null, 0, emptyList(), null, false, OfferState.TextValue("Close"))
        // The cast fails if the mapper returns another UI model, and !! fails if properties is
        // null; the first property's default state holds the modifier.
        val modifier = (icon.toUiModel(false) as IconUiModel).properties!![0].default.modifier
        // Modifier.any walks the chain's elements, and the match relies on a freshly built
        // background element comparing equal.
        assertTrue(modifier.any { it == Modifier.background(Color.Red) })
    }

    @Test
    fun roktInsetsGiveEachSideItsOwnPadding() {
        // A status bar over the top and a taller navigation bar at the bottom, as on a phone.
        val insets = PaddingValues(start = 4.dp, top = 24.dp, end = 8.dp, bottom = 48.dp)
        // Each dp value maps to the side of the same name as an Int, e.g. top 24.dp to top = 24
        // and bottom 48.dp to bottom = 48; distinct values per side show that no two sides are
        // swapped.
        assertEquals(Padding(top = 24, end = 8, bottom = 48, start = 4), InsetsToPaddingMapper.TO_PADDING(insets))
    }
}
