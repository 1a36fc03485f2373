/*
 * Saves the featured map to local content in an async job on the given scope and waits for it. Any
 * exception is logged to FullStory rather than rethrown to the caller.
 */
package featured3

import com.fullstory.FS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun FeaturedViewModel.localContentProcess(coroutineScope: CoroutineScope, featuredModel: Map<String, String>) {
    try {

        val job = coroutineScope.async {
            createLocalContent(featuredModel)
        }
        // await rethrows a failure from the job at this point, so the catch below can log it.
        job.await()
    } catch (e: Exception) {
        FS.log_e("Error in Featured View Model", "Failed to create local content", e)
    }
}
