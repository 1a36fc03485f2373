package app.layout.model

/**
 * Sealed: subclasses must be declared in this module and package, allowing exhaustive `when`.
 */
sealed class Transition4 {

    class DurationTransition (
        val duration: Int
    ): Transition4()

}
