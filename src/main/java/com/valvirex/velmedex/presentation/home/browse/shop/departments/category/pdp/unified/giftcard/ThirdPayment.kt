/*
 * Lays out the third-party payment options on a product page: a 12dp top gap, then
 * ThirdPartyPaymentsView with 18dp horizontal padding and the observed Afterpay copy state, then
 * an extra 16dp gap only for gift cards. The click callbacks and the enabled flag are forwarded
 * unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.giftcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailViewModel
import com.valvirex.velmedex.presentation.home.shared.view.ThirdPartyPaymentsView
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen18dp as dimen18dp

@Composable
fun PdpThirdPartyPayment(viewModel: ProductDetailViewModel,
                         onAfterpayClick: () -> Unit,
                         onPaypalClick: (Double) -> Unit,
                         onKlarnaClick: () -> Unit,
                         isEnabled: Boolean) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Starts as HideMitaRo until the LiveData emits, so the view first renders without
        // the Afterpay copy and recomposes when a real state arrives.
        val mitaRoState =
            viewModel.mitaRoStateLiveData.observeAsState(MitaRoState.HideMitaRo)
        Spacer(Modifier
            .fillMaxWidth()
            .height(dimen12dp))
        ThirdPartyPaymentsView(
            Modifier.padding(horizontal = dimen18dp),
            mitaRoState.value,
            showKlarna = isEnabled,
            onAfterpayClick = onAfterpayClick,
            onPaypalClick = onPaypalClick,
            onKlarnaClick = onKlarnaClick,
        )
        // isGiftCard is called on every recomposition of this Column. When it returns false, the
        // column ends right after the payments view.
        if (viewModel.isGiftCard()) {
            Spacer(Modifier
                .fillMaxWidth()
                .height(dimen16dp))
        }
    }
}
