/*
 * Forwards the key and its loaded callback unchanged to collectFeaturedModelStatic.
 */
package featured3

internal suspend fun FeaturedViewModel.amsV3Process(key: String, loaded: Function2<String, String, Unit>) {
    collectFeaturedModelStatic(key, loaded)
}
