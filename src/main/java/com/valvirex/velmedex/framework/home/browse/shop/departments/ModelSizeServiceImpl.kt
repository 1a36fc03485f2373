/*
 * Loads the size inclusivity mapping from a bundled raw JSON resource and parses it with Gson into
 * a ModelSizeMapping. The parsed result is emitted through a Flow as a Success, or as a Failure
 * when the JSON is malformed.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments

import android.content.Context
import com.valvirex.velmedex.framework.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeService
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSizeMapping
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ModelSizeServiceImpl(private val context: Context) : ModelSizeService {

    /**
     * The flow is cold, so the resource is read and parsed again on each collection, on the
     * collector's coroutine context.
     */
    override fun getModelSizeMapping(): Flow<Result<ModelSizeMapping, Error>> = flow {
        try {
            val inputStream = context.resources.openRawResource(R.raw.model_sizes)
            val gson = Gson()
            // use closes the reader and the stream once the text is read, and despite its name the
            // value held here is the whole file as a String.
            val reader = inputStream.bufferedReader().use { bufferedReader ->
                bufferedReader.readText()
            }

            // The TypeToken carries the full generic type to Gson at runtime.
            val itemType = object : TypeToken<ModelSizeMapping>() {}.type
            val modelSizeMapping: ModelSizeMapping = gson.fromJson(reader, itemType)
            emit(Success(modelSizeMapping))
        } catch (e: JsonSyntaxException) {
            emit(Failure(Error.Unknown("Invalid JSON format: ${e.message}")))
        }
    }
}
