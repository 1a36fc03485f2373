/*
 * Supplies the list of states by parsing a JSON array from an injected stream with Gson. The list
 * is returned as a cold Flow that emits a single Success.
 */
package com.valvirex.velmedex.framework.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.StatesRepository
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.State
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.InputStream

internal class StatesRepositoryImpl(
    private val statesStream: InputStream
) : StatesRepository {
    private val statesJson: String by lazy { statesStream.bufferedReader().use { it.readText() } }

    override fun getStates(): Flow<Result<List<State>, Error>> = flow {
        val gson = Gson()

        val jsonString = statesJson

        // The anonymous TypeToken subclass keeps the generic List<State> type at runtime, which a
        // plain class literal would lose to erasure.
        val listType = object : TypeToken<List<State>>() {}.type

        val states = gson.fromJson<List<State>>(jsonString, listType)

        // Parse or read exceptions are not caught here, so they reach the collector instead of
        // becoming an Error result.
        emit(value = Success(value = states))
    }
}
