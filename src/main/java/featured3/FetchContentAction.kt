/*
 * Captures a view model, a key and a callback so that a later no-argument call runs
 * loadFeaturedContent with them.
 */
package featured3

private class FetchContentAction(
    vm: FeaturedViewModel,
    key: String,
    callback: Function2<String, String, Unit>
) : Function0<Unit> {
    private var vm: FeaturedViewModel? = null
    private var key: String? = null
    private var callback: Function2<String, String, Unit>? = null

    init {

        this.vm = vm
        this.key = key
        this.callback = callback
    }

    override operator fun invoke() {
        // Init always fills these fields from non-null constructor arguments, so the !! checks
        // pass here.
        vm!!.loadFeaturedContent(key!!, callback!!)
    }
}
