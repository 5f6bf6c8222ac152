/*
 * Drives the dress-up screen: it sends feedback, loads store goods by type, reads the clock-in
 * status, posts an app grade, and buys and saves outfits. Each of these is one request through
 * dataSource whose result goes to SyviNexView. Store goods are stamped with their group's id,
 * required flag and type in doOnNext before the view sees them. A saved outfit is cached in
 * UserSession as a new SyviNexDetailEntity before the view hears that the save succeeded. The buy,
 * save and store-load bodies and category mapping match those in PetPresenter.
 */
package app.syvinex;

import app.core.RxTransformers;
import app.core.UserSession;

import app.syvinex.ui.SyviNexType;

import app.error.CancelledException;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.syvinex.view.SyviNexView;

import app.net.ApiCallback;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.BuySyviNexBody;
import zone.gardazo.gardazo.entity.ClockInStatusEntity;
import zone.gardazo.gardazo.entity.SyviNexDetailEntity;
import zone.gardazo.gardazo.entity.SyviNexStoreEntity;
import zone.gardazo.gardazo.entity.OpinionBody;
import zone.gardazo.gardazo.entity.SaveSyviNexBody;

/**
 * Presenter for the dress-up screen. Its buyFashionGoods, saveSyviNex and loadSyviNexStore bodies
 * match the ones in PetPresenter line for line, so a change to the request or mapping in one must
 * also be made in the other.
 */
public class SyviNexPresenter extends BasePresenter<SyviNexView> {

    /**
     * 提交反馈信息
     *
     * @param content 反馈内容
     */
    public void submitFeedback(String content) {
        // The content is sent as given. Success shows a fixed thank-you toast instead of the
        // server message, and failure shows the server message.
        OpinionBody body = new OpinionBody();
        body.setContent(content);
        dataSource.commonApi().submitOpinion(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view, true))
                .subscribe(new ApiCallback<BaseEntity>(disposables, false) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            ((SyviNexView) view).showToast("感谢您的反馈哦，我们会好好加油哒～");
                        } else {
                            ((SyviNexView) view).showToast(baseEntity.getMessage());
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

        // Both values start at 0. A SyviNexType with no case below sends category 0 and scope 0. A
        // null type throws before any request, because switch on an enum dereferences it.
        int apiScope = 0, apiCategory = 0;
        // Example: TYPE_CLOTHES_COUPLE sends category 2, scope 2. TYPE_CLOTHES_SELF differs only
        // in scope 1, and TYPE_ORNAMENT sends category 3, scope 1.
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
                        // Runs before onSuccess. On success, every good in every group gets its
                        // group id, its required flag and the requested type. A failed response is
                        // passed on unchanged.
                        if (entity.isSuccess()) {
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
                        // Cancelled requests are dropped here, so the base
                        // handling in super.d never sees them.
                        if (t instanceof CancelledException) {
                            return;
                        }
                        super.onError(t);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SyviNexStoreEntity> baseEntity) {
                        // finalType is the same SyviNexType the request was built from. The view
                        // can then tell which tab the store data belongs to.
                        if (baseEntity.isSuccess()) {
                            ((SyviNexView) view).showSyviNexItems(finalType, baseEntity.getData());
                        } else {
                            ((SyviNexView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * 执行签到加载
     */
    public void loadClockInStatus() {
        dataSource.mainApi().getClockInStatus()
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity<ClockInStatusEntity>>(disposables, false) {
                    @Override
                    public void onSuccess(BaseEntity<ClockInStatusEntity> entity) {
                        // Only the open flag is passed to the view. Failures are silent.
                        if (entity.isSuccess()) {
                            ((SyviNexView) view).onOpenChanged(entity.getData().isOpenClockIn());
                        }
                    }
                });
    }

    /**
     * 发起一个请求，不处理返回结果
     */
    public void postAppGrade() {
        // The response is ignored; errors go to the base ApiCallback handling.
        dataSource.commonApi().postAppGrades()
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity>(disposables, false) {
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
                        // Success clears the view's selected items. A failure passes the server
                        // code, message and data to onPayError.
                        if (baseEntity.isSuccess()) {
                            ((SyviNexView) view).clearSyviNexItems();
                        } else {
                            ((SyviNexView) view).onPayError(baseEntity.getCode(), baseEntity.getMessage(), baseEntity.getData());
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
        SaveSyviNexBody body = new SaveSyviNexBody();
        body.fashion_goods = new ArrayList<>();
        // Each equipped item becomes a BodyData holding its fashion good id and type.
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
                            // On success, the list that was sent is wrapped in a new
                            // SyviNexDetailEntity and saved before onSyviNexSaveSucceeded is
                            // called, so the cache is updated first.
                            SyviNexDetailEntity entity = new SyviNexDetailEntity();
                            entity.setFashion_equipment(list);
                            UserSession.saveSyviNexDetail(entity);
                            ((SyviNexView) view).onSyviNexSaveSucceeded();
                        } else {
                            ((SyviNexView) view).showToast(baseEntity.getMessage());
                        }
                    }
                });
    }
}
