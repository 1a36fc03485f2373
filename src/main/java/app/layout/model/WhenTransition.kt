package app.layout.model

/**
 * Both directions are optional and default to null when left out.
 */
data class WhenTransition(
    val inTransition: List<InTransition>? = null,
    val outTransition: List<OutTransition>? = null
)
