package app.variables

import app.analytics5.FlagPropertiesHolder

sealed class ExperimentVariables : FlagPropertiesHolder {
    data class BeltatoVariable(val isBeltatoMatchGroup: Boolean) : ExperimentVariables() {
        /**
         * The flag is reported under beltato_match_group_app as the raw Boolean.
         */
        override val properties: Map<String, Boolean>
            get() = mapOf("beltato_match_group_app" to isBeltatoMatchGroup)
    }
}
