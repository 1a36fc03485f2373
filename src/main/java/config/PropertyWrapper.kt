package config

import com.valvirex.velmedex.R

/**
 * Resource ids of the raw files that the local data sources read.
 */
object PropertyWrapper {
    val colorJson: Int = R.raw.colors
}
