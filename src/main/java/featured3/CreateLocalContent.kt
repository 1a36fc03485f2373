/*
 * Wraps the featured key-value map in an AmsKeyValueContentModel and saves it to local content
 * storage.
 */
package featured3

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel

internal suspend fun FeaturedViewModel.createLocalContent(featuredModel: Map<String, String>) {
    amsKeyValueLocalContent.save(AmsKeyValueContentModel(featuredModel))
}
