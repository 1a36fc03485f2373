/*
 * Optional lists of in and out transitions, both null by default.
 */
package app.layout.model

data class WhenTransition(
    val inTransition: List<InTransitionModel>? = null,
    val outTransition: List<OutTransitionModel>? = null
)
