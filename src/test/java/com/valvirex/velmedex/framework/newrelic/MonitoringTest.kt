package com.valvirex.velmedex.framework.newrelic

import android.net.Uri
import android.os.Looper
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.config.linkhandler.DeepLinkActionImpl
import com.valvirex.velmedex.config.linkhandler.LinkHandlerImpl
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel.DeepLinkType
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Job Q3: the app's monitoring reaches New Relic, which VelmedexApp starts: a link the app can't read leaves a breadcrumb. */
@RunWith(RobolectricTestRunner::class)
class MonitoringTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun aBrokenFilterInACategoryLinkLeavesABreadcrumbAndTheLinkStillOpens() {
        // Links within two seconds of the last one count as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.HOURS)
        val scheme = BrandManager.INSTANCE.currentBrand.deepLinkScheme
        val opened = mutableListOf<DeepLinkType>()
        // The handler as HomeActivity builds it, with the app's New Relic client.
        val handled = LinkHandlerImpl(DeepLinkActionImpl(), VelmedexApp.getInstance().appContainer.newRelicClient)
            .handleLink(Uri.parse("$scheme://products/search?cat=42#size=M&broken")) { opened += it }

        assertTrue(handled)
        val category = opened.single() as DeepLinkType.OnDepartmentCategoryOrCDPLink
        assertEquals("42", category.id)
        assertEquals("M", category.size)
        // The stand-in agent logs each breadcrumb it is handed: "breadcrumb <name> <attributes>".
        val crumbs = ShadowLog.getLogsForTag("NewRelic").map { it.msg }.filter { it.startsWith("breadcrumb ") }
        assertTrue(crumbs.toString(), crumbs.any {
            it.startsWith("breadcrumb Deep Link - URL Failure Error ") && "deep_link_failed_url=size=M&broken" in it
        })
    }
}
