package app.home

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import featured3.ScrollStatePreferences
import property.ApiDataSource
import property.ApiRepository
import property.ApiService
import property.PropertyWrapper
import shoptabs.ShopTabsStateUseCase

class HomeSharedViewModelHolder(val context: Context) {
    /**
     * The cast is lazy, but init calls getActivity, so a non-FragmentActivity context still throws
     * during construction.
     */
    private val activityLazy = lazy {
        try {
            context as FragmentActivity
        } catch (e: ClassCastException) {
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
                // The unchecked cast holds only because get is called with
                // HomeSharedViewModel::class.java below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    HomeSharedViewModel(
                        propertyRepository =
                            PropertyWrapper(
                                propertyRepo =
                                    ApiRepository(
                                        dataSource =
                                            ApiDataSource(
                                                service = AppConfig.db(getActivity()).retrofit().create(ApiService::class.java)
                                            )
                                    )
                            ),
                        shopTabsStateUseCase = ShopTabsStateUseCase(),
                        scrollStatePreferences = ScrollStatePreferences(context)
                    ) as T
            }

        // Scoped to the activity: holders on the same activity share one instance, and the factory
        // runs only when none is stored yet.
        viewModel =
            ViewModelProvider(
                getActivity(),
                viewModelFactory
            ).get(HomeSharedViewModel::class.java)
    }
}
