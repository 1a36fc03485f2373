/*
 * Turns an order's tracking records into a UI model. Each entry pairs a trimmed title, formatted
 * from the service and tracking number, with its tracking URL. Records without a URL are skipped,
 * and the list stays empty if the context is gone.
 */
package app.myorders.mapper2

import android.content.Context
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.OrderTrackingDetails
import com.valvirex.velmedex.presentation.home.profile.account.model.MultipleTrackingUiModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class MultipleTrackingMapper(context: Context) {
    private val contextRef = WeakReference(context)

    fun toMultipleTrackingUiModel(
        orderId: String,
        orderTrackingList: List<OrderTrackingDetails>
    ): MultipleTrackingUiModel {
        val trackingList = mutableListOf<Pair<String, String>>()
        contextRef.get()?.let { context ->
            orderTrackingList.forEach { item ->
                item.trackingUrl
                // The title is built before the URL is checked. A null trackingUrl returns from
                // the forEach lambda, so that record adds nothing and the loop goes on to the next
                // one.
                trackingList.add(
                    context.getString(
                        R.string.text_my_order_details_multiple_tracking_bottom_sheet_item_text,
                        item.service,
                        item.trackingNumber
                    ).trim() to (item.trackingUrl ?: return@forEach)
                )
            }
        }

        return MultipleTrackingUiModel(
            orderId = orderId,
            trackingTitlesAndUrls = trackingList
        )
    }
}
