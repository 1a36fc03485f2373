/*
 * Supplies a HomeSharedViewModel scoped to the hosting FragmentActivity, so holders built with the
 * same activity get the instance already kept in its ViewModelStore. Construction casts the
 * context to FragmentActivity and then asks ViewModelProvider for the model. The custom factory
 * runs only when the store holds none yet; it wires the PeldeTo service, repository and use case
 * from the app container's network client.
 */
package app.home

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.domain.home.browse.shop.ShopTabsStateUseCase
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToRepository
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToService
import com.valvirex.velmedex.framework.home.browse.peldeto.PeldeToUseCase
import com.valvirex.velmedex.presentation.home.browse.shop.featured.HomeScrollValuePreferencesImpl
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel

class HomeSharedViewModelHolder(val context: Context) {
    /**
     * Initializers and init blocks run in declaration order, so this must stay above init, which
     * reads it; the cast therefore happens during construction.
     */
    private val activityLazy = lazy {
        try {
            context as FragmentActivity
        } catch (e: ClassCastException) {
            // Rethrown with a message naming the requirement, because only an activity can own the
            // ViewModel here.
            throw ClassCastException("Please ensure that the provided Context is a valid FragmentActivity")
        }
    }

    fun getActivity(): FragmentActivity {
        return activityLazy.value
    }

    var viewModel: HomeSharedViewModel

    init {
        val viewModelFactory =
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds HomeSharedViewModel, so it
                // serves only that class.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    HomeSharedViewModel(
                        peldeToUseCase =
                            PeldeToUseCase(
                                PeldeToRepository(
                                    PeldeToDataSourceImpl(
                                        (getActivity().application as VelmedexApp).appContainer.gapNetworkClient.create(PeldeToService::class.java)
                                    )
                                )
                            ),
                        shopTabsStateUseCase = ShopTabsStateUseCase(),
                        homeScrollValuePreferencesImpl = HomeScrollValuePreferencesImpl(context)
                    ) as T
            }

        viewModel =
            ViewModelProvider(
                getActivity(),
                viewModelFactory
            ).get(HomeSharedViewModel::class.java)
    }
}
