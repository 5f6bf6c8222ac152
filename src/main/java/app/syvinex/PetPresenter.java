/*
 * Drives the pet screen by sending server requests through dataSource (or ApiService for the push
 * token) and routing each result to UserSession caches and PetView callbacks. Four public
 * Disposable fields hold the subscriptions of the prop-list, interaction, prop-use and cleaning
 * requests. The matching method returns early while its field holds a subscription that is not yet
 * disposed, so a second call made meanwhile sends nothing. Successful responses usually update
 * UserSession first, in doOnNext or at the top of onSuccess, and then notify the view. Where a
 * failure is handled, the server message is usually shown as a toast. The dress-up buy, save and
 * store-load methods build the same bodies and category mapping as SyviNexPresenter, but report to
 * PetView methods.
 */
package app.syvinex;

import app.core.EventTracker;
import app.core.Logger;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.RxTransformers;
import app.core.UserSession;

import app.syvinex.ui.SyviNexType;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.push.PushManager;
import app.push.PushPlatform;

import app.error.CancelledException;

import app.syvinex.view.PetView;

import app.net.ApiCallback;

import api.ApiService;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.BuySyviNexBody;
import zone.gardazo.gardazo.entity.DeviceInfosBody;
import zone.gardazo.gardazo.entity.SyviNexDetailEntity;
import zone.gardazo.gardazo.entity.SyviNexStoreEntity;
import zone.gardazo.gardazo.entity.InteractionsBody;
import zone.gardazo.gardazo.entity.PetBean;
import zone.gardazo.gardazo.entity.PetInfoEntity;
import zone.gardazo.gardazo.entity.PetPropBean;
import zone.gardazo.gardazo.entity.PetPropEntity;
import zone.gardazo.gardazo.entity.PromotionFeedbackBody;
import zone.gardazo.gardazo.entity.SaveSyviNexBody;
import zone.gardazo.gardazo.entity.SetFigurePostureBody;
import zone.gardazo.gardazo.entity.SetPushDeviceTokenBody;
import zone.gardazo.gardazo.entity.SpaceInfoBean;
import zone.gardazo.gardazo.entity.UsePetPropBody;
import zone.gardazo.gardazo.entity.UsePetPropEntity;
import zone.gardazo.gardazo.entity.UserInfoEntity;

/**
 * Presenter for the pet screen. It also holds copies of the dress-up buy, save and store-load
 * calls from SyviNexPresenter, and those copies must be kept in step with them.
 */
public class PetPresenter extends BasePresenter<PetView> {

    /**
     * Tag passed to Logger.debug for the messages logged when a repeated request is dropped.
     */
    public static final String TAG = "b";

    /* 宠物道具列表更新信号 */
    public Disposable propListDisposable;

    /* 宠物互动类操作信号 */
    public Disposable interactionDisposable;

    /* 宠物道具使用操作信号 */
    public Disposable usePropDisposable;

    /* 宠物清理类操作信号 */
    public Disposable petActionDisposable;

    /**
     * 加载宠物道具数据
     *
     * @param pos 位置
     */
    public void loadPetProps(int pos) {

        // The call is dropped while the previous prop-list subscription is set and not yet
        // disposed. The field is only assigned in onSubscribe below, so the very first call always
        // goes through.
        if (propListDisposable != null && !propListDisposable.isDisposed()) {
            Logger.debug(TAG, "正在更新道具，过滤掉本次操作");
            return;
        }

        dataSource.mainApi().getPetProps()
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity<PetPropEntity>>(disposables) {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Storing the subscription here is what arms the guard at the top of the
                        // method. Until it is disposed, later calls to loadPetProps send nothing.
                        propListDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(BaseEntity<PetPropEntity> baseEntity) {
                        if (baseEntity.isSuccess()) {
                            // The three prop lists from the response are cached before
                            // onShowPosture(pos) runs, so they are already saved when the view
                            // reacts. A failed response leaves the cache untouched and only
                            // toasts.
                            UserSession.savePetProps(
                                    baseEntity.getData().getPet_prop_foods(),
                                    baseEntity.getData().getPet_prop_toys(),
                                    baseEntity.getData().getPet_prop_medicines()
                            );
                            ((PetView) view).onShowPosture(pos);
                        } else {
                            ((PetView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 使用宠物道具
     *
     * @param propBean 宠物道具
     */
    public void usePetProp(final PetPropBean propBean) {

        // Same guard as loadPetProps, keyed on usePropDisposable. While a prop-use request's
        // subscription is undisposed, further uses are logged and ignored.
        if (usePropDisposable != null && !usePropDisposable.isDisposed()) {
            Logger.debug(TAG, "道具正在使用，过滤掉本次操作");
            return;
        }

        // The tracking event depends on the prop type: 2 sends the feed event, 1 play and 3 drug.
        // Any other type sends no event, but the request is still made.
        switch (propBean.getType()) {
            case 2:
                EventTracker.create("pet_interactive_feed").build().send();
                break;
            case 1:
                EventTracker.create("pet_interactive_play").build().send();
                break;
            case 3:
                EventTracker.create("pet_interactive_drug").build().send();
                break;
        }

        // The body carries the prop type and sample id. cleanPet uses the one-argument form with
        // type 4 against the same endpoint.
        final UsePetPropBody body = new UsePetPropBody(propBean.getType(), propBean.getPet_prop_sample_id());
        dataSource.mainApi().usePetProp(body)
                .compose(RxTransformers.asyncTransform())
                .doOnNext(new Consumer<BaseEntity<UsePetPropEntity>>() {
                    @Override
                    public void accept(BaseEntity<UsePetPropEntity> usePetPropEntityBaseEntity) throws Exception {
                        // Runs for every response before the subscriber's onSuccess. Only on
                        // success does it copy the pet and the three prop lists into the cached
                        // user info and save it. If no user info is cached, nothing is saved.
                        if (usePetPropEntityBaseEntity.isSuccess()) {
                            PetBean petBean = usePetPropEntityBaseEntity.getData().getPet();
                            List<PetPropBean> foods = usePetPropEntityBaseEntity.getData().getPet_prop_foods();
                            List<PetPropBean> toys = usePetPropEntityBaseEntity.getData().getPet_prop_toys();
                            List<PetPropBean> medicines = usePetPropEntityBaseEntity.getData().getPet_prop_medicines();
                            UserInfoEntity userInfoEntityBefore = UserSession.getUserInfo();
                            if (userInfoEntityBefore != null) {
                                userInfoEntityBefore.setPet_prop_foods(foods);
                                userInfoEntityBefore.setPet_prop_toys(toys);
                                userInfoEntityBefore.setPet_prop_medicines(medicines);
                                userInfoEntityBefore.setPet(petBean);
                                UserSession.saveUserInfo(userInfoEntityBefore);
                            }
                        }
                    }
                })
                .subscribe(new ApiCallback<BaseEntity<UsePetPropEntity>>(disposables) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Arms the guard in usePetProp until this subscription is disposed.
                        usePropDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(BaseEntity<UsePetPropEntity> baseEntity) {
                        // Every branch toasts the server message. Success also hands the used prop
                        // to the view. Code 40202 saves only the pet from the response data. Any
                        // other failure refreshes the whole user info from the server instead.
                        if (baseEntity.isSuccess()) {
                            ((PetView) view).showToast(baseEntity.getMessage());
                            ((PetView) view).onPetPropChanged(propBean);
                        } else if (baseEntity.getCode() == 40202) {
                            UserSession.savePet(baseEntity.getData().getPet());
                            ((PetView) view).showToast(baseEntity.getMessage());
                        } else {
                            UserSession.refreshUserInfo();
                            ((PetView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 上报宠物行为
     */
    public void reportPetAction() {
        // Fire-and-forget report: nothing is cached or shown from the response. Unlike
        // uploadDeviceInfo, the callback is built with false as its second argument.
        dataSource.commonApi().reportAppActivities()
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity>(disposables, false) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        // ignore
                    }
                });
    }

    /**
     * 上报设备信息
     *
     * @param body 设备信息
     */
    public void uploadDeviceInfo(DeviceInfosBody body) {
        // The device info body is sent as given, and the response is ignored.
        dataSource.commonApi().uploadDeviceInfos(body)
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        // ignore
                    }
                });
    }

    /**
     * 刷新宠物状态
     */
    public void refreshPetState() {
        // Only sends the receiveSpaceInteraction request. Nothing is cached or shown from the
        // response, and the pet itself is not reloaded here; loadPetInfo does that.
        dataSource.mainApi().receiveSpaceInteraction()
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        // ignore
                    }
                });
    }

    /**
     * 提交活动反馈
     *
     * @param activityId 活动 Id
     * @param feedback   活动反馈
     */
    public void submitPromotionFeedback(int activityId, int feedback) {
        PromotionFeedbackBody body = new PromotionFeedbackBody(activityId, feedback);
        dataSource.mainApi().submitPromotionFeedback(body)
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        // On success the user info is reloaded from the server rather than patched
                        // locally. Failures are silent.
                        if (baseEntity.isSuccess()) {
                            UserSession.refreshUserInfo();
                        }
                    }
                });
    }

    /**
     * 加载宠物信息
     */
    public void loadPetInfo() {
        dataSource.mainApi().getPetInfo()
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity<PetInfoEntity>>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity<PetInfoEntity> baseEntity) {
                        if (baseEntity.isSuccess()) {
                            // Only the pet from the response is cached. A failed response changes
                            // nothing and shows nothing.
                            UserSession.savePet(baseEntity.getData().getPet());
                        }
                    }
                });
    }

    /**
     * 上报推送设备 Token
     */
    public void registerPushToken() {
        PushPlatform vendor = PushManager.INSTANCE.getPlatform();
        String token = PushManager.INSTANCE.getToken();
        String deviceType = "";
        // Returns without any request if no platform is known or the token is null or empty;
        // TextUtils.isEmpty covers both cases.
        if (vendor == null || TextUtils.isEmpty(token)) {
            return;
        }
        // Only the Xiaomi and Huawei platforms map to a device type name. For any other platform,
        // deviceType keeps its initial value.
        if (vendor == PushPlatform.XIAOMI) {
            deviceType = "mi";
        } else if (vendor == PushPlatform.HUAWEI) {
            deviceType = "huawei";
        }
        // This request goes through ApiService.getInstance(), not dataSource, and its callback gets
        // null instead of disposables. The retry transformer gets 10 and 15000 (3 * 5000).
        ApiService.getInstance().commonApi().setPushDeviceToken(new SetPushDeviceTokenBody(deviceType, token))
                .retryWhen(new RxTransformers.RetryWithDelay(10, 3 * 5000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseEntity>(null) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        // ignore
                    }
                });
    }

    /**
     * 执行宠物互动
     *
     * @param type 互动类型
     */
    public void interactWithPet(int type) {

        // Same guard as the other actions, keyed on interactionDisposable. Here the dropped call
        // is not logged.
        if (interactionDisposable != null && !interactionDisposable.isDisposed()) {
            return;
        }

        dataSource.mainApi().postSpaceInteraction(new InteractionsBody(type))
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Arms the guard in interactWithPet until this subscription is disposed.
                        interactionDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            // The stored interaction count goes up by one per successful
                            // interaction, and only for a guest. The read and the write are
                            // separate calls.
                            if (UserSession.isGuest()) {
                                int count = Prefs.getInt(PrefKeys.GUEST_SEND_FIGURE_INTERACTION_TIMES, 0); // 获取当前统计的互动次数
                                Prefs.putInt(PrefKeys.GUEST_SEND_FIGURE_INTERACTION_TIMES, count + 1); // 保存统计互动次数
                            }
                            ((PetView) view).onInteractionSent();
                        } else {
                            ((PetView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 清理宠物
     */
    public void cleanPet() {

        // Guard keyed on petActionDisposable: a cleaning request whose subscription is still
        // undisposed blocks new ones.
        if (petActionDisposable != null && !petActionDisposable.isDisposed()) {
            Logger.debug(TAG, "已正在铲屎，过滤掉本次操作");
            return;
        }

        // The event is sent before the request, so it is recorded even when the request fails or
        // errors.
        EventTracker.create("pet_interactive_shit").build().send();

        // Unlike usePetProp, no doOnNext updates the cached user info. On success, the returned
        // pet goes straight to the view through onPetChanged.
        dataSource.mainApi().usePetProp(new UsePetPropBody(4)) // 铲屎
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity<UsePetPropEntity>>(disposables) {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        petActionDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(BaseEntity<UsePetPropEntity> baseEntity) {
                        // Codes 40205 and 40202 are handled alike: the pet from the response data
                        // is saved and the message toasted. Other failures refresh the user info
                        // from the server.
                        if (baseEntity.isSuccess()) {
                            ((PetView) view).showToast(baseEntity.getMessage());
                            ((PetView) view).onPetChanged(baseEntity.getData().getPet());
                        } else if (baseEntity.getCode() == 40205) {
                            UserSession.savePet(baseEntity.getData().getPet());
                            ((PetView) view).showToast(baseEntity.getMessage());
                        } else if (baseEntity.getCode() == 40202) {
                            UserSession.savePet(baseEntity.getData().getPet());
                            ((PetView) view).showToast(baseEntity.getMessage());
                        } else {
                            UserSession.refreshUserInfo();
                            ((PetView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 设置人物姿态
     *
     * @param type 姿态类型
     */
    public void setFigurePosture(final int type) {
        // The cached space info gets the new figure type in doOnNext, which runs before the
        // subscriber's onSuccess. It is therefore updated before hidePosture is called. Only the
        // object returned by getSpaceInfo is changed; no save call follows.
        dataSource.mainApi().setFigurePosture(new SetFigurePostureBody(type))
                .doOnNext(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            SpaceInfoBean userSpaceInfoBean = UserSession.getSpaceInfo();
                            if (userSpaceInfoBean != null) {
                                userSpaceInfoBean.setFigure_type(type);
                            }
                        }
                    }
                })
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            ((PetView) view).hidePosture();
                        } else {
                            ((PetView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 购买装扮商品
     *
     * @param list 商品列表
     */
    public void buyFashionGoods(List<SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity> list) {
        // Only each chosen good's id is sent, in list order. An empty list sends an empty id list.
        BuySyviNexBody buySyviNexBody = new BuySyviNexBody();
        buySyviNexBody.fashion_good_ids = new ArrayList<>();
        for (SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity entity : list) {
            buySyviNexBody.fashion_good_ids.add(entity.id);
        }
        // The view gets onBuySuccess or onBuyFailed with the server code, message and data, the
        // same as SyviNexPresenter.
        dataSource.mainApi().buySyviNex(buySyviNexBody)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity<BuySyviNexBody>>(disposables) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BuySyviNexBody> baseEntity) {
                        // Success asks the view to refresh the store. A failure passes the server
                        // code, message and data to onRequestFailed.
                        if (baseEntity.isSuccess()) {
                            ((PetView) view).refreshSyviNexStore();
                        } else {
                            ((PetView) view).onRequestFailed(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getData());
                        }
                    }
                });

    }

    /**
     * 保存换装
     *
     * @param list 换装数据
     */
    public void saveSyviNex(final List<SyviNexDetailEntity.FashionEquipment> list) {
        // Each equipped item becomes a BodyData holding its fashion good id and type, in list
        // order.
        SaveSyviNexBody body = new SaveSyviNexBody();
        body.fashion_goods = new ArrayList<>();
        for (SyviNexDetailEntity.FashionEquipment entity : list) {
            SaveSyviNexBody.BodyData bodyData = new SaveSyviNexBody.BodyData();
            bodyData.id = entity.getFashion_good_id();
            bodyData.type = entity.getType();
            body.fashion_goods.add(bodyData);
        }
        dataSource.mainApi().saveSyviNex(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            // On success, a new SyviNexDetailEntity holding exactly the list that
                            // was sent is saved to UserSession. The view then resets the store.
                            SyviNexDetailEntity entity = new SyviNexDetailEntity();
                            entity.setFashion_equipment(list);
                            UserSession.saveSyviNexDetail(entity);
                            ((PetView) view).resetSyviNexStore();
                        } else {
                            ((PetView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 加载换装商店信息
     *
     * @param type 换装类型
     */
    public void loadSyviNexStore(final SyviNexType type) {

        // The category and scope mapping must stay the same as in SyviNexPresenter. A type with no
        // case sends 0 and 0. Example: TYPE_FURNITURE sends category 1, scope 1.
        int apiScope = 0, apiCategory = 0;
        // A null type throws here before any request is made, because a switch on an enum
        // dereferences its value.
        switch (type) {
            case TYPE_CLOTHES_SELF:
                apiCategory = 2;
                apiScope = 1;
                break;
            case TYPE_CLOTHES_COUPLE:
                apiCategory = 2;
                apiScope = 2;
                break;
            case TYPE_FURNITURE:
                apiCategory = 1;
                apiScope = 1;
                break;
            case TYPE_ORNAMENT:
                apiCategory = 3;
                apiScope = 1;
                break;
        }
        final SyviNexType finalType = type;
        dataSource.mainApi().getSyviNexStore(apiCategory, apiScope)
                .compose(RxTransformers.asyncTransform())
                .doOnNext(new Consumer<BaseEntity<SyviNexStoreEntity>>() {
                    @Override
                    public void accept(BaseEntity<SyviNexStoreEntity> entity) throws Exception {
                        if (entity.isSuccess()) {
                            // Every good in every group is stamped with its group's id, its
                            // required flag and the requested type. Code that later sees a single
                            // good then has this group data without the group object.
                            for (SyviNexStoreEntity.FashionGoodsGroupEntity groupEntity : entity.getData().fashion_good_groups) {
                                for (SyviNexStoreEntity.FashionGoodsGroupEntity.FashionGoodsEntity goodsEntity : groupEntity.fashion_goods) {
                                    goodsEntity.group_id = groupEntity.id;
                                    goodsEntity.required = groupEntity.required;
                                    goodsEntity.syviNexType = type;
                                }
                            }
                        }
                    }
                })
                .subscribe(new ApiCallback<BaseEntity<SyviNexStoreEntity>>(disposables) {
                    @Override
                    public void onError(Throwable t) {
                        // Cancelled requests are dropped before the base handling.
                        if (t instanceof CancelledException) {
                            return;
                        }
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SyviNexStoreEntity> baseEntity) {
                        // finalType is the type the request was built from, so the view knows
                        // which store section the data fills.
                        if (baseEntity.isSuccess()) {
                            ((PetView) view).showSyviNexStoreItem(finalType, baseEntity.getData());
                        } else {
                            ((PetView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }
}
