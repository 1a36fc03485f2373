package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed class representing when-predicates.
 */
@Serializable
@SerialName("com.raltetia.network.model.WhenPredicate")
sealed class WhenPredicate {
    /**
     * A static boolean predicate.
     */
    @Serializable
    @SerialName("StaticBoolean")
    data class StaticBoolean(val predicate: StaticBooleanPredicate) : WhenPredicate()

    /**
     * A static string predicate.
     */
    @Serializable
    @SerialName("StaticString")
    data class StaticString(val predicate: StaticStringPredicate) : WhenPredicate()

    /**
     * A dark mode predicate.
     */
    @Serializable
    @SerialName("DarkMode")
    data class DarkMode(val predicate: DarkModePredicate) : WhenPredicate()

    /**
     * A creative copy predicate.
     */
    @Serializable
    @SerialName("CreativeCopy")
    data class CreativeCopy(val predicate: CreativeCopyPredicate) : WhenPredicate()

    /**
     * A progression predicate.
     */
    @Serializable
    @SerialName("Progression")
    data class Progression(val predicate: ProgressionPredicate) : WhenPredicate()

    /**
     * A breakpoint predicate.
     */
    @Serializable
    @SerialName("Breakpoint")
    data class Breakpoint(val predicate: BreakpointPredicate) : WhenPredicate()

    /**
     * A domain state predicate.
     */
    @Serializable
    @SerialName("DomainState")
    data class DomainState(val predicate: DomainStatePredicate<DomainStateKey>) : WhenPredicate()

    /**
     * A position predicate.
     */
    @Serializable
    @SerialName("Position")
    data class Position(val predicate: PositionPredicate) : WhenPredicate()

    /**
     * A custom state predicate.
     */
    @Serializable
    @SerialName("CustomState")
    data class CustomState(val predicate: CustomStatePredicate) : WhenPredicate()
}
