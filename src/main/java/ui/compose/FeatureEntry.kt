/*
 * A contract for features that register themselves as navigation destinations. Each entry gives a
 * route, arguments and optional deep links. Its NavGraphBuilder extensions add a composable
 * destination whose content calls renderFeature, either once with index 0 or once per index up to
 * offset inside a Column. The features map, mode and callbacks are passed through unchanged, so a
 * feature can look up other entries by class and report completion with the moveToNextOffer flag.
 */
package ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.UiEvent

interface FeatureEntry {
    val route: String
    val arguments: List<NamedNavArgument>
    /**
     * Defaults to no deep links, so an entry has to override this to be reachable by a deep link.
     */
    val navDestinations: List<NavDeepLink>
        get() = emptyList()

    /**
     * Called by the graph helpers with the destination's back stack entry and a stack index from 0
     * up to offset minus one.
     */
    @Composable
    fun renderFeature(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, FeatureEntry>,
        mode: PartnerAppConfigMode?,
        backStackEntry: NavBackStackEntry,
        offset: Int,
        onFeatureDone: (moveToNextOffer: Boolean) -> Unit,
        onEvent: (UiEvent) -> Unit
    )

    @Composable
    fun renderContent(
        offset: Int,
        mode: PartnerAppConfigMode?,
        onFeatureDone: (moveToNextOffer: Boolean) -> Unit,
        onEvent: (UiEvent) -> Unit
    )

    /**
     * Registers this entry's route, arguments and deep links as a composable destination that
     * stacks several renderings of the feature vertically.
     */
    fun NavGraphBuilder.addEntryToNavGraph(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, FeatureEntry>,
        mode: PartnerAppConfigMode?,
        offset: Int, // The number of feature stacks to render
        onFeatureDone: (moveToNextOffer: Boolean) -> Unit,
        onEvent: (UiEvent) -> Unit
    ) = composable(
        route = this@FeatureEntry.route,
        arguments = this@FeatureEntry.arguments,
        deepLinks = this@FeatureEntry.navDestinations,
    ) { backStackEntry ->
        Column {
            // With offset 3 this calls renderFeature with indexes 0, 1 and 2 in order; offset 0 or
            // less leaves the Column empty.
            for (i in 0 until offset) {
                renderFeature(
                    navController,
                    features,
                    mode,
                    backStackEntry,
                    i,
                    onFeatureDone,
                    onEvent
                )
            }
        }
    }

    /**
     * Same registration as addEntryToNavGraph but with a single rendering at index 0 and no Column
     * around it.
     */
    fun NavGraphBuilder.addSimpleEntryToNavGraph(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, FeatureEntry>,
        mode: PartnerAppConfigMode?,
        onFeatureDone: (moveToNextOffer: Boolean) -> Unit,
        onEvent: (UiEvent) -> Unit
    ) = composable(
        route = this@FeatureEntry.route,
        arguments = this@FeatureEntry.arguments,
        deepLinks = this@FeatureEntry.navDestinations,
    ) { backStackEntry ->
        renderFeature(
            navController,
            features,
            mode,
            backStackEntry,
            0,
            onFeatureDone,
            onEvent
        )
    }
}
