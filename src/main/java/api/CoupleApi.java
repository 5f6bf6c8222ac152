/*
 * Declares the Retrofit endpoints a client uses for shared couple features: small goals,
 * challenges, pets, albums, diaries, rankings and gifts, addresses, calendar tasks, anniversaries,
 * wish bottles, tweets, fashions, orders, secret chat and stickers. A Retrofit instance turns each
 * method into an HTTP request from its annotations, and nothing here holds state or runs logic.
 * Every method that takes a cacheMode header returns ApiCall, which Retrofit can only build
 * through a call adapter registered for that type. The remaining methods return RxJava
 * Observables, so their requests go out only when subscribed. Each reply is decoded into
 * BaseEntity, typed with a payload class where one is expected.
 */
package api;

import app.net.ApiCall;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.Map;

import zone.gardazo.gardazo.entity.AddAddressBody;
import zone.gardazo.gardazo.entity.AddAddressEntity;
import zone.gardazo.gardazo.entity.AddCommentEntity;
import zone.gardazo.gardazo.entity.AddressListEntity;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.AlbumDeletePhotosBody;
import zone.gardazo.gardazo.entity.AlbumPhotoFavouriteBody;
import zone.gardazo.gardazo.entity.AlbumPhotosMoveBody;
import zone.gardazo.gardazo.entity.AnniversaryCreateBody;
import zone.gardazo.gardazo.entity.AnniversaryEntity;
import zone.gardazo.gardazo.entity.BacklogCreateBody;
import zone.gardazo.gardazo.entity.BacklogListEntity;
import zone.gardazo.gardazo.entity.BacklogUpdateBody;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.BuySyviNexBody;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;
import zone.gardazo.gardazo.entity.ChallengeListEntity;
import zone.gardazo.gardazo.entity.ChatBackgroundListEntity;
import zone.gardazo.gardazo.entity.ChatBackupEntity;
import zone.gardazo.gardazo.entity.ChatInfoEntity;
import zone.gardazo.gardazo.entity.ChatOnlineBody;
import zone.gardazo.gardazo.entity.ChatOnlineEntity;
import zone.gardazo.gardazo.entity.ClockInStatusEntity;
import zone.gardazo.gardazo.entity.CommentBody;
import zone.gardazo.gardazo.entity.CompleteChallengeBody;
import zone.gardazo.gardazo.entity.CompleteChallengeEntity;
import zone.gardazo.gardazo.entity.CompleteClockInTaskBody;
import zone.gardazo.gardazo.entity.CreateAlbumBody;
import zone.gardazo.gardazo.entity.CreateChallengeBody;
import zone.gardazo.gardazo.entity.CreateInviteEntity;
import zone.gardazo.gardazo.entity.CreateRechargeOrderEntity;
import zone.gardazo.gardazo.entity.CreateTargetBody;
import zone.gardazo.gardazo.entity.CreateTargetDynamicBody;
import zone.gardazo.gardazo.entity.CreateTargetDynamicEntity;
import zone.gardazo.gardazo.entity.CreateTargetEntity;
import zone.gardazo.gardazo.entity.CreateWishBody;
import zone.gardazo.gardazo.entity.CurrentChallengeEntity;
import zone.gardazo.gardazo.entity.DeleteEmojiCustomBody;
import zone.gardazo.gardazo.entity.DesktopImagesEntity;
import zone.gardazo.gardazo.entity.DiaryCommentEntity;
import zone.gardazo.gardazo.entity.DiaryCoverEntity;
import zone.gardazo.gardazo.entity.DiaryCreateBody;
import zone.gardazo.gardazo.entity.DiaryCreateEntity;
import zone.gardazo.gardazo.entity.SyviNexDetailEntity;
import zone.gardazo.gardazo.entity.SyviNexListEntity;
import zone.gardazo.gardazo.entity.SyviNexStoreEntity;
import zone.gardazo.gardazo.entity.EmojiCustomDetailsEntity;
import zone.gardazo.gardazo.entity.EmojiDetailsEntity;
import zone.gardazo.gardazo.entity.EmojiHotDetailsEntity;
import zone.gardazo.gardazo.entity.GetChallengeBody;
import zone.gardazo.gardazo.entity.HandleGiftBody;
import zone.gardazo.gardazo.entity.HandleGiftEntity;
import zone.gardazo.gardazo.entity.HandleInviteBody;
import zone.gardazo.gardazo.entity.InteractionsBody;
import zone.gardazo.gardazo.entity.InviteInfoEntity;
import zone.gardazo.gardazo.entity.LoginRecordEntity;
import zone.gardazo.gardazo.entity.TalroLinCommentCreateBody;
import zone.gardazo.gardazo.entity.TalroLinCommentCreateEntity;
import zone.gardazo.gardazo.entity.TalroLinCommentDetailsEntity;
import zone.gardazo.gardazo.entity.TalroLinCommentLikesBody;
import zone.gardazo.gardazo.entity.TalroLinCreateBody;
import zone.gardazo.gardazo.entity.TalroLinCreateEntity;
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity;
import zone.gardazo.gardazo.entity.TalroLinLikesBody;
import zone.gardazo.gardazo.entity.TalroLinListEntity;
import zone.gardazo.gardazo.entity.TalroLinMessageListEntity;
import zone.gardazo.gardazo.entity.TalroLinNotificationListEntity;
import zone.gardazo.gardazo.entity.TalroLinReportBody;
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopBody;
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopPriceEntity;
import zone.gardazo.gardazo.entity.TalroLinUserEntity;
import zone.gardazo.gardazo.entity.TalroLinUserHomeEntity;
import zone.gardazo.gardazo.entity.TalroLinUserHomeLikesBody;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity;
import zone.gardazo.gardazo.entity.PaginateBean;
import zone.gardazo.gardazo.entity.PayRechargeOrderBody;
import zone.gardazo.gardazo.entity.PayRecoveryOrderBody;
import zone.gardazo.gardazo.entity.PetInfoEntity;
import zone.gardazo.gardazo.entity.PetPropDropPushBean;
import zone.gardazo.gardazo.entity.PetPropEntity;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;
import zone.gardazo.gardazo.entity.PromotionFeedbackBody;
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordDetailEntity;
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordEntity;
import zone.gardazo.gardazo.entity.RankingEntity;
import zone.gardazo.gardazo.entity.RankingGiftDetailEntity;
import zone.gardazo.gardazo.entity.RankingRecordEntity;
import zone.gardazo.gardazo.entity.RankingStrategyEntity;
import zone.gardazo.gardazo.entity.RankingToggleAnonymousBody;
import zone.gardazo.gardazo.entity.RechargeStatusEntity;
import zone.gardazo.gardazo.entity.RecoverySevenInfoEntity;
import zone.gardazo.gardazo.entity.RecoverySevenOrderInitiatePayBody;
import zone.gardazo.gardazo.entity.RecoverySpaceInfoEntity;
import zone.gardazo.gardazo.entity.RevivePetEntity;
import zone.gardazo.gardazo.entity.SaveSyviNexBody;
import zone.gardazo.gardazo.entity.SaveEmojiCustomBody;
import zone.gardazo.gardazo.entity.SetChatInfoBody;
import zone.gardazo.gardazo.entity.SetFigurePostureBody;
import zone.gardazo.gardazo.entity.SetLoveEachOtherDateBody;
import zone.gardazo.gardazo.entity.SetPetNameBody;
import zone.gardazo.gardazo.entity.StickyOnTopEmojiCustomBody;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;
import zone.gardazo.gardazo.entity.TargetDynamicListEntity;
import zone.gardazo.gardazo.entity.TargetEntity;
import zone.gardazo.gardazo.entity.TargetInviteBody;
import zone.gardazo.gardazo.entity.TargetRecordEntity;
import zone.gardazo.gardazo.entity.UpdateAlbumBody;
import zone.gardazo.gardazo.entity.UpdateAnniversaryBody;
import zone.gardazo.gardazo.entity.UpdateBacklogStatusBody;
import zone.gardazo.gardazo.entity.UpdateDiaryBody;
import zone.gardazo.gardazo.entity.UpdateTargetBody;
import zone.gardazo.gardazo.entity.UsePetPropBody;
import zone.gardazo.gardazo.entity.UsePetPropEntity;
import zone.gardazo.gardazo.entity.VipGoodsEntity;
import zone.gardazo.gardazo.entity.WishListEntity;

/**
 * Paths without a leading slash resolve below the base URL's own path, while those starting with
 * "/" (the album, diary, anniversary and start-date calls) resolve from the host root, so the two
 * forms agree only when the base URL has no path of its own. Primitive int query values are always
 * sent. A null String or Integer query value is left out of the URL, and a null path value makes
 * Retrofit throw.
 */
public interface CoupleApi {

    /**
     * The state filter is an int, so it is always sent, and the cacheMode int goes out as a
     * request header rather than in the URL.
     */
    @GET("v1/couple/small-goals")
    ApiCall<BaseEntity<TargetEntity>> getSmallGoals(@Header("cacheMode") int cache,
                                                    @Query("state") int state);

    /**
     * deleteSmallGoal and updateSmallGoal share this goal path, and only the HTTP verb tells the
     * three apart.
     */
    @GET("v1/couple/small-goals/{targetId}")
    ApiCall<BaseEntity<TargetDetailsEntity>> getSmallGoalDetails(@Header("cacheMode") int cache,
                                                                 @Path("targetId") int targetId);

    /**
     * The long is written into the query as its decimal digits, so the caller must pass it in the
     * unit the server expects, since nothing here converts it.
     */
    @GET("v1/couple/small-goals/{targetId}/signs")
    ApiCall<BaseEntity<TargetRecordEntity>> getSmallGoalSigns(@Header("cacheMode") int cache,
                                                              @Path("targetId") int targetId,
                                                              @Query("date") long timestamp);

    /**
     * Signing and deleteSmallGoalSign hit the same sign path with POST and DELETE, and neither
     * sends a body.
     */
    @POST("v1/couple/small-goals/{targetId}/sign")
    Observable<BaseEntity> signSmallGoal(@Path("targetId") int targetId);

    @DELETE("v1/couple/small-goals/{targetId}/sign")
    Observable<BaseEntity> deleteSmallGoalSign(@Path("targetId") int targetId);

    /**
     * user_id is an int and always appears, while a null cursor is dropped from the URL.
     */
    @GET("v1/couple/small-goals/{targetId}/trend")
    Observable<BaseEntity<TargetDynamicListEntity>> getSmallGoalTrend(@Path("targetId") int targetId,
                                                               @Query("user_id") int userId,
                                                               @Query("cursor") String cursor);

    /**
     * Posts to the collection path that getSmallGoals reads, and the reply is decoded into
     * CreateTargetEntity rather than a bare BaseEntity.
     */
    @POST("v1/couple/small-goals")
    Observable<BaseEntity<CreateTargetEntity>> createSmallGoal(@Body CreateTargetBody body);

    /**
     * A trend is addressed by goal and sign together through two path segments, and
     * deleteSmallGoalTrend sends DELETE to the same two-id path.
     */
    @POST("v1/couple/small-goals/{targetId}/{signId}/trend")
    Observable<BaseEntity<CreateTargetDynamicEntity>> createSmallGoalTrend(@Path("targetId") int targetId,
                                                                    @Path("signId") int signId,
                                                                    @Body CreateTargetDynamicBody body);

    @DELETE("v1/couple/small-goals/{targetId}/{signId}/trend")
    Observable<BaseEntity> deleteSmallGoalTrend(@Path("targetId") int targetId,
                                         @Path("signId") int signId);

    @DELETE("v1/couple/small-goals/{targetId}")
    Observable<BaseEntity> deleteSmallGoal(@Path("targetId") int targetId);

    /**
     * Like signSmallGoal, this is a bodiless POST on a sub-path of the goal.
     */
    @POST("v1/couple/small-goals/{targetId}/finish")
    Observable<BaseEntity> finishSmallGoal(@Path("targetId") int targetId);

    @POST("v1/couple/small-goals/{targetId}/invite")
    Observable<BaseEntity> inviteToSmallGoal(@Path("targetId") int targetId,
                                      @Body TargetInviteBody body);

    /**
     * Updates use POST on the goal's own path, not PATCH.
     */
    @POST("v1/couple/small-goals/{targetId}")
    Observable<BaseEntity> updateSmallGoal(@Path("targetId") int targetId,
                                    @Body UpdateTargetBody body);

    /**
     * reportChatOnline posts to this same path, and this GET reads records back into
     * LoginRecordEntity.
     */
    @GET("v1/users/onlines")
    Observable<BaseEntity<LoginRecordEntity>> getLoginRecords();

    @GET("v1/pets/props")
    Observable<BaseEntity<PetPropEntity>> getPetProps();

    /**
     * The prop interaction posts to v1/pets/interactions, a different path from
     * postSpaceInteraction's v1/spaces/interactions, and is decoded into UsePetPropEntity.
     */
    @POST("v1/pets/interactions")
    Observable<BaseEntity<UsePetPropEntity>> usePetProp(@Body UsePetPropBody body);

    /**
     * A bodiless POST whose outcome arrives only in RevivePetEntity.
     */
    @POST("v1/pets/revive")
    Observable<BaseEntity<RevivePetEntity>> revivePet();

    /**
     * setPetName sends PATCH to this same path with a body.
     */
    @GET("v1/pets")
    Observable<BaseEntity<PetInfoEntity>> getPetInfo();

    @POST("v1/couple/unbind")
    Observable<BaseEntity> unbindCouple();

    @PATCH("v1/spaces")
    Observable<BaseEntity> setFigurePosture(@Body SetFigurePostureBody body);

    @POST("v1/spaces/interactions")
    Observable<BaseEntity> postSpaceInteraction(@Body InteractionsBody body);

    /**
     * A bodiless POST on the receptions sub-path below postSpaceInteraction's endpoint.
     */
    @POST("v1/spaces/interactions/receptions")
    Observable<BaseEntity> receiveSpaceInteraction();

    /**
     * payRecoveryOrder POSTs to the same path, while this GET only reads.
     */
    @GET("v1/spaces/recoveries")
    Observable<BaseEntity<RecoverySpaceInfoEntity>> getRecoverySpaceInfo();

    @PATCH("v1/pets")
    Observable<BaseEntity> setPetName(@Body SetPetNameBody body);

    /**
     * Joining POSTs to v1/challenges, which getCurrentChallenge reads with GET.
     */
    @POST("v1/challenges")
    Observable<BaseEntity> joinChallenge(@Body GetChallengeBody body);

    /**
     * Returns ApiCall but takes no cacheMode header, unlike the other ApiCall reads here.
     */
    @GET("v1/challenges")
    ApiCall<BaseEntity<CurrentChallengeEntity>> getCurrentChallenge();

    /**
     * year and limit are ints and always sent, and only a null cursor is omitted.
     */
    @GET("v1/challenges/completions")
    ApiCall<BaseEntity<ChallengeCompleteListEntity>> getChallengeCompletions(
            @Header("cacheMode") int cache,
            @Query("year") int year,
            @Query("limit") int limit,
            @Query("cursor") String cursor);

    /**
     * Targets v1/challenges/{challengeId}, the path updateChallengeCompletion PATCHes, not the
     * cases path that deleteChallengeCase uses.
     */
    @DELETE("v1/challenges/{challengeId}")
    Observable<BaseEntity> removeChallenge(@Path("challengeId") int challengeId);

    /**
     * Uses the same GET path as getChallengeList but adds search_key and returns a plain
     * Observable with no cacheMode header. A null search key is omitted, which leaves the same
     * limit and cursor query that getChallengeList sends.
     */
    @GET("v1/challenges/cases")
    Observable<BaseEntity<ChallengeListEntity>> searchChallenges(@Query("search_key") String searchKey,
                                                          @Query("limit") int limit,
                                                          @Query("cursor") String cursor);

    @GET("v1/challenges/cases")
    ApiCall<BaseEntity<ChallengeListEntity>> getChallengeList(@Header("cacheMode") int cache,
                                                              @Query("limit") int limit,
                                                              @Query("cursor") String cursor);

    /**
     * completeChallenge POSTs a CompleteChallengeBody, and updateChallengeCompletion PATCHes the
     * same body type onto the bare challenge path and decodes the same entity.
     */
    @POST("v1/challenges/{challengeId}/completions")
    Observable<BaseEntity<CompleteChallengeEntity>> completeChallenge(@Path("challengeId") int challengeId,
                                                               @Body CompleteChallengeBody body);

    /**
     * updateChallengeCase PATCHes the same CreateChallengeBody type onto cases/{challengeId}.
     */
    @POST("v1/challenges/cases")
    Observable<BaseEntity> createChallengeCase(@Body CreateChallengeBody body);

    @PATCH("v1/challenges/cases/{challengeId}")
    Observable<BaseEntity> updateChallengeCase(@Path("challengeId") int challengeId,
                                        @Body CreateChallengeBody body);

    @PATCH("v1/challenges/{challengeId}")
    Observable<BaseEntity<CompleteChallengeEntity>> updateChallengeCompletion(@Path("challengeId") int challengeId,
                                                                       @Body CompleteChallengeBody body);

    /**
     * The cases segment keeps this request apart from the DELETE calls sent to
     * v1/challenges/{challengeId}.
     */
    @DELETE("v1/challenges/cases/{challengeId}")
    Observable<BaseEntity> deleteChallengeCase(@Path("challengeId") int challengeId);

    @DELETE("v1/challenges/{challengeId}")
    Observable<BaseEntity> deleteChallenge(@Path("challengeId") int challengeId);

    /**
     * The invite code is a String path segment that Retrofit percent-encodes, and handleInvite
     * POSTs to the parent v1/couple/join path.
     */
    @GET("v1/couple/join/{invite_code}")
    Observable<BaseEntity<InviteInfoEntity>> getInviteInfo(@Path("invite_code") String code);

    /**
     * type is an int, so it is always present in the query.
     */
    @GET("v1/couple/invite")
    Observable<BaseEntity<CreateInviteEntity>> getCoupleInvite(@Query("type") int type);

    /**
     * One of the root-relative paths, with the date carried in the SetLoveEachOtherDateBody body.
     */
    @POST("/v1/couple/start-date")
    Observable<BaseEntity> setLoveStartDate(@Body SetLoveEachOtherDateBody body);

    /**
     * Album pages come wrapped in PaginateBean. With a null cursor, the request is the bare album
     * path plus the cacheMode header.
     */
    @GET("/v1/couple/album")
    ApiCall<BaseEntity<PaginateBean<AlbumBean>>> getAlbums(@Header("cacheMode") int cache,
                                                           @Query("cursor") String cursor);

    /**
     * album_id is a boxed Integer, so passing null drops the id parameter entirely, while type and
     * select_all are ints and always appear. For example, type 1, id null, select_all 0 and cursor
     * null give ?type=1&select_all=0 on the v2 path.
     */
    @GET("/v2/couple/album")
    ApiCall<BaseEntity<PhotoAlbumDetailEntity>> getPhotoAlbumDetail(@Header("cacheMode") int cache,
                                                                    @Query("type") int type,
                                                                    @Query("id") Integer album_id,
                                                                    @Query("select_all") int select_all,
                                                                    @Query("cursor") String cursor);

    @POST("/v1/couple/album")
    Observable<BaseEntity> createAlbum(@Body CreateAlbumBody body);

    /**
     * Updates use POST on the album path, which deleteAlbum hits with DELETE.
     */
    @POST("/v1/couple/album/{album_id}")
    Observable<BaseEntity> updateAlbum(@Path("album_id") int album_id,
                                @Body UpdateAlbumBody body);

    @DELETE("/v1/couple/album/{album_id}")
    Observable<BaseEntity> deleteAlbum(@Path("album_id") int album_id);

    /**
     * Both ids are Strings here, while updateAlbum and deleteAlbum take an int album id, and
     * Retrofit percent-encodes each segment.
     */
    @DELETE("/v1/couple/album/{album_id}/photo/{photo_id}")
    Observable<BaseEntity> deleteAlbumPhoto(@Path("album_id") String album_id,
                                     @Path("photo_id") String photo_id);

    /**
     * moveAlbumPhotos and updateAlbumPhotoFavourite PATCH the same v1/photo_albums/images path,
     * and only the serialized body type tells them apart.
     */
    @PATCH("v1/photo_albums/images")
    Observable<BaseEntity> moveAlbumPhotos(@Body AlbumPhotosMoveBody body);

    @PATCH("v1/photo_albums/images")
    Observable<BaseEntity> updateAlbumPhotoFavourite(@Body AlbumPhotoFavouriteBody body);

    @HTTP(method = "DELETE", path = "/v1/couple/album/{album_id}/photo/delete", hasBody = true)
    Observable<BaseEntity> deleteAlbumPhotos(@Path("album_id") String album_id,
                                      @Body AlbumDeletePhotosBody body);

    /**
     * getLoveDiariesPage, getLoveDiaries and getLoveDiaryTrend all GET /v2/couple/diary. Only this
     * one is an ApiCall with cacheMode, and the other two add either search or is_trend.
     */
    @GET("/v2/couple/diary")
    ApiCall<BaseEntity<PaginateBean<LoveDiaryEntity>>> getLoveDiariesPage(@Header("cacheMode") int cache,
                                                                          @Query("cursor") String cursor);

    /**
     * A null search is omitted, which makes the request identical to a plain cursor fetch on the
     * same path.
     */
    @GET("/v2/couple/diary")
    Observable<BaseEntity<PaginateBean<LoveDiaryEntity>>> getLoveDiaries(@Query("cursor") String cursor,
                                                                  @Query("search") String search);

    /**
     * is_trend is an int and so is always sent, even as 0.
     */
    @GET("/v2/couple/diary")
    Observable<BaseEntity<PaginateBean<LoveDiaryEntity>>> getLoveDiaryTrend(@Query("cursor") String cursor,
                                                                     @Query("is_trend") int is_trend);

    /**
     * Reads and deletes address a diary by a String client_id on the v1 path, whereas updateDiary
     * uses a diary_id on the v2 path.
     */
    @GET("/v1/couple/diary/{client_id}")
    Observable<BaseEntity<LoveDiaryEntity>> getLoveDiary(@Path("client_id") String client_id);

    @DELETE("/v1/couple/diary/{client_id}")
    Observable<BaseEntity> deleteLoveDiary(@Path("client_id") String client_id);

    /**
     * createTalroLin also posts to v1/tweets. The two differ only in the body serialized and the
     * entity the reply is decoded into.
     */
    @POST("v1/tweets")
    Observable<BaseEntity<DiaryCreateEntity>> createDiary(@Body DiaryCreateBody body);

    /**
     * Covers come from the v2 diary_covers path with only the cacheMode header.
     */
    @GET("/v2/couple/diary_covers")
    ApiCall<BaseEntity<DiaryCoverEntity>> getDiaryCovers(@Header("cacheMode") int cache);

    /**
     * Sends a partial update as PATCH, with the changes carried in UpdateDiaryBody.
     */
    @PATCH("/v2/couple/diary/{diary_id}")
    Observable<BaseEntity> updateDiary(@Path("diary_id") String diary_id,
                                @Body UpdateDiaryBody body);

    /**
     * The comment goes in CommentBody and the reply is decoded into AddCommentEntity, while
     * deleteDiaryComment takes the same client_id plus a comment_id.
     */
    @POST("/v1/couple/diary/comment/{client_id}")
    Observable<BaseEntity<AddCommentEntity>> addDiaryComment(@Path("client_id") String client_id,
                                                      @Body CommentBody body);

    @DELETE("/v1/couple/diary/comment/{client_id}/{comment_id}")
    Observable<BaseEntity> deleteDiaryComment(@Path("client_id") String client_id,
                                       @Path("comment_id") String comment_id);

    /**
     * type is a String here, so a null type is omitted just like a null cursor.
     */
    @GET("/v1/couple/diary/comment/messages")
    Observable<BaseEntity<PaginateBean<DiaryCommentEntity>>> getDiaryCommentMessages(@Query("cursor") String cursor,
                                                                              @Query("type") String type);

    /**
     * Posts RankingToggleAnonymousBody to the sweetnesses root path.
     */
    @POST("v1/sweetnesses")
    Observable<BaseEntity> toggleRankingAnonymous(@Body RankingToggleAnonymousBody body);

    @GET("v1/sweetnesses/strategies")
    Observable<BaseEntity<RankingStrategyEntity>> getRankingStrategies();

    /**
     * type is always sent, and the reply is decoded into RankingEntity.
     */
    @GET("v1/sweetnesses/ranks")
    Observable<BaseEntity<RankingEntity>> getRankings(@Query("type") int type);

    /**
     * pre_receptions/{giftId} is read with GET, while receiveGift POSTs to receptions/{giftId}.
     */
    @GET("v1/sweetnesses/gifts/pre_receptions/{giftId}")
    Observable<BaseEntity<RankingGiftDetailEntity>> getGiftPreReceptionDetails(@Path("giftId") int giftId);

    @GET("v1/sweetnesses/gifts/receptions")
    Observable<BaseEntity<RankGiftReceiveRecordEntity>> getRankGiftReceiveRecords();

    /**
     * A GET on receptions/{id} returns one record, and receiveGift POSTs to the same path shape.
     */
    @GET("v1/sweetnesses/gifts/receptions/{id}")
    Observable<BaseEntity<RankGiftReceiveRecordDetailEntity>> getRankGiftReceiveRecordDetail(@Path("id") int id);

    @POST("v1/sweetnesses/gifts/receptions/{giftId}")
    Observable<BaseEntity> receiveGift(@Path("giftId") int id);

    /**
     * A bodiless POST to the likes sub-path of the record that getRankingRecord reads.
     */
    @POST("v1/sweetnesses/{id}/likes")
    Observable<BaseEntity> likeRanking(@Path("id") int id);

    @GET("v1/sweetnesses/{id}")
    Observable<BaseEntity<RankingRecordEntity>> getRankingRecord(@Path("id") int id);

    /**
     * The body is a bare Map rather than a body class, so the caller picks each key and integer
     * value, and the Retrofit instance's converter serializes whatever entries it holds.
     */
    @POST("v1/sweetnesses/gifts/receptions/set_address/{id}")
    Observable<BaseEntity> setGiftAddress(@Path("id") int id,
                                   @Body Map<String, Integer> addressId);

    @GET("v1/addresses")
    Observable<BaseEntity<AddressListEntity>> getAddressList();

    /**
     * addAddress and updateAddress share AddAddressBody. Creation decodes AddAddressEntity, while
     * the PATCH reply has no payload type.
     */
    @POST("v1/addresses")
    Observable<BaseEntity<AddAddressEntity>> addAddress(@Body AddAddressBody body);

    @PATCH("v1/addresses/{addressId}")
    Observable<BaseEntity> updateAddress(@Path("addressId") int addressId,
                                  @Body AddAddressBody body);

    @DELETE("v1/addresses/{addressId}")
    Observable<BaseEntity> deleteAddress(@Path("addressId") int addressId);

    /**
     * deleteDesktopShare and getDesktopImages address the same v1/desktop_shares collection.
     */
    @DELETE("v1/desktop_shares/{id}")
    Observable<BaseEntity> deleteDesktopShare(@Path("id") int id);

    /**
     * The cursor key is desktop_shares_cursor rather than the plain cursor used elsewhere, and a
     * null value omits it.
     */
    @GET("v1/desktop_shares")
    Observable<BaseEntity<DesktopImagesEntity>> getDesktopImages(@Query("type") int type,
                                                          @Query("desktop_shares_cursor") String cursor);

    /**
     * year and month are separate ints, both always sent, and whatever month numbering the caller
     * uses passes through unchanged.
     */
    @GET("v1/calendars/tasks")
    ApiCall<BaseEntity<BacklogListEntity>> getBacklogList(@Header("cacheMode") int cache,
                                                          @Query("year") int year,
                                                          @Query("month") int month);

    @POST("v1/calendars/tasks")
    Observable<BaseEntity> createBacklogTask(@Body BacklogCreateBody body);

    /**
     * PATCH on the collection path with no id in the URL, whereas updateBacklogStatus names one
     * task in the path.
     */
    @PATCH("v1/calendars/tasks")
    Observable<BaseEntity> updateBacklog(@Body BacklogUpdateBody body);

    @PATCH("v1/calendars/tasks/{backlogId}")
    Observable<BaseEntity> updateBacklogStatus(@Path("backlogId") int backlogId,
                                        @Body UpdateBacklogStatusBody body);

    @POST("/v1/couple/anniversary")
    Observable<BaseEntity> createAnniversary(@Body AnniversaryCreateBody body);

    /**
     * Only the cacheMode header is sent, and the list arrives as AnniversaryEntity.
     */
    @GET("/v1/couple/anniversary")
    ApiCall<BaseEntity<AnniversaryEntity>> getAnniversaries(@Header("cacheMode") int cache);

    /**
     * The reply is decoded into the nested AnniversaryEntity.AnniversaryDetailsEntity type.
     */
    @GET("/v1/couple/anniversary/{anniversary_id}")
    Observable<BaseEntity<AnniversaryEntity.AnniversaryDetailsEntity>> getAnniversaryDetails(
            @Path("anniversary_id") int anniversary_id);

    /**
     * Uses POST, not PATCH, on the same path that deleteAnniversary targets.
     */
    @POST("/v1/couple/anniversary/{anniversary_id}")
    Observable<BaseEntity> updateAnniversary(@Path("anniversary_id") int anniversary_id,
                                      @Body UpdateAnniversaryBody body);

    @DELETE("/v1/couple/anniversary/{anniversary_id}")
    Observable<BaseEntity> deleteAnniversary(@Path("anniversary_id") int anniversary_id);

    /**
     * createWishBottle and createWishForBottle send the same CreateWishBody type. One posts to the
     * collection, the other to a bottle's own path.
     */
    @POST("v1/couple/wish-bottle")
    Observable<BaseEntity> createWishBottle(@Body CreateWishBody body);

    @POST("v1/couple/wish-bottle/{id}")
    Observable<BaseEntity> createWishForBottle(@Path("id") int id,
                                        @Body CreateWishBody body);

    /**
     * finishWishBottle and unfinishWishBottle are POST and DELETE on the same finish path, and
     * neither sends a body.
     */
    @POST("v1/couple/wish-bottle/{id}/finish")
    Observable<BaseEntity> finishWishBottle(@Path("id") int id);

    @DELETE("v1/couple/wish-bottle/{id}/finish")
    Observable<BaseEntity> unfinishWishBottle(@Path("id") int id);

    @DELETE("v1/couple/wish-bottle/{id}")
    Observable<BaseEntity> deleteWishBottle(@Path("id") int id);

    /**
     * state is always sent, and a null cursor is omitted.
     */
    @GET("v1/couple/wish-bottle")
    ApiCall<BaseEntity<WishListEntity>> getWishList(@Header("cacheMode") int cache,
                                                    @Query("state") int state,
                                                    @Query("cursor") String cursor);

    /**
     * A GET on v1/tweets, the path createDiary and createTalroLin POST to, with query keys
     * carrying a tweets_ prefix.
     */
    @GET("v1/tweets")
    ApiCall<BaseEntity<TalroLinListEntity>> getLoveCircles(@Header("cacheMode") int cache,
                                                             @Query("tweets_order_type") int order_type,
                                                             @Query("tweets_cursor") String cursor);

    @POST("v1/tweets")
    Observable<BaseEntity<TalroLinCreateEntity>> createTalroLin(@Body TalroLinCreateBody body);

    /**
     * Takes an int id, while the user-home calls use a String id.
     */
    @DELETE("v1/tweets/{id}")
    Observable<BaseEntity> deleteTalroLin(@Path("id") int id);

    /**
     * A bodiless POST on the notices/cleans sub-path.
     */
    @POST("v1/tweets/notices/cleans")
    Observable<BaseEntity> cleanTalroLinNotices();

    /**
     * The notice type is a caller-supplied int and is always sent.
     */
    @GET("v1/tweets/notices")
    Observable<BaseEntity<TalroLinMessageListEntity>> getTalroLinNotices(@Query("tweet_notices_type") int type,
                                                                      @Query("tweet_notices_cursor") String cursor);

    /**
     * user_uid is a String and is omitted when null, while tweets_show_type is always present.
     */
    @GET("v1/tweets/persons")
    Observable<BaseEntity<TalroLinUserEntity>> getTalroLinUserTweets(@Query("user_uid") String user_uid,
                                                                  @Query("tweets_show_type") int tweets_show_type,
                                                                  @Query("tweets_cursor") String cursor);

    /**
     * The String id is percent-encoded into the path. likeTalroLinUserHome uses the same id
     * form.
     */
    @GET("v1/users/{id}/rooms")
    Observable<BaseEntity<TalroLinUserHomeEntity>> getTalroLinUserHome(@Path("id") String id);

    /**
     * The notice type is fixed inside the relative URL, and Retrofit adds the cursor after it.
     * getTalroLinNotices hits the same endpoint but takes the type as an argument. Adding a
     * tweet_notices_type parameter here would send that key twice.
     */
    @GET("v1/tweets/notices?tweet_notices_type=4")
    Observable<BaseEntity<TalroLinNotificationListEntity>> getTalroLinNotificationList(@Query("tweet_notices_cursor") String cursor);

    /**
     * Both the tweet and comment ids are path segments, and deleteTalroLinComment sends DELETE to
     * the same path.
     */
    @GET("v1/tweets/{talroLinId}/comments/{commentId}")
    Observable<BaseEntity<TalroLinCommentDetailsEntity>> getTalroLinCommentDetails(@Path("talroLinId") int talroLinId,
                                                                                @Path("commentId") int commentId);

    /**
     * order_type is always sent. getTalroLinDetails reuses the same query key on the tweet path
     * and decodes the same TalroLinDetailsEntity.
     */
    @GET("v1/tweets/{talroLinId}/comments")
    Observable<BaseEntity<TalroLinDetailsEntity>> getTalroLinComments(@Path("talroLinId") int talroLinId,
                                                                   @Query("tweet_comments_order_type") int order_type,
                                                                   @Query("tweet_comments_cursor") String cursor);

    /**
     * This is the same path as getTalroLinComments. The two differ only in whether
     * tweet_comments_parent_id or tweet_comments_order_type is sent.
     */
    @GET("v1/tweets/{talroLinId}/comments")
    Observable<BaseEntity<TalroLinDetailsEntity>> getTalroLinCommentReplies(@Path("talroLinId") int talroLinId,
                                                                         @Query("tweet_comments_parent_id") int parent_id,
                                                                         @Query("tweet_comments_cursor") String cursor);

    /**
     * POSTs to the comments path that getTalroLinComments reads.
     */
    @POST("v1/tweets/{talroLinId}/comments")
    Observable<BaseEntity<TalroLinCommentCreateEntity>> createTalroLinComment(@Path("talroLinId") int talroLinId,
                                                                           @Body TalroLinCommentCreateBody body);

    /**
     * A POST with a TalroLinCommentLikesBody, unlike likeRanking, which sends no body.
     */
    @POST("v1/tweets/{talroLinId}/comments/{commentId}/likes")
    Observable<BaseEntity> likeTalroLinComment(@Path("talroLinId") int talroLinId,
                                          @Path("commentId") int commentId,
                                          @Body TalroLinCommentLikesBody body);

    @DELETE("v1/tweets/{talroLinId}/comments/{commentId}")
    Observable<BaseEntity> deleteTalroLinComment(@Path("talroLinId") int talroLinId,
                                            @Path("commentId") int commentId);

    @GET("v1/tweets/{talroLinId}")
    Observable<BaseEntity<TalroLinDetailsEntity>> getTalroLinDetails(@Path("talroLinId") int talroLinId,
                                                                  @Query("tweet_comments_order_type") int order_type);

    /**
     * Sends a TalroLinLikesBody with an int id, while likeTalroLinUserHome takes a String id and
     * its own body type.
     */
    @POST("v1/tweets/{id}/likes")
    Observable<BaseEntity> likeTalroLin(@Path("id") int id,
                                   @Body TalroLinLikesBody body);

    @POST("v1/users/{id}/rooms/likes")
    Observable<BaseEntity> likeTalroLinUserHome(@Path("id") String id,
                                           @Body TalroLinUserHomeLikesBody body);

    /**
     * Although it reads a price, this is a bodiless POST, with the price coming back in
     * TalroLinStickyOnTopPriceEntity.
     */
    @POST("v1/tweets/{talroLinId}/tops/goods")
    Observable<BaseEntity<TalroLinStickyOnTopPriceEntity>> getTalroLinStickyOnTopPrice(@Path("talroLinId") int talroLinId);


    /**
     * The reply is OrderInitiatePayEntity, the same type that payRechargeOrder, payRecoveryOrder
     * and payRecoverySevenOrder return.
     */
    @POST("v1/tweets/{talroLinId}/tops")
    Observable<BaseEntity<OrderInitiatePayEntity>> stickOnTopTalroLin(@Path("talroLinId") int talroLinId,
                                                                 @Body TalroLinStickyOnTopBody body);

    /**
     * The id follows the completions segment here, while completeTalroLin puts the id before it.
     */
    @POST("v1/tweets/completions/{diaryId}")
    Observable<BaseEntity> completeDiary(@Path("diaryId") int diaryId);

    @POST("v1/tweets/{id}/completions")
    Observable<BaseEntity> completeTalroLin(@Path("id") int id);

    /**
     * The tweet segment is the fixed literal 0, so only the comment id varies.
     */
    @POST("v1/tweets/0/comments/{commentId}/completions")
    Observable<BaseEntity> completeTalroLinComment(@Path("commentId") int commentId);

    /**
     * The report target travels in the body, and the path carries no id.
     */
    @POST("v1/tweets/reports")
    Observable<BaseEntity> reportTalroLin(@Body TalroLinReportBody body);

    /**
     * saveSyviNex POSTs to and getDressUps GETs the same v1/fashions path.
     */
    @POST("v1/fashions")
    Observable<BaseEntity> saveSyviNex(@Body SaveSyviNexBody body);

    @GET("v1/fashions")
    ApiCall<BaseEntity<SyviNexListEntity>> getDressUps(@Header("cacheMode") int cache);

    /**
     * The version query value comes from a String parameter named date, and a null value omits it.
     */
    @GET("v1/fashions/equipment")
    ApiCall<BaseEntity<SyviNexDetailEntity>> getSyviNexDetail(@Header("cacheMode") int cache,
                                                              @Query("version") String date);

    @GET("v1/fashions/goods")
    Observable<BaseEntity<SyviNexStoreEntity>> getSyviNexStore(@Query("category") int category,
                                                        @Query("type") int type);

    /**
     * The reply is decoded into BuySyviNexBody, the same class sent as the request body.
     */
    @POST("v1/fashions/receptions")
    Observable<BaseEntity<BuySyviNexBody>> buySyviNex(@Body BuySyviNexBody body);

    /**
     * The order number is a String path segment that Retrofit percent-encodes, and
     * getRechargeStatus reads the same order under statuses.
     */
    @POST("v1/orders/lbs/{orderNo}/payments")
    Observable<BaseEntity<OrderInitiatePayEntity>> payRechargeOrder(@Path("orderNo") String orderNo,
                                                             @Body PayRechargeOrderBody body);

    @GET("v1/orders/lbs/{orderNo}/statuses")
    Observable<BaseEntity<RechargeStatusEntity>> getRechargeStatus(@Path("orderNo") String orderNo);

    /**
     * Takes an int goods id, and the reply is decoded into CreateRechargeOrderEntity.
     */
    @POST("v1/lbs/goods/{lbGoodsId}/receptions")
    Observable<BaseEntity<CreateRechargeOrderEntity>> createRechargeOrder(@Path("lbGoodsId") int lbGoodsId);

    /**
     * POSTs to the same path that getRecoverySpaceInfo reads, and returns OrderInitiatePayEntity.
     */
    @POST("v1/spaces/recoveries")
    Observable<BaseEntity<OrderInitiatePayEntity>> payRecoveryOrder(@Body PayRecoveryOrderBody body);

    /**
     * setChatInfo sends PATCH to this same path.
     */
    @GET("v1/secret_chats")
    ApiCall<BaseEntity<ChatInfoEntity>> getSecretChatInfo(@Header("cacheMode") int cache);

    /**
     * The cursor key is secret_chat_backups_cursor, and a null value omits it.
     */
    @GET("v1/secret_chats/backups")
    Observable<BaseEntity<ChatBackupEntity>> getSecretChatBackups(@Query("secret_chat_backups_cursor") String cursor);

    @PATCH("v1/secret_chats")
    Observable<BaseEntity> setChatInfo(@Body SetChatInfoBody body);

    /**
     * Posts to v1/users/onlines, which getLoginRecords reads with GET.
     */
    @POST("v1/users/onlines")
    Observable<BaseEntity<ChatOnlineEntity>> reportChatOnline(@Body ChatOnlineBody body);

    @GET("v1/secret_chats/backgrounds")
    Observable<BaseEntity<ChatBackgroundListEntity>> getChatBackgrounds();

    /**
     * receiveChatBackground and useChatBackground are bodiless POSTs on different sub-paths of one
     * background id.
     */
    @POST("v1/secret_chats/backgrounds/{id}/receptions")
    Observable<BaseEntity> receiveChatBackground(@Path("id") int id);

    @POST("v1/secret_chats/backgrounds/{id}/uses")
    Observable<BaseEntity> useChatBackground(@Path("id") int id);

    /**
     * getEmojiHotDetails, getEmojiDetails and getEmojiCustomDetails build the same request, with
     * the same path, id and v query. Only the entity the reply is decoded into differs, so the
     * caller must pick the method whose type matches the expected reply.
     */
    @GET("v1/secret_chats/stickers/{id}")
    ApiCall<BaseEntity<EmojiHotDetailsEntity>> getEmojiHotDetails(@Header("cacheMode") int cache,
                                                                  @Path("id") int id,
                                                                  @Query("v") String v);

    @GET("v1/secret_chats/stickers/{id}")
    ApiCall<BaseEntity<EmojiDetailsEntity>> getEmojiDetails(@Header("cacheMode") int cache,
                                                            @Path("id") int id,
                                                            @Query("v") String v);

    @GET("v1/secret_chats/stickers/{id}")
    ApiCall<BaseEntity<EmojiCustomDetailsEntity>> getEmojiCustomDetails(@Header("cacheMode") int cache,
                                                                        @Path("id") int id,
                                                                        @Query("v") String v);

    @POST("v1/secret_chats/stickers/items")
    Observable<BaseEntity> saveEmojiCustom(@Body SaveEmojiCustomBody body);

    @HTTP(method = "DELETE", path = "v1/secret_chats/stickers/items", hasBody = true)
    Observable<BaseEntity> deleteEmojiCustom(@Body DeleteEmojiCustomBody deleteEmojiCustomBody);

    /**
     * Posts a StickyOnTopEmojiCustomBody to the items/orders sub-path.
     */
    @POST("v1/secret_chats/stickers/items/orders")
    Observable<BaseEntity> orderStickerItems(@Body StickyOnTopEmojiCustomBody body);

    @POST("v1/secret_chats/flagging")
    Observable<BaseEntity> flagSecretChat();

    /**
     * POSTs to v1/couple/join, the parent of the path getInviteInfo reads by code.
     */
    @POST("v1/couple/join")
    Observable<BaseEntity> handleInvite(@Body HandleInviteBody body);

    @GET("v1/love_signs")
    Observable<BaseEntity<ClockInStatusEntity>> getClockInStatus();

    /**
     * Posts to love_signs/tasks/completions, below the path getClockInStatus reads.
     */
    @POST("v1/love_signs/tasks/completions")
    Observable<BaseEntity> completeClockInTask(@Body CompleteClockInTaskBody body);

    /**
     * PATCH on v1/gifts/receptions/{giftId}, a separate path tree from the sweetnesses gift calls.
     */
    @PATCH("v1/gifts/receptions/{giftId}")
    Observable<BaseEntity<HandleGiftEntity>> handleGift(@Path("giftId") int giftId,
                                                 @Body HandleGiftBody body);

    @GET("v1/temps/ads/pet_props")
    Observable<BaseEntity<PetPropDropPushBean>> getPetPropDropPush();

    @POST("v1/events/feedbacks")
    Observable<BaseEntity> submitPromotionFeedback(@Body PromotionFeedbackBody body);

    /**
     * getRecoverySevenRecords and payRecoverySevenOrder both live under v1/regret_medicines, on
     * different sub-paths and verbs.
     */
    @GET("v1/regret_medicines/records")
    Observable<BaseEntity<RecoverySevenInfoEntity>> getRecoverySevenRecords();

    @POST("v1/regret_medicines/receptions")
    Observable<BaseEntity<OrderInitiatePayEntity>> payRecoverySevenOrder(@Body RecoverySevenOrderInitiatePayBody body);

    @GET("v1/vips/goods")
    Observable<BaseEntity<VipGoodsEntity>> getVipGoods();
}
