/*
 * Wraps each kind of layout condition predicate in one sealed type, so kotlinx.serialization can
 * encode and decode any of them polymorphically, with each variant's serial name deciding which
 * predicate type is read.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OuterLayoutWhenPredicate")
sealed class OuterLayoutWhenPredicate {
    @Serializable
    @SerialName("Progression")
    data class Progression(val predicate: ProgressionPredicate): OuterLayoutWhenPredicate()
    @Serializable
    @SerialName("StaticBoolean")
    data class StaticBoolean(val predicate: StaticBooleanPredicate): OuterLayoutWhenPredicate()
    @Serializable
    @SerialName("Breakpoint")
    data class Breakpoint(val predicate: BreakpointPredicate): OuterLayoutWhenPredicate()
    @Serializable
    @SerialName("DarkMode")
    data class DarkMode(val predicate: DarkModePredicate): OuterLayoutWhenPredicate()
    @Serializable
    @SerialName("StaticString")
    data class StaticString(val predicate: StaticStringPredicate): OuterLayoutWhenPredicate()
    @Serializable
    @SerialName("CustomState")
    data class CustomState(val predicate: CustomStatePredicate): OuterLayoutWhenPredicate()
}
