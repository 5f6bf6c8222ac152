/*
 * Loads the anniversary list, works out each item's distance in days, and hands the view a sorted
 * list along with the "love_start" entry. The raw response is reshaped in doOnNext before the
 * async and refresh-loading transforms, so the callback receives the already-filtered list. The
 * anniversaryDetails field is the state shared between these two steps: the processing step writes
 * it, and the callback reads it. Errors and unsuccessful results both end in onLoadFailed. The
 * home-screen widget is refreshed only for data that did not come from the cache.
 */
package anniversary;

import contract.AnniversaryListView;

import app.core.DateUtils;
import app.core.RxTransformers;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import app.lunar.LunarCalendar;

import app.net.ApiCall;
import app.net.ApiCallback;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.AnniversaryEntity;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.main.ui.LoveWidget;

public class AnniversaryListPresenter extends BasePresenter<AnniversaryListView> {
    /**
     * Holds the last item of type "love_start" seen in the latest successful response, or null if
     * there was none. Each successful response resets it before scanning, so an entry from an
     * earlier load is never shown again.
     */
    public AnniversaryEntity.AnniversaryDetailsEntity anniversaryDetails;

    public void reloadAnniversaries() {
        // Cache mode 3 reloads without the loading UI.
        loadAnniversaries(3);
    }

    /**
     * The same cacheMode goes to the service call and, through apiCall.getCacheMode(), to the
     * refresh-loading transform that decides which loading UI to show.
     */
    public void loadAnniversaries(int cacheMode) {
        ApiCall<BaseEntity<AnniversaryEntity>> apiCall = dataSource.service().getAnniversaries(cacheMode);
        apiCall.observable().doOnNext(new Consumer<BaseEntity<AnniversaryEntity>>() {
            @Override
            public void accept(BaseEntity<AnniversaryEntity> baseEntity) throws Exception {
                if (baseEntity.isSuccess()) {
                        // This is cleared before the scan so that a response without a
                        // "love_start" item leaves it null.
                        anniversaryDetails = null;
                        Iterator<AnniversaryEntity.AnniversaryDetailsEntity> iterator = baseEntity.getData().getList().iterator();
                        while (iterator.hasNext()) {
                            AnniversaryEntity.AnniversaryDetailsEntity anniversary = iterator.next();
                            // For method 1, the distance is the day count between now and the
                            // stored date, which is in seconds and turned into milliseconds by
                            // multiplying by 1000, plus one. For example, a daysBetween result of
                            // 0 becomes a distance of 1. nextDate is not set on this branch.
                            if (anniversary.method == 1) {
                                int daysSince = DateUtils.daysBetween(Calendar.getInstance(), DateUtils.toCalendar(anniversary.date * 1000L))+1;
                                anniversary.distance = daysSince;
                            } else {
                                // Any other method uses the lunar helpers with date_type:
                                // daysUntil gives the distance, and resolveDate gives the next
                                // occurrence, stored as nextDate in milliseconds.
                                int daysSince = LunarCalendar.daysUntil(anniversary.date_type, anniversary.date * 1000L);
                                anniversary.distance = daysSince;
                                anniversary.nextDate = LunarCalendar.resolveDate(anniversary.date_type, anniversary.date * 1000L).getTime();
                            }

                            // This check comes before removal, so the "love_start" item is
                            // captured even though the next step drops it from the list.
                            if ("love_start".equals(anniversary.type)) {
                                anniversaryDetails = anniversary;
                            }
                            if (!"default".equals(anniversary.type)) {
                                // Only items of type "default" stay in the list. Removing through
                                // the iterator avoids a ConcurrentModificationException during the
                                // loop.
                                iterator.remove();
                            }
                        }
                        Collections.sort(baseEntity.getData().getList(), new Comparator<AnniversaryEntity.AnniversaryDetailsEntity>() {
                            @Override
                            public int compare(AnniversaryEntity.AnniversaryDetailsEntity o1, AnniversaryEntity.AnniversaryDetailsEntity o2) {
                                // Sorts by distance in ascending order. For example, distances 5
                                // and 12 give -7, so 5 comes first. Collections.sort is stable, so
                                // items with equal distances keep the server's order.
                                int result = o1.distance - o2.distance;
                                return result;
                            }
                        });
                    }

            }
        }).compose(RxTransformers.asyncTransform()).compose(RxTransformers.withRefreshLoading(view, apiCall.getCacheMode()))
                .subscribe(new ApiCallback<BaseEntity<AnniversaryEntity>>(disposables, false) {
                    @Override
                    public void handleError(Throwable e) {
                        // The base handling runs first, and then the view is told the load failed
                        // so it can end its loading state.
                        super.handleError(e);
                        view.onLoadFailed();
                    }

                    @Override
                    public void handleResult(BaseEntity<AnniversaryEntity> baseEntity) {
                        if (baseEntity.isSuccess()) {
                            view.showAnniversaries(baseEntity.getData().getList());
                            if (anniversaryDetails != null) {
                                view.setLoveStartAnniversary(anniversaryDetails);
                            }
                            //接口缓存的数据不刷新小部件
                            if (!baseEntity.isCache()) {
                                // The widget is refreshed only for data fresh from the network, so
                                // a cached result shown first does not overwrite the widget.
                                LoveWidget.refreshWidget(context);
                            }
                        } else {
                            view.showToast(baseEntity.getMessage());
                            // An unsuccessful result is treated like an error: it shows the
                            // server's message and also calls onLoadFailed.
                            view.onLoadFailed();
                        }
                    }
                });
    }
}
