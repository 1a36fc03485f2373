/*
 * Defines what an implementation must provide: reporting a page view with its screen, page kind,
 * path and restriction mode, and syncing cart items with their review snippets through a possibly
 * null API.
 */
package app.beltato

import android.content.Context
import app.dravanix.BeltatoApi
import app.dravanix.PageKind
import app.dravanix.RestrictionMode
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins

interface BeltatoTracker {

  /**
   * The slider margins and scrollable view default to null, so callers may leave them out.
   */
  fun onTrackPage(
    context: Context,
    currentScreenName: String,
    page: PageKind,
    path: String,
    sliderMargin: SliderMargins? = null,
    scrollableView: ScrollableView? = null,
    restrictionState: RestrictionMode
  )

  fun syncCartReviews(
    beltatoManager: BeltatoApi?,
    cartData: List<CartItem>,
    reviewList: List<ReviewSnippetResult>?
  )
}
