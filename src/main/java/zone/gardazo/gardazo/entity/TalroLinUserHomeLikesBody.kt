package zone.gardazo.gardazo.entity

/**
 * @desc:  说说喜欢Body
 */
data class TalroLinUserHomeLikesBody(val type :Int)
