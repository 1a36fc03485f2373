package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelperImpl
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarAdapter
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job K7 (from the bag, A12): the bag's store-card savings calculator's "Apply now" starts the card application; on a fresh install (app apply-now off) it opens the card's web application, its link tagged with the bag's savings site code. */
@RunWith(RobolectricTestRunner::class)
class BagCardApplyTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchOnSavingsCalculator() {
            val flags = StandInHost.backend.state.featureFlags
            synchronized(flags) { flags += "savingsCalculatorEnabled" }
        }
    }

    @Test
    fun applyNowOpensTheCardApplication() {
        val activity = BagRewardsHost.openSignedInBag(StandInHost.backend, "li-k7")
        val list = activity.findViewById<View>(R.id.recycler_bag_star_items)
        val applyNow = { BagRewardsHost.views(list, R.id.button_saving_calculator_apply_now).firstOrNull { it.isShown } }
        // The savings calculator's row lies below the rows shown: scroll to it, as the customer would.
        val row = { ((list as RecyclerView).adapter as MyBagNorthStarAdapter).currentList.indexOfFirst { it is MyBagUIModel.MyBagUISavingsCalculatorItem } }
        BagRewardsHost.await { if (row() >= 0) (list as RecyclerView).scrollToPosition(row()); applyNow() != null }
        applyNow()!!.performClick()

        // web_view_dest is an activity destination: the web application opens in WebViewActivity.
        BagRewardsHost.await { shadowOf(activity).peekNextStartedActivity()?.component?.className == WebViewActivity::class.java.name }
        val savingsApplyUrl = CardApplyDataHelperImpl(activity, CheckoutFeatureFlagsHelperImpl(VelmedexApp.getInstance().appContainer.featureFlagHelper))
            .getSourceLabel(CardApplyDataHelperImpl.ComingFromType.ComingFromSavingsType(BrandManager.INSTANCE.currentBrand.brandCode, false))
        assertEquals(savingsApplyUrl, shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }
}
