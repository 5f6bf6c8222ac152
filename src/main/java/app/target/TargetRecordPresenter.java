/*
 * Builds per-day calendar marks showing whether the current user, the partner, or both signed a
 * goal, and keeps them in two maps keyed by formatDayKey. refreshRecords loads the goal details,
 * stores them in target, then fetches a page of sign records through fetchRecordsPage. That method
 * splits the records by creator, pairs them by sign date, and merges each pair into cachedRecords
 * or freshRecords depending on whether the response came from cache. A fresh response also
 * replaces cachedRecords with a copy of freshRecords. loadRecordsBefore fetches older pages only
 * after refreshRecords has set target and lastSyncTime, and replaceRecord patches a stored record
 * in place.
 */
package app.target;

import app.chat.MessageSender;
import app.core.DateUtils;
import app.core.RxTransformers;
import app.core.UserSession;
import app.net.ApiCallback;
import app.view.TargetRecordView;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;
import zone.gardazo.gardazo.entity.TargetEnum;
import zone.gardazo.gardazo.entity.TargetRecordBean;
import zone.gardazo.gardazo.entity.TargetRecordEntity;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps two maps of com.haibin.calendarview.Calendar keyed by formatDayKey: one filled from cached responses and one
 * from server responses.
 */
public class TargetRecordPresenter extends BasePresenter<TargetRecordView> {

    public Map<String, com.haibin.calendarview.Calendar> cachedRecords = new ConcurrentHashMap<>(); //缓存数据
    public Map<String, com.haibin.calendarview.Calendar> freshRecords = new ConcurrentHashMap<>(); //从服务器获取到的最新数据
    /**
     * Set only by a successful details response in refreshRecords; loadRecordsBefore does nothing
     * while it is null.
     */
    public TargetDetailsEntity target;
    /**
     * Time in milliseconds, as passed to fetchRecordsPage, of the last page shown; refreshRecords
     * resets it to 0.
     */
    public long lastSyncTime;

    /**
     * beans must have at least two slots: index 0 holds the current user's record and index 1 the
     * partner's, and either may be null. The type depends on which of them has a sign_time: both
     * gives BOTH_COMPLETE, only index 0 gives SELF_COMPLETE, only index 1 gives COUPLE_COMPLETE,
     * and neither leaves the type empty. The array itself is stored as the scheme's object, so
     * replaceRecord can later patch it.
     */
    public static com.haibin.calendarview.Calendar.Scheme buildRecordBundle(TargetRecordBean[] beans) {
        com.haibin.calendarview.Calendar.Scheme records = new com.haibin.calendarview.Calendar.Scheme();
        TargetRecordBean self = beans[0];
        TargetRecordBean couple = beans[1];
        String type = "";
        if (self != null && self.getSign_time() != null && couple != null && couple.getSign_time() != null) {
            type = TargetEnum.BOTH_COMPLETE.name();
        } else if (self != null && self.getSign_time() != null) {
            type = TargetEnum.SELF_COMPLETE.name();
        } else if (couple != null && couple.getSign_time() != null) {
            type = TargetEnum.COUPLE_COMPLETE.name();
        }
        records.setScheme(type);
        records.setObj(beans);
        return records;
    }

    /**
     * Finds the day entry by its key or creates one, adding 1 to Calendar.MONTH because it is
     * zero-based. Earlier schemes are cleared first, so a day keeps only the last bundle merged
     * into it; two bundles whose sign dates fall on the same day leave only the one merged later.
     */
    public final void mergeRecordIntoDay(Map<String, com.haibin.calendarview.Calendar> records, Calendar calendar, com.haibin.calendarview.Calendar.Scheme bundle) {
        com.haibin.calendarview.Calendar day = records.get(formatDayKey(calendar));
        if (day == null) {
            day = new com.haibin.calendarview.Calendar();
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int date = calendar.get(Calendar.DAY_OF_MONTH);
            day.setYear(year);
            day.setMonth(month);
            day.setDay(date);
            records.put(formatDayKey(calendar), day);
        }

        if (day.getSchemes() != null) {//清除之前的
            day.getSchemes().clear();
        }
        day.addScheme(bundle);
    }

    /**
     * Same response handling as signTarget in the detail presenter, except that the view gets only
     * the message and not the id.
     */
    public void signRecord(final int target_id) {
        dataSource.getService().signSmallGoal(target_id).compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables, true) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            view.showSignSuccess(baseEntity.getMessage());
                        } else if (baseEntity.getCode() == 404) {
                            view.showToast("当前小目标已被删除");
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });

    }


    //根据Calendar 生产key
    public final String formatDayKey(Calendar calendar) {
        // Zero-pads month and day to build a year-month-day key: month index 2 and day 5 give the
        // year followed by 0305.
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int date = calendar.get(Calendar.DAY_OF_MONTH);
        return year + "" + (month < 10 ? "0" + month : month) + "" + (date < 10 ? "0" + date : date);

    }

    /**
     * time is in milliseconds and is sent as seconds. The map updates run in doOnNext before the
     * subscriber's onSuccess sees the response, so the maps handed to the view already include
     * this page.
     */
    public final Observable<BaseEntity<TargetRecordEntity>> fetchRecordsPage(int type, int target_id, long time) {
        return dataSource.getService().getSmallGoalSigns(type, target_id, time / 1000)
                .observable()
                .doOnNext(new Consumer<BaseEntity<TargetRecordEntity>>() {
                    @Override
                    public void accept(BaseEntity<TargetRecordEntity> targetRecordEntityBaseEntity) throws Exception {
                        if (targetRecordEntityBaseEntity.isSuccess()) {
                            Map<String, com.haibin.calendarview.Calendar> records = targetRecordEntityBaseEntity.isCache() ? cachedRecords : freshRecords;
                            List<TargetRecordBean> list = targetRecordEntityBaseEntity.getData().getList();
                            LinkedList<TargetRecordBean> self = new LinkedList<>();
                            LinkedList<TargetRecordBean> couple = new LinkedList<>();

                            for (TargetRecordBean bean : list) {
                                // Records whose sign date is later than now are dropped; sign_date
                                // is in seconds, hence the factor of 1000.
                                if (bean.getSign_date() * 1000L > System.currentTimeMillis()) {
                                    continue;
                                }
                                // Records created by the signed-in user go to self, and all others
                                // go to couple.
                                if (bean.getCreate_uid() == UserSession.getUserId()) {
                                    self.add(bean);
                                } else {
                                    couple.add(bean);
                                }
                            }

                            // pair own and partner records that share the same sign date
                            while (self.isEmpty() == false || couple.isEmpty() == false) {
                                // A merge walk: each pass pops from one or both lists, so the loop
                                // always ends. It pairs records correctly only when each list is
                                // in ascending sign_date order, and it pairs only equal sign_date
                                // values, not records that merely fall on the same calendar day.
                                // For example, self [100, 200] and couple [200] give a self-only
                                // bundle for 100, then a paired bundle for 200.
                                TargetRecordBean bundle1 = self.peek();
                                TargetRecordBean bundle2 = couple.peek();
                                TargetRecordBean[] bundles = new TargetRecordBean[2];
                                if (bundle2 == null) {
                                    bundles[0] = self.pop();
                                } else if (bundle1 == null) {
                                    bundles[1] = couple.pop();
                                } else if (bundle1.getSign_date() == bundle2.getSign_date()) {
                                    bundles[0] = self.pop();
                                    bundles[1] = couple.pop();
                                } else if (bundle1.getSign_date() < bundle2.getSign_date()) {
                                    bundles[0] = self.pop();
                                } else {
                                    bundles[1] = couple.pop();
                                }
                                Calendar calendar;
                                // The day comes from whichever slot is filled; when both slots are
                                // filled, they share the same sign date.
                                if (bundles[0] != null) {
                                    calendar = DateUtils.toCalendar(bundles[0].getSign_date() * 1000L);
                                } else {
                                    calendar = DateUtils.toCalendar(bundles[1].getSign_date() * 1000L);
                                }
                                mergeRecordIntoDay(records, calendar, buildRecordBundle(bundles));
                            }

                        }
                    }
                }).doOnNext(new Consumer<BaseEntity<TargetRecordEntity>>() {
                    @Override
                    public void accept(BaseEntity<TargetRecordEntity> targetRecordEntityBaseEntity) throws Exception {
                        if (targetRecordEntityBaseEntity.isSuccess() && targetRecordEntityBaseEntity.isCache() == false) {
                            // After a fresh page, cachedRecords becomes a new map copying the
                            // entries of freshRecords; the day objects are shared between the two
                            // maps, not copied.
                            cachedRecords = new ConcurrentHashMap<>(freshRecords);
                        }

                    }
                });
    }

    public void loadRecordsBefore(final long time) {
        // Because refreshRecords sets lastSyncTime to 0 and clears target only through failure,
        // nothing is fetched here until a refresh succeeds; after that, only times strictly
        // earlier than the last shown page are fetched.
        if (lastSyncTime <= time || target == null) {
            //已经取得更新的数据
            return;
        }
        // Uses a fixed type of 3, and on success always shows freshRecords, even when the response
        // came from cache.
        fetchRecordsPage(3, target.getId(), time)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity<TargetRecordEntity>>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity<TargetRecordEntity> targetRecordEntityBaseEntity) {
                        if (targetRecordEntityBaseEntity.isSuccess()) {
                            lastSyncTime = time;
                            view.showRecords(freshRecords);
                        } else if (targetRecordEntityBaseEntity.getCode() == 404) {
                            view.showToast("当前小目标已被删除");
                        } else {
                            view.showToast(targetRecordEntityBaseEntity.getMessage());
                        }

                    }
                });
    }

    public void refreshRecords(final int type, final int target_id, final long time) {
        // Both maps and lastSyncTime are reset before the request, so older pages cannot be mixed
        // with stale days from a previous goal.
        cachedRecords.clear();
        freshRecords.clear();
        lastSyncTime = 0L;
        dataSource.getService().getSmallGoalDetails(type, target_id).observable()
                .flatMap(new Function<BaseEntity<TargetDetailsEntity>, ObservableSource<BaseEntity<TargetRecordEntity>>>() {
                    @Override
                    public ObservableSource<BaseEntity<TargetRecordEntity>> apply(BaseEntity<TargetDetailsEntity> baseEntity) throws Exception {
                        // target is stored before the records are fetched, and the records page
                        // uses the id returned by the server rather than target_id.
                        if (baseEntity.isSuccess()) {
                            target = baseEntity.getData();
                            return fetchRecordsPage(type, target.getId(), time);
                        } else {
                            // A failed details response is turned into a records response carrying
                            // the same code and message, so the onSuccess branches below handle
                            // both kinds of failure.
                            BaseEntity<TargetRecordEntity> entity = new BaseEntity<TargetRecordEntity>();
                            entity.setMessage(baseEntity.getMessage());
                            entity.setCode(baseEntity.getCode());
                            return Observable.just(entity);
                        }


                    }
                }).compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity<TargetRecordEntity>>(disposables, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoadError();
                    }

                    @Override
                    public void onSuccess(BaseEntity<TargetRecordEntity> entity) {
                        if (entity.isSuccess()) {
                            // Picks the map that matches the response's source, the same choice
                            // fetchRecordsPage made when filling it.
                            Map<String, com.haibin.calendarview.Calendar> records = entity.isCache() ? cachedRecords : freshRecords;
                            lastSyncTime = time;
                            view.showRecords(records);
                            // This local time shadows the parameter. remind is in seconds, and
                            // reminded is true only when it falls on today.
                            Long time = entity.getData().getRemind();
                            boolean reminded = (time != null) && DateUtils.isSameDay(DateUtils.toCalendar(time * 1000), Calendar.getInstance());
                            view.showTargetDetails(target, reminded);
                        } else if (entity.getCode() == 404) {
                            // Unlike the other failure branch, a 404 does not call showLoadError.
                            view.showToast("当前小目标已被删除");
                        } else {
                            view.showToast(entity.getMessage());
                            view.showLoadError();
                        }
                    }
                });
    }

    public void shareTargetProgress(TargetDetailsEntity targetEntity) {
        // onRemindSuccess is called right after sending, without waiting for any result.
        MessageSender.shared.sendMessage2(MessageSender.shared.createCheckInForget(targetEntity.getTitle(), targetEntity.getId()));
        view.onRemindSuccess();
    }

    public void replaceRecord(TargetRecordBean record) {
        // Only freshRecords is searched. The copy made into cachedRecords holds the same
        // com.haibin.calendarview.Calendar objects, so an in-place swap shows there too.
        String key = formatDayKey(DateUtils.toCalendar(record.getSign_date() * 1000L));
        com.haibin.calendarview.Calendar day = freshRecords.get(key);
        if (day == null) {
            return;
        }
        List<com.haibin.calendarview.Calendar.Scheme> records = day.getSchemes();
        if (records == null || records.isEmpty()) {
            return;
        }
        // Only the first scheme's array is checked, which matches mergeRecordIntoDay keeping one
        // scheme per day. The matching bean is replaced by id inside that shared array, and the
        // view is not told of the change here.
        TargetRecordBean[] beans = (TargetRecordBean[]) records.get(0).getObj();
        for (int j = 0, count = beans.length; j < count; j++) {
            TargetRecordBean bean = beans[j];
            if (bean == null) {
                continue;
            }
            if (bean.getId() == record.getId()) {
                beans[j] = record;
                return;
            }
        }
    }
}
