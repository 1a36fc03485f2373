package network.model

/**
 * The grouped-distribution node under the name its callers use.
 */
typealias TextSource<Predicates> = GroupedDistributionModel<Predicates>
