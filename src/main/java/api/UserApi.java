package api;

import Y5.a_2;
import Y5.b_2;
import Y5.f_2;
import Y5.i_2;
import Y5.o_2;
import Y5.s_2;
import Y5.t_2;

import rx.j_2;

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
    @o_2("/v1/user/login")
    j_2<BaseEntity<LoginEntity>> login(@a_2 LoginBody body);

    /**
     * 获取用户信息
     */
    @f_2("/v1/user/info")
    j_2<BaseEntity<UserInfoEntity>> getUserInfo();

    /**
     * Returns the raw body as a String rather than a BaseEntity, so there is no isSuccess status
     * to check.
     */
    @f_2("/ping")
    j_2<String> ping();

    //region 问题反馈
    @o_2("v1/suggests")
    j_2<BaseEntity> submitOpinion(@a_2 OpinionBody body);
    //endregion

    //region 获取OSS上传Auth信息
    @o_2("/v1/resources/uploads")
    j_2<BaseEntity<OSSAuthEntity>> getOssAuth(@a_2 GetOSSAuthBody body);
    //endregion

    @o_2("/v1/resources/uploads/{path}")
    j_2<BaseEntity<OSSAuthEntity>> getOssAuthAt(@s_2("path") String path);

    //region 上传文件到OSS
    @o_2("/v1/resources/uploads/{path}")
    j_2<BaseEntity<OSSAuthEntity>> uploadOssFileAt(@s_2(value = "path") String path, @a_2 Object body);
    //endregion

    //region 上传App装机信息
    @o_2("v1/devices/infos")
    j_2<BaseEntity> uploadDeviceInfos(@a_2 DeviceInfosBody body);
    //endregion

    //region 上传Gorush Online
    @o_2("v1/user/gorush-online")
    j_2<BaseEntity> setPushDeviceToken(@a_2 SetPushDeviceTokenBody body);
    //endregion

    //region 获取权益列表
    @f_2("v1/vips/rights")
    ApiCall<BaseEntity<VipBenefitsEntity>> getVipBenefits(@i_2("cacheMode") int mode);
    //endregion

    //region 修改手机号
    @o_2("v1/setting/phone")
    j_2<BaseEntity> changePhone(@a_2 ChangePhoneBody body);
    //endregion

    //region 获取OSS Auth With Authorization
    @o_2("/v1/resources/uploads")
    j_2<BaseEntity<OSSAuthEntity>> getOssAuthWithAuthorization(@i_2("Authorization") String authorization,
                                                               @a_2 GetOSSAuthBody body);
    //endregion

    //region 上传OSS文件
    @o_2("/v1/resources/uploads")
    j_2<BaseEntity<OSSAuthEntity>> uploadOssResource(@a_2 OssUploadBody body);
    //endregion

    //region GET SMS code
    @o_2("/v1/sms/code")
    j_2<BaseEntity<GetSmsCodeEntity>> requestSmsCode(@a_2 SmsCodeBody body);
    //endregion

    //region 清除未读消息
    @o_2("v1/messages/receptions")
    j_2<BaseEntity> clearUnreadMessages(@a_2 ClearUnreadMessageBody body);
    //endregion

    //region 检查更新
    @f_2("v2/version")
    ApiCall<BaseEntity<VersionEntity>> getVersion(@i_2("cacheMode") int mode);
    //endregion

    //region 获取系统消息
    @f_2("v1/messages/systems")
    j_2<BaseEntity<PaginateBean<MessageBean>>> getSystemMessages(@t_2("limit") int limit,
                                                                 @t_2("cursor") String cursor);
    //endregion

    //region Post gorush Resource
    @o_2("/v1/user/gorush_res")
    j_2<BaseEntity> postGorushResource();
    //endregion

    //region 加密聊天 获取权限
    @o_2("v1/secret_chats/auths")
    j_2<BaseEntity<ChatAuthEntity>> getChatAuth();
    //endregion

    //region 上传App日志
    @o_2("v1/apps/logs")
    j_2<BaseEntity> uploadAppLogs(@a_2 LogEntity entity);
    //endregion

    //region 发送更改手机号的验证码
    @o_2("v1/sms/change-phone")
    j_2<BaseEntity> sendChangePhoneCode(@a_2 SendVerificationCodeBody body);
    //endregion

    //region 提交校验的验证码
    @o_2("v1/sms/code/check")
    j_2<BaseEntity<CheckSmsCodeEntity>> checkSmsCode(@a_2 CheckSmsCodeBody body);
    //endregion

    //region 重置密码
    @o_2("v1/user/password/forget")
    j_2<BaseEntity> resetPassword(@a_2 ResetPwdBody body);
    //endregion

    @o_2("v1/user/destroy")
    j_2<BaseEntity<CancelAccountEntity>> destroyAccount();

    /**
     * Sends no body and no parameters. The result carries only the BaseEntity status and message.
     */
    @o_2("v1/apps/activities")
    j_2<BaseEntity> reportAppActivities();

    /**
     * 发布应用程序等级
     */
    @o_2("v1/apps/grades")
    j_2<BaseEntity> postAppGrades();

    /**
     * 登出账号
     */
    @b_2("v1/user/logout")
    j_2<BaseEntity> logout();

    /**
     * Takes no arguments and returns the preload URL list wrapped in BaseEntity.
     */
    @f_2("v1/resources/preloads/urls")
    j_2<BaseEntity<ResourcesPreloadEntity>> getResourcePreloadUrls();

    /**
     * Shares the "/v1/user/info" path with getUserInfo. The two differ by annotation, and this one
     * sends a UserInfoBody and returns a UserInfoBean rather than a UserInfoEntity.
     */
    @o_2("/v1/user/info")
    j_2<BaseEntity<UserInfoBean>> updateUserInfo(@a_2 UserInfoBody body);

    /**
     * Pairs with updateSettingConfig on the same path. The read returns a SettingConfigEntity and
     * the write takes an UpdateSettingConfigBody.
     */
    @f_2("v1/user/setting")
    j_2<BaseEntity<SettingConfigEntity>> getSettingConfig();

    /**
     * The result has no data type, only the BaseEntity status and message.
     */
    @o_2("v1/user/setting")
    j_2<BaseEntity> updateSettingConfig(@a_2 UpdateSettingConfigBody body);
}
