/*
 * Converts domain State entries into StateUiModel items for the address form, keeping their order
 * and copying only id and name.
 */
package com.valvirex.velmedex.framework.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.State
import com.valvirex.velmedex.framework.profile.account.address.form.model.StateUiModel

class StateUiMapper {
    fun stateToUiState(states: List<State>): List<StateUiModel> {
        return states.map { state -> StateUiModel(state.id, state.name) }
    }
}
