package app.ui.model2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * A data class representing a UI component that conditionally displays children based on specific predicates.
 * This model supports various properties and configurations for UI rendering and transitions.
 *
 * @property properties A list of state blocks containing general properties.
 * @property predicates A list of UI predicates used to evaluate the conditions for displaying the child components.
 * @property breakpoints A map of display types to breakpoint values.
 * @property children A list of [LayoutChild] elements that represent the child components to be rendered.
 * @property isDarkModeEnabled A flag indicating whether dark mode is enabled.
 * @property enterTransitions Transitions used when entering the UI.
 * @property exitTransitions Transitions used when exiting the UI.
 * @property functionallyHidden A flag indicating whether the UI is functionally hidden.
 */
@ConsistentCopyVisibility
data class WhenUiModel internal constructor(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    val predicates: List<UiPredicate>,
    val breakpoints: Map<DisplayType, Int>,
    val children: List<LayoutChild>,
    val isDarkModeEnabled: Boolean,
    val enterTransitions: EnterTransition,
    val exitTransitions: ExitTransition,
    val functionallyHidden: Boolean,
) : PropertiesUiModel
