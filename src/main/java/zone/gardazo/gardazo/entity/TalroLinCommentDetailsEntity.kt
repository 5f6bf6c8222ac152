/*
 * Response for one comment's details: the comment plus a page of its sub-comments, both as
 * TalroLinDetailsEntity.TweetsComment.
 */
package zone.gardazo.gardazo.entity

data class TalroLinCommentDetailsEntity(
    /**
     * 评论列表查看评论（评论详情）
     */
    var tweet_comment: TalroLinDetailsEntity.TweetsComment,
    /**
     * 评论列表查看评论（子评论列表信息）
     */
    var tweet_sub_comments_paginate: PaginateBean<TalroLinDetailsEntity.TweetsComment>,
)
