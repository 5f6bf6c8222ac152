/*
 * Declares the app's HTTP endpoints as a Retrofit interface, one abstract method per request. Most
 * methods return an RxJava Observable of a BaseEntity wrapper. getVipBenefits and getVersion
 * instead return ApiCall and send their int mode as a cacheMode request header. Paths with a
 * leading slash resolve from the host root, while paths without one are appended to the base URL's
 * path. Several methods share a path: three of them POST to /v1/resources/uploads with different
 * bodies or an Authorization header, and the {path} variants substitute a URL-encoded segment.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

import app.net.ApiCall;

import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.CancelAccountEntity;
import zone.gardazo.gardazo.entity.ChangePhoneBody;
import zone.gardazo.gardazo.entity.ChatAuthEntity;
import zone.gardazo.gardazo.entity.CheckSmsCodeBody;
import zone.gardazo.gardazo.entity.CheckSmsCodeEntity;
import zone.gardazo.gardazo.entity.ClearUnreadMessageBody;
import zone.gardazo.gardazo.entity.DeviceInfosBody;
import zone.gardazo.gardazo.entity.GetOSSAuthBody;
import zone.gardazo.gardazo.entity.GetSmsCodeEntity;
import zone.gardazo.gardazo.entity.LogEntity;
import zone.gardazo.gardazo.entity.LoginBody;
import zone.gardazo.gardazo.entity.LoginEntity;
import zone.gardazo.gardazo.entity.MessageBean;
import zone.gardazo.gardazo.entity.OSSAuthEntity;
import zone.gardazo.gardazo.entity.OpinionBody;
import zone.gardazo.gardazo.entity.OssUploadBody;
import zone.gardazo.gardazo.entity.PaginateBean;
import zone.gardazo.gardazo.entity.ResetPwdBody;
import zone.gardazo.gardazo.entity.ResourcesPreloadEntity;
import zone.gardazo.gardazo.entity.SendVerificationCodeBody;
import zone.gardazo.gardazo.entity.SetPushDeviceTokenBody;
import zone.gardazo.gardazo.entity.SettingConfigEntity;
import zone.gardazo.gardazo.entity.SmsCodeBody;
import zone.gardazo.gardazo.entity.UpdateSettingConfigBody;
import zone.gardazo.gardazo.entity.UserInfoBean;
import zone.gardazo.gardazo.entity.UserInfoBody;
import zone.gardazo.gardazo.entity.UserInfoEntity;
import zone.gardazo.gardazo.entity.VersionEntity;
import zone.gardazo.gardazo.entity.VipBenefitsEntity;

/**
 * Api接口
 */
public interface UserApi {

    /**
     * 登录接口
     */
    @POST("/v1/user/login")
    Observable<BaseEntity<LoginEntity>> login(@Body LoginBody body);

    /**
     * 获取用户信息
     */
    @GET("/v1/user/info")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo();

    /**
     * This is the only method that returns a raw String rather than a BaseEntity, so the Retrofit
     * instance needs a converter that can produce a String from the response body.
     */
    @GET("/ping")
    Observable<String> ping();

    //region 问题反馈
    @POST("v1/suggests")
    Observable<BaseEntity> submitOpinion(@Body OpinionBody body);
    //endregion

    //region 获取OSS上传Auth信息
    @POST("/v1/resources/uploads")
    Observable<BaseEntity<OSSAuthEntity>> getOssAuth(@Body GetOSSAuthBody body);
    //endregion

    @POST("/v1/resources/uploads/{path}")
    Observable<BaseEntity<OSSAuthEntity>> getOssAuthAt(@Path("path") String path);

    //region 上传文件到OSS
    @POST("/v1/resources/uploads/{path}")
    Observable<BaseEntity<OSSAuthEntity>> uploadOssFileAt(@Path(value = "path") String path, @Body Object body);
    //endregion

    //region 上传App装机信息
    @POST("v1/devices/infos")
    Observable<BaseEntity> uploadDeviceInfos(@Body DeviceInfosBody body);
    //endregion

    //region 上传Gorush Online
    @POST("v1/user/gorush-online")
    Observable<BaseEntity> setPushDeviceToken(@Body SetPushDeviceTokenBody body);
    //endregion

    //region 获取权益列表
    @GET("v1/vips/rights")
    ApiCall<BaseEntity<VipBenefitsEntity>> getVipBenefits(@Header("cacheMode") int mode);
    //endregion

    //region 修改手机号
    @POST("v1/setting/phone")
    Observable<BaseEntity> changePhone(@Body ChangePhoneBody body);
    //endregion

    //region 获取OSS Auth With Authorization
    @POST("/v1/resources/uploads")
    Observable<BaseEntity<OSSAuthEntity>> getOssAuthWithAuthorization(@Header("Authorization") String authorization,
                                                               @Body GetOSSAuthBody body);
    //endregion

    //region 上传OSS文件
    @POST("/v1/resources/uploads")
    Observable<BaseEntity<OSSAuthEntity>> uploadOssResource(@Body OssUploadBody body);
    //endregion

    //region GET SMS code
    @POST("/v1/sms/code")
    Observable<BaseEntity<GetSmsCodeEntity>> requestSmsCode(@Body SmsCodeBody body);
    //endregion

    //region 清除未读消息
    @POST("v1/messages/receptions")
    Observable<BaseEntity> clearUnreadMessages(@Body ClearUnreadMessageBody body);
    //endregion

    //region 检查更新
    @GET("v2/version")
    ApiCall<BaseEntity<VersionEntity>> getVersion(@Header("cacheMode") int mode);
    //endregion

    //region 获取系统消息
    @GET("v1/messages/systems")
    Observable<BaseEntity<PaginateBean<MessageBean>>> getSystemMessages(@Query("limit") int limit,
                                                                 @Query("cursor") String cursor);
    //endregion

    //region Post gorush Resource
    @POST("/v1/user/gorush_res")
    Observable<BaseEntity> postGorushResource();
    //endregion

    //region 加密聊天 获取权限
    @POST("v1/secret_chats/auths")
    Observable<BaseEntity<ChatAuthEntity>> getChatAuth();
    //endregion

    //region 上传App日志
    @POST("v1/apps/logs")
    Observable<BaseEntity> uploadAppLogs(@Body LogEntity entity);
    //endregion

    //region 发送更改手机号的验证码
    @POST("v1/sms/change-phone")
    Observable<BaseEntity> sendChangePhoneCode(@Body SendVerificationCodeBody body);
    //endregion

    //region 提交校验的验证码
    @POST("v1/sms/code/check")
    Observable<BaseEntity<CheckSmsCodeEntity>> checkSmsCode(@Body CheckSmsCodeBody body);
    //endregion

    //region 重置密码
    @POST("v1/user/password/forget")
    Observable<BaseEntity> resetPassword(@Body ResetPwdBody body);
    //endregion

    @POST("v1/user/destroy")
    Observable<BaseEntity<CancelAccountEntity>> destroyAccount();

    /**
     * Sends a POST with no request body and no typed data in the result, so the caller can only
     * check success or read the message.
     */
    @POST("v1/apps/activities")
    Observable<BaseEntity> reportAppActivities();

    /**
     * 发布应用程序等级
     */
    @POST("v1/apps/grades")
    Observable<BaseEntity> postAppGrades();

    /**
     * 登出账号
     */
    @DELETE("v1/user/logout")
    Observable<BaseEntity> logout();

    /**
     * The relative path is appended to the base URL's path, unlike the root-anchored user info
     * paths.
     */
    @GET("v1/resources/preloads/urls")
    Observable<BaseEntity<ResourcesPreloadEntity>> getResourcePreloadUrls();

    /**
     * Uses the same root-anchored path as getUserInfo. Here it is a POST carrying the changes, and
     * the result is typed as UserInfoBean rather than UserInfoEntity.
     */
    @POST("/v1/user/info")
    Observable<BaseEntity<UserInfoBean>> updateUserInfo(@Body UserInfoBody body);

    /**
     * Reads the settings from the same relative path that updateSettingConfig writes to with a
     * POST.
     */
    @GET("v1/user/setting")
    Observable<BaseEntity<SettingConfigEntity>> getSettingConfig();

    /**
     * Writes the settings with a POST to the path the GET above reads from. Only success and a
     * message come back, not the updated settings.
     */
    @POST("v1/user/setting")
    Observable<BaseEntity> updateSettingConfig(@Body UpdateSettingConfigBody body);
}
