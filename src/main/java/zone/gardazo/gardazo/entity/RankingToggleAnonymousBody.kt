/*
 * Wraps a single is_anonymous flag, which callers can change after construction.
 */
package zone.gardazo.gardazo.entity

data class RankingToggleAnonymousBody(var is_anonymous: Boolean)
