package zone.gardazo.gardazo.entity

/**
 * 描述：用户说说及基本信息类
 */
data class TalroLinUserEntity(
        var user: TalroLinUserBean?,
        var tweets_count: Int = 0,
        var tweets_likes_count: Int = 0,
        var tweets_be_likes_count: Int = 0,
        var tweets_paginate: PaginateBean<TalroLinListEntity.TalroLin>
)
