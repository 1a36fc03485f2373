package estimatedtotal

import com.valvirex.velmedex.domain.home.buy.cart.MyBagEstimatedTotalPreferenceRepository

/**
 * Forwards both calls to the data source unchanged, so a null or set result passes straight
 * through.
 */
class EstimatedTotalRepository(private val dataSource: EstimatedTotalDataSource) :
    MyBagEstimatedTotalPreferenceRepository {
    override fun getEstimatedTotal(): Set<String>? {
        return dataSource.getEstimatedTotal()
    }

    override fun saveEstimatedTotal(amount: Double) {
        dataSource.saveEstimatedTotal(amount)
    }
}
