package estimatedtotal

import com.valvirex.velmedex.domain.home.buy.cart.MyBagEstimatedTotalPreferenceRepository

/**
 * Forwards both calls to the data source; a null set from it is read as an empty set.
 */
class EstimatedTotalRepository(private val dataSource: EstimatedTotalDataSource) :
    MyBagEstimatedTotalPreferenceRepository {
    override fun getEstimatedTotal(): Set<String> {
        return dataSource.getEstimatedTotal().orEmpty()
    }

    override fun saveEstimatedTotal(amount: Double) {
        dataSource.saveEstimatedTotal(amount)
    }
}
