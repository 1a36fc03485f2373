package featured3

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ListCollector : FlowCollector<List<String>> {
    private var storeList: Ref.ObjectRef<List<String>>? = null

    constructor(storeList: Ref.ObjectRef<List<String>>?) {
        this.storeList = storeList
    }

    // Keeps the latest emitted list in the shared reference
    override suspend fun emit(value: List<String>) {
        // Each emission replaces the previous list, and storeList must be non-null or emit throws.
        this.storeList!!.element = value
    }
}
