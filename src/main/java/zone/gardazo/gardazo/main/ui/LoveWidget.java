/*
 * Drives a home-screen widget that shows the couple's relationship state. On an update or
 * date-change broadcast, refreshWidget reads the session user info and the stored authorization,
 * picks one of four Runnable updaters and runs it on a new thread. Each updater changes
 * visibility, texts and circular avatar bitmaps on one shared RemoteViews, then passes it to
 * applyViews, which adds the click intent and pushes it to the provider. The anniversary updater
 * pushes only after its API request succeeds. The static resolvers read day counts and avatar URLs
 * from the session each time they are called.
 */
package zone.gardazo.gardazo.main.ui;

import app.core.AuthRequest;
import app.core.DateUtils;
import app.core.DensityUtils;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import app.lunar.LunarCalendar;

import api.ApiService;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutionException;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.common.ui.WebCallActivity;
import zone.gardazo.gardazo.entity.AnniversaryEntity;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.SpaceInfoBean;
import zone.gardazo.gardazo.entity.UserInfoBean;
import zone.gardazo.gardazo.entity.UserInfoEntity;

public class LoveWidget extends AppWidgetProvider
{

    /**
     * Each updater calls this as its last step, so the RemoteViews must already hold every change
     * for that state; applyViews sends the whole object at once.
     */
    public static void render(Context context, RemoteViews views)
    {
        applyViews(context, views);
    }

    public static String getSelfAvatarUrl()
    {
        return resolveUserAvatarUrl();
    }

    public static Bitmap loadAvatarBitmap(Context context, String url) throws ExecutionException, InterruptedException
    {
        return decodeAvatarBitmap(context, url);
    }

    public static int getSpaceDays()
    {
        return resolveSpaceDays();
    }

    public static String getCoupleAvatarUrl()
    {
        return resolveCoupleAvatarUrl();
    }

    public static int getLoveDays()
    {
        return resolveLoveDays();
    }

    public static int getAloneDays()
    {
        return resolveAloneDays();
    }

    /**
     * Blocks the calling thread on Glide's submit().get() until a 35dp circle-cropped bitmap is
     * ready, which is why callers run on the worker thread started in refreshWidget. Any exception
     * from the first load is printed and falls through to the bundled default drawable. Exceptions
     * from that fallback load propagate to the caller as ExecutionException or
     * InterruptedException.
     */
    public static Bitmap decodeAvatarBitmap(Context context, String avatarUrl) throws ExecutionException, InterruptedException
    {
        try {
            return Glide
                    .with(context)
                    .asBitmap()
                    .load(AuthRequest.fromUrl(avatarUrl))
                    .circleCrop()
                    .override(DensityUtils.dp2px(context, 35.0F))
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to the bundled default avatar
        return Glide
                .with(context)
                .asBitmap()
                .load(R.drawable.icon_default_avatar)
                .circleCrop()
                .override(DensityUtils.dp2px(context, 35.0F))
                .submit()
                .get();
    }

    /**
     * Walks the session entity null-safely and returns an empty string when any link is missing;
     * resolveCoupleAvatarUrl does the same with the partner's data.
     */
    public static String resolveUserAvatarUrl()
    {
        UserInfoEntity entity = getCurrentUserInfo();
        if (entity != null && entity.getUser_info() != null && entity.getUser_info().getAvatar() != null) {
            return entity.getUser_info().getAvatar().getUrl();
        }
        return "";
    }

    public static String resolveCoupleAvatarUrl()
    {
        UserInfoEntity entity = getCurrentUserInfo();
        if (entity != null && entity.getCouple_info() != null && entity.getCouple_info().getAvatar() != null) {
            return entity.getCouple_info().getAvatar().getUrl();
        }
        return "";
    }

    /**
     * Start times are stored in seconds, hence the multiplication by 1000 before building the
     * Calendar. The +1 counts the start day itself, so if daysBetween yields 0 for a start earlier
     * today, the widget shows 1. Only a null entity short-circuits to 0.
     */
    public static int resolveLoveDays()
    {
        UserInfoEntity entity = getCurrentUserInfo();
        if (entity == null) {
            return 0;
        }
        long time = entity.getUser_info().getLove_started_at();
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(time * 1000L);
        return DateUtils.daysBetween(endCalendar, startCalendar) + 1;
    }

    /**
     * Uses the same counting as resolveLoveDays, but from the space start date. It also returns 0
     * when the entity has no space info.
     */
    public static int resolveSpaceDays()
    {
        UserInfoEntity entity = getCurrentUserInfo();
        if (entity == null) {
            return 0;
        }
        SpaceInfoBean spaceInfo = entity.getSpace_info();
        if (spaceInfo == null) {
            return 0;
        }
        long start = spaceInfo.getStart_date();
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(start * 1000L);
        return DateUtils.daysBetween(endCalendar, startCalendar) + 1;
    }

    /**
     * Uses the same counting as resolveLoveDays, but from the date the user started being alone.
     */
    public static int resolveAloneDays()
    {
        UserInfoEntity entity = getCurrentUserInfo();
        if (entity == null) {
            return 0;
        }
        long time = entity.getUser_info().getAlone_started_at();
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(time * 1000L);
        return DateUtils.daysBetween(endCalendar, startCalendar) + 1;
    }

    /**
     * Calls UserSession.reloadUserInfo on every use instead of caching the result, so
     * refreshWidget and each resolver read the session as it stands at the moment of their call.
     */
    public static UserInfoEntity getCurrentUserInfo()
    {
        return UserSession.reloadUserInfo();
    }

    /**
     * Builds a new RemoteViews from the widget layout on every refresh, so only the actions
     * recorded by the chosen updater are sent.
     */
    public static void refreshWidget(Context context)
    {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.love_wid);
        UserInfoEntity entity = getCurrentUserInfo();
        boolean isPaired = entity != null && entity.getCouple_info() != null;
        Runnable task;
        // Pick the widget content: not logged in, not paired, single states, or couple anniversaries
        if (TextUtils.isEmpty(Prefs.getString(PrefKeys.AUTHORIZATION, null))) {
            // The authorization check comes before the pairing check, so a user without a stored
            // token gets this state even if cached user info shows a partner.
            task = new NotBoundUpdater(context, views);
        } else if (!isPaired) {
            task = new UnpairedUpdater(context, views);
        } else if (UserSession.isAffectionOne()) {
            UserInfoBean userInfo = UserSession.getUserDetail();
            // Crush needs both the detail flag and a non-null love start. Otherwise the state is
            // "single aristocrat" when no alone start date exists, else "single". For example,
            // flag false with an alone start set gives "single". These strings must match
            // StatusUpdater's case labels, or no branch runs and the label stays empty.
            boolean crush = userInfo != null && userInfo.isShow_love_started_at() && userInfo.getLove_started_at() != null;
            String state = crush ? "crush" : (UserSession.getAloneStartedAt() == null ? "single aristocrat" : "single");
            task = new StatusUpdater(context, views, state);
        } else {
            task = new AnniversaryUpdater(context, views);
        }
        // The updaters block on image loading, so they run on a plain thread; onUpdate returns at
        // once and the widget changes later through AppWidgetManager.
        new Thread(task).start();
    }

    public static void applyViews(Context context, RemoteViews views)
    {
        // Request code 105 with FLAG_UPDATE_CURRENT keeps reusing one PendingIntent.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        views.setOnClickPendingIntent(
                R.id.love_wid_call,
                PendingIntent.getActivity(context, 105, new Intent(context, WebCallActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
        );
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName provider = new ComponentName(context, LoveWidget.class);
        // Updating by ComponentName applies the same views to every placed instance of this
        // provider, which is why onUpdate does not use the widget ids.
        widgetManager.updateAppWidget(provider, views);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // super.onReceive routes the standard widget broadcasts. The check below also treats a
        // date change as a refresh, so day counters move on at midnight. Null ids are passed
        // because onUpdate never reads them.
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) || Intent.ACTION_DATE_CHANGED.equals(action)) {
            onUpdate(context, AppWidgetManager.getInstance(context), null);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        refreshWidget(context);
    }

    /**
     * Used when no authorization is stored. It only toggles views and sets a prompt text, with no
     * avatar or network work, so the thread finishes quickly.
     */
    public static class NotBoundUpdater implements Runnable
    {

        public Context context;
        public RemoteViews views;

        public NotBoundUpdater(Context context, RemoteViews views)
        {
            this.context = context;
            this.views = views;
        }

        @Override
        public void run()
        {
            views.setViewVisibility(2131363905, View.INVISIBLE);
            views.setViewVisibility(2131361941, View.INVISIBLE);
            views.setViewVisibility(2131363857, View.VISIBLE);
            views.setTextViewText(2131363857, "亲爱的，一起写一本属于你我的\nGardazo");
            render(context, views);
        }
    }

    /**
     * Used when logged in but not paired. It shows a bind prompt and only the user's own avatar.
     * If the avatar load throws, the image stays as the layout defines it and the widget is still
     * rendered.
     */
    public static class UnpairedUpdater implements Runnable
    {

        public Context context;
        public RemoteViews views;

        public UnpairedUpdater(Context context, RemoteViews views)
        {
            this.context = context;
            this.views = views;
        }

        @Override
        public void run()
        {
            views.setViewVisibility(2131361941, View.INVISIBLE);
            views.setViewVisibility(2131362309, View.INVISIBLE);
            views.setViewVisibility(2131362310, View.INVISIBLE);
            views.setViewVisibility(2131362931, View.INVISIBLE);
            views.setViewVisibility(2131364105, View.VISIBLE);
            views.setViewVisibility(2131363905, View.VISIBLE);
            views.setViewVisibility(2131363857, View.VISIBLE);
            views.setTextViewText(2131363857, "赶快与另一半绑定\n开启你们的专属情侣空间哦～");
            views.setViewVisibility(2131363631, View.INVISIBLE);
            try {
                Bitmap bitmap = loadAvatarBitmap(context, getSelfAvatarUrl());
                views.setImageViewBitmap(2131363578, bitmap);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            render(context, views);
        }
    }

    /**
     * Holds one of the three states chosen in refreshWidget. "single" fills the shared days
     * counter from getAloneDays, "crush" fills it from getLoveDays, and "single aristocrat" sets
     * no counter and only swaps two views' visibility.
     */
    public static class StatusUpdater implements Runnable
    {

        public Context context;
        public RemoteViews views;
        public String status;

        public StatusUpdater(Context context, RemoteViews views, String status)
        {
            this.context = context;
            this.views = views;
            this.status = status;
        }

        @Override
        public void run()
        {
            // Starts empty so that an unmatched status sets a blank label instead of a null one.
            String text = "";
            views.setViewVisibility(2131361941, View.INVISIBLE);
            views.setViewVisibility(2131362309, View.INVISIBLE);
            views.setViewVisibility(2131362310, View.INVISIBLE);
            views.setViewVisibility(2131364105, View.INVISIBLE);
            views.setViewVisibility(2131363905, View.VISIBLE);
            views.setViewVisibility(2131363857, View.VISIBLE);
            views.setViewVisibility(2131362936, View.GONE);
            switch (status) {
                case "single":
                    text = "相信自己\n你也是某个人翘首以待的惊喜！";
                    views.setViewVisibility(2131363631, View.INVISIBLE);
                    views.setViewVisibility(2131362931, View.VISIBLE);
                    views.setViewVisibility(2131362345, View.GONE);
                    views.setViewVisibility(2131363632, View.VISIBLE);
                    views.setTextViewText(R.id.love_wid_days_counter, String.valueOf(getAloneDays()));
                    break;
                case "single aristocrat":
                    text = "相信自己\n你也是某个人翘首以待的惊喜！";
                    views.setViewVisibility(2131362931, View.INVISIBLE);
                    views.setViewVisibility(2131363631, View.VISIBLE);
                    break;
                case "crush":
                    text = "期待与你一起看朝霞夕阳\n云卷云舒～";
                    views.setViewVisibility(2131363631, View.INVISIBLE);
                    views.setViewVisibility(2131362931, View.VISIBLE);
                    views.setViewVisibility(2131362345, View.VISIBLE);
                    views.setViewVisibility(2131363632, View.GONE);
                    views.setTextViewText(R.id.love_wid_days_counter, String.valueOf(getLoveDays()));
                    break;
            }
            views.setTextViewText(2131363857, text);
            try {
                Bitmap bitmap = loadAvatarBitmap(context, getSelfAvatarUrl());
                views.setImageViewBitmap(2131363578, bitmap);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            render(context, views);
        }
    }

    /**
     * Used for paired users. It shows the couple layout, fills the counter from getSpaceDays and
     * blocks to load both avatars. It then requests anniversaries, and nothing set here reaches
     * the widget until onNext renders after a successful response.
     */
    public static class AnniversaryUpdater implements Runnable
    {

        public Context context;
        public RemoteViews views;

        public AnniversaryUpdater(Context context, RemoteViews views)
        {
            this.context = context;
            this.views = views;
        }

        @Override
        public void run()
        {
            try {
                views.setViewVisibility(2131363857, View.INVISIBLE);
                views.setViewVisibility(2131364105, View.INVISIBLE);
                views.setViewVisibility(2131363905, View.VISIBLE);
                views.setViewVisibility(2131362931, View.VISIBLE);
                views.setViewVisibility(2131362309, View.VISIBLE);
                views.setViewVisibility(2131362310, View.VISIBLE);
                views.setViewVisibility(2131361941, View.VISIBLE);
                views.setTextViewText(R.id.love_wid_days_counter, String.valueOf(getSpaceDays()));
                views.setViewVisibility(2131362345, View.GONE);
                views.setViewVisibility(2131363632, View.GONE);
                views.setViewVisibility(2131362936, View.VISIBLE);
                views.setViewVisibility(2131363631, View.INVISIBLE);
                Bitmap selfAvatar = loadAvatarBitmap(context, getSelfAvatarUrl());
                Bitmap coupleAvatar = loadAvatarBitmap(context, getCoupleAvatarUrl());
                views.setImageViewBitmap(2131363578, selfAvatar);
                views.setImageViewBitmap(2131362309, coupleAvatar);
                // doOnNext runs before the observer's onNext for each emission, so every item's
                // distance is computed and the list sorted before one is picked for display.
                ApiService.getInstance().getApi().getAnniversaries(3).observable().doOnNext(new Consumer<BaseEntity<AnniversaryEntity>>()
                {
                    @Override
                    public void accept(BaseEntity<AnniversaryEntity> entity) throws Exception
                    {
                        if (entity.isSuccess()) {
                            // Compute the day distance of each anniversary, then order by it
                            for (AnniversaryEntity.AnniversaryDetailsEntity item : entity.getData().getList()) {
                                // Method 1 items get an elapsed-day count computed the same way as
                                // the resolvers, with +1. Every other method gets
                                // LunarCalendar.daysUntil for the item's date_type.
                                if (item.method == 1) {
                                    item.distance = DateUtils.daysBetween(Calendar.getInstance(), DateUtils.toCalendar(item.date * 1000L)) + 1;
                                } else {
                                    item.distance = LunarCalendar.daysUntil(item.date_type, item.date * 1000L);
                                }
                            }
                            // Sorts ascending by LunarCalendar.daysUntil, recomputed for each
                            // comparison rather than taken from the stored distance, so an item at
                            // 5 comes before one at 12.
                            Collections.sort(entity.getData().getList(), new Comparator<AnniversaryEntity.AnniversaryDetailsEntity>()
                            {
                                @Override
                                public int compare(AnniversaryEntity.AnniversaryDetailsEntity o1, AnniversaryEntity.AnniversaryDetailsEntity o2)
                                {
                                    return LunarCalendar.daysUntil(o1.date_type, o1.date * 1000L) -
                                            LunarCalendar.daysUntil(o2.date_type, o2.date * 1000L);
                                }
                            });
                        }
                    }
                }).subscribe(new Observer<BaseEntity<AnniversaryEntity>>()
                {
                    @Override
                    public void onSubscribe(@NonNull Disposable events)
                    {
                    }

                    @Override
                    public void onNext(@NonNull BaseEntity<AnniversaryEntity> entity)
                    {
                        if (entity.isSuccess()) {
                            if (!entity.getData().getList().isEmpty()) {
                                // The first item after sorting is the default, and an item whose
                                // id matches the configured first-show id replaces it. For ids [7,
                                // 3] with the setting at 3, item 3 is shown; with the setting at
                                // 9, item 7 is shown.
                                int firstAnniversaryId = UserSession.getSettingConfig().getFirst_show_anniversary_id();
                                AnniversaryEntity.AnniversaryDetailsEntity anniversary = entity.getData().getList().get(0);
                                for (AnniversaryEntity.AnniversaryDetailsEntity item : entity.getData().getList()) {
                                    if (item.id == firstAnniversaryId) {
                                        anniversary = item;
                                        break;
                                    }
                                }
                                // Method 1 gets the first phrase, which goes with an elapsed
                                // count; all other methods get the second.
                                views.setTextViewText(2131361938, anniversary.method == 1 ? "已经" : "还有");
                                views.setTextViewText(2131361942, anniversary.title);
                                views.setTextViewText(2131361936, String.valueOf(anniversary.distance));
                            }
                            // Renders even when the list is empty, so the avatars and day counter
                            // set earlier still appear. An unsuccessful response renders nothing.
                            render(context, views);
                        }
                    }

                    // Leaves the widget as it was before this refresh, because no render happens
                    // on failure.
                    @Override
                    public void onError(@NonNull Throwable reason)
                    {
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
