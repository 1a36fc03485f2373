/*
 * Declares storage that reads, saves and clears a list of badge entities.
 */
package app.badge2

interface BadgeDataSource {
    fun getBadges(): List<BadgeEntity>
    fun saveBadges(badge: List<BadgeEntity>)
    fun clear()
}
