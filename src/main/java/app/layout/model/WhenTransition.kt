package app.layout.model

/**
 * Both directions are optional and default to null when left out.
 */
data class WhenTransition(
    val inTransition: List<Transition3>? = null,
    val outTransition: List<Transition5>? = null
)
