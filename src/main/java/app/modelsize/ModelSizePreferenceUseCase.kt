/*
 * Wraps the model size data source so that both calls run on the given dispatcher, which is IO by
 * default. Preferences pass through a wrapper flow that maps a missing value to "0". A null model
 * size also becomes "0" before it reaches the data source.
 */
package app.modelsize

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class ModelSizePreferenceUseCase(
    private val repository: ModelSizeDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object

    fun getModelSizePreference(brandName: String): Flow<String> {

        val flow = repository.fetchModelSizePreference(brandName)

        // flowOn moves upstream collection, including the data source work, onto dispatcher, while
        // the caller keeps collecting in its own context.
        return ModelSizePreferenceFlow(flow)
            .flowOn(dispatcher)
    }

    fun getModelSize(brandCode: String, modelSize: String?): Flow<Unit> {
        // For example, getModelSize("X", null) calls fetchModelSize("X", "0").
        return repository.fetchModelSize(brandCode, modelSize ?: "0").flowOn(dispatcher)
    }

    // Replaces a missing preference with the default size "0".
    private class ModelSizePreferenceFlow(private val upstream: Flow<String?>) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(ModelSizePreferenceCollector(collector))
        }

        private class ModelSizePreferenceCollector(private val collector: FlowCollector<String>)
            : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                collector.emit(value ?: "0")
            }
        }
    }

}
