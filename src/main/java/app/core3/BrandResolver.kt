/*
 * Declares the contract for mapping a domain Brand to the framework Brand enum.
 */
package app.core3

import com.valvirex.velmedex.domain.Brand as DomainBrand
import com.valvirex.velmedex.framework.utils.Brand

interface BrandResolver {
    fun resolve(brand: DomainBrand): Brand
}
