package marketing2

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import ui.compose.FeatureEntry

/**
 * Route for the marketing screen, taking an Int `offerId` argument.
 */
abstract class MarketingRoute : FeatureEntry {
    final override val route: String = "marketing/{offerId}"

    final override val arguments: List<NamedNavArgument> =
        listOf(navArgument("offerId") { type = NavType.IntType; defaultValue = 0 })

    /**
     * The nav host starts on the route itself; offerId then takes its default, the first offer.
     */
    val startDestination: String
        get() = route

    /**
     * Must match the route pattern above; offerId 42 gives "marketing/42", which is parsed back as
     * an Int.
     */
    fun buildRoute(offerId: Int): String = "marketing/$offerId"
}
