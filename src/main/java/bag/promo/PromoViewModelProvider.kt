/*
 * Returns the shared view model behind a promo and rewards scenario, scoped to the given activity
 * so fragments using that activity as owner get the same instance.
 */
package bag.promo

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagViewModel
import wallet3.RewardsRedemptionSharedViewModel

class PromoViewModelProvider {
    fun getViewModel(
        type: PromoRewardsScenario, ownerActivity: FragmentActivity
    ): ViewModel {
        // The when has no else branch, so adding a scenario constant does not compile until it is
        // mapped here.
        return when (type) {
            PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT -> ViewModelProvider(ownerActivity)[CheckoutSharedViewModel::class.java]
            PromoRewardsScenario.PROMO_CODES_MY_BAG -> ViewModelProvider(ownerActivity)[BagViewModel::class.java]
            PromoRewardsScenario.PROMO_ADD_EXPIRED_CASH_CODE -> ViewModelProvider(ownerActivity)[RewardsRedemptionSharedViewModel::class.java]
        }
    }
}
