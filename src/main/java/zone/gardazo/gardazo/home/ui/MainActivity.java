/*
 * Runs the home screen: a bottom tab bar whose tabs map to fragments kept in the fragment manager
 * under the tab's name, plus overlay views for a pet bag, figure postures, interactions and an
 * animated diary hint. onCreate inflates the binding, wires view callbacks in initView, and picks
 * the first tab from the user's affection state or saved state. It then registers with user-info
 * LiveData, EventBus, the push listener and the refresh registry, and onDestroy undoes each. Push
 * messages, EventBus events and user-info changes all lead to switchTab, which records currentTab
 * and updates the bar and its Lottie animations. Pet actions from views go to the PetPresenter,
 * whose PetView callbacks hand results back to PetManager or the views.
 */
package zone.gardazo.gardazo.home.ui;

import app.core.ActivityStack;
import zone.gardazo.gardazo.login.ui.LoginActivity;
import app.core.DateUtils;
import app.core.DensityUtils;
import app.core.EventTracker;
import app.core.Logger;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.ServerTime;
import app.core.SoundPlayer;
import app.core.UnreadCountManager;
import app.core.UpdateManager;
import app.core.UserSession;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import app.syvinex.PetPresenter;

import app.syvinex.view.PetView;

import app.syvinex.ui.SyviNexType;

import dialogs.GuideDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.pusher.PusherListener;

import app.refresh.RefreshSource;
import app.refresh.RefreshRegistry;

import app.chat.ChatRepository;

import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import pet.PetManager;

import app.im.IMManager;

import app.pusher.PusherManager;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityMainBinding;
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageBigWidget;
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageSmaliWidget;
import zone.gardazo.gardazo.entity.BuySyviNexBody;
import zone.gardazo.gardazo.entity.ComplexEventBean;
import zone.gardazo.gardazo.entity.DeviceInfosBody;
import zone.gardazo.gardazo.entity.SyviNexStoreEntity;
import zone.gardazo.gardazo.entity.InteractionsPushBean;
import zone.gardazo.gardazo.entity.MarkConfig;
import zone.gardazo.gardazo.entity.MarkPushBean;
import zone.gardazo.gardazo.entity.MessagePushBean;
import zone.gardazo.gardazo.entity.NewVersionEvent;
import zone.gardazo.gardazo.entity.PetBean;
import zone.gardazo.gardazo.entity.PetInfoEntity;
import zone.gardazo.gardazo.entity.PetPropBean;
import zone.gardazo.gardazo.entity.PusherMessage;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.SpaceUpdatedPushBean;
import zone.gardazo.gardazo.entity.UnreadCountEntity;
import zone.gardazo.gardazo.entity.UserInfoBean;
import zone.gardazo.gardazo.entity.UserInfoEntity;
import zone.gardazo.gardazo.main.ui.LoveWidget;
import zone.gardazo.gardazo.widget.FigureInteractionView;
import zone.gardazo.gardazo.widget.FigurePostureView;
import zone.gardazo.gardazo.widget.HomeFigureView;
import zone.gardazo.gardazo.widget.HomeLayout;
import zone.gardazo.gardazo.widget.HomePetView;
import zone.gardazo.gardazo.widget.InteractionsView;
import zone.gardazo.gardazo.widget.PetBagView;

/**
 * 主页
 */
@Deprecated
public class MainActivity extends BaseActivity<PetPresenter> implements PetView, View.OnClickListener, PusherListener {

    /**
     * 启动
     */
    public static void start5(Context mContext) {
        // Sends no extras, so handleJumpIntent finds no "jumpIntent" when the screen is opened
        // this way.
        mContext.startActivity(new Intent(mContext, MainActivity.class));
    }

    /**
     * Assigned in onCreate before initView; every UI method here reads it, so none of them may run
     * before setContentView.
     */
    private ActivityMainBinding binding;
    /**
     * Elapsed-realtime stamp of the last back press that showed the exit toast. Starting at 0
     * means the first press shows the toast, because elapsed time since boot is far beyond 2000
     * ms.
     */
    public long lastBackPressTime = 0;
        /**
         * Stamped by refreshData, which onCreate reaches through loadData, so onResume's one-hour
         * check always measures from the last real refresh.
         */
        public long lastResumeTime;

    /**
     * The enum name doubles as the fragment tag in showFragment and hideOtherFragments, and as the
     * value saved in onSaveInstanceState.
     */
    public enum Tab {
        SINGLE, UNBIND, HOME, NOTES, ME, ;

        /**
         * Only UNBIND and HOME build a fragment, both a HomeFragment; SINGLE, NOTES and ME return
         * null, so showFragment adds nothing for them and switchTab only changes the bar. The
         * UNBIND fragment is tagged "UNBIND", so findHomeFragment, which looks up the HOME tag,
         * never returns it.
         */
        public Fragment createFragment() {
            switch (this) {
                case SINGLE:
                    return null;
                case UNBIND:
                case HOME:
                    return new HomeFragment();
                case NOTES:
                case ME:
                default:
                    return null;
            }
        }

        /**
         * Same order as values(); hideOtherFragments iterates values() directly rather than this
         * array.
         */
        public static Tab[] allTabs() {
            return new Tab[]{SINGLE, UNBIND, HOME, NOTES, ME};
        }
    }

    /**
     * Built on first use by showDialogTask and reused afterwards; checkComplexEvents and onDestroy
     * dismiss it when it exists.
     */
    public GuideDialog loadingDialog;

    /**
     * Posted with a 2000 ms delay by checkComplexEvents; removed there and in onDestroy so a
     * pending show can be cancelled before it runs.
     */
    public final Runnable showDialogTask = new Runnable() {

        @Override
        public void run() {
            if (loadingDialog == null) {
                loadingDialog = new GuideDialog(activity);
                // The result listener is attached only once, when the dialog is first created, and
                // passes the fixed pair (6, 2) to presenter.submitPromotionFeedback.
                loadingDialog.setOnResult(data -> {
                    presenter.submitPromotionFeedback(6, 2);
                });
            }
            loadingDialog.show();
        }
    };

    public boolean complexEventChecked = false;

    /**
     * Runs at most once per activity instance: the flag is set only after user info is non-null,
     * so a call made before user info arrives can be retried. An event with the fixed name counts
     * as active when expired_at is null or later than server time in seconds; with no matching
     * entry the event is treated as expired. Example: server time 1,700,000,000,000 ms becomes
     * 1,700,000,000 s, so expired_at 1,700,000,100 keeps it active and the dialog is posted, while
     * 1,699,999,000 cancels any pending show and dismisses the dialog.
     */
    public final void checkComplexEvents() {
        UserInfoEntity userInfo = UserSession.getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (complexEventChecked) {
            return;
        }
        complexEventChecked = true;
        boolean eventExpired = true;
        for (ComplexEventBean item : userInfo.getComplex_events()) {
            if ("event_1690190091".equals(item.name)) {
                // currentTime() is divided by 1000 so it compares on the same scale as expired_at.
                if (item.expired_at == null || item.expired_at > ServerTime.currentTime() / 1000) {
                    eventExpired = false;
                }
            }
        }
        if (!eventExpired) {
            binding.getRoot().postDelayed(showDialogTask, 2000);
        } else {
            binding.getRoot().removeCallbacks(showDialogTask);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; refreshPresenter ignores source and
     * extra, so every refresh just reloads pet info.
     */
    public final RefreshRegistry.Callback onResultCallback = (source, extra) -> refreshPresenter(source, extra);

    /**
     * Stamps lastResumeTime first so onResume's hour check counts from this call, then asks
     * UserSession to refetch settings and outfit detail. The home selection is cleared only when
     * the HOME-tagged fragment is added.
     */
    public final void refreshData() {
        lastResumeTime = SystemClock.elapsedRealtime();
        UserSession.fetchSettingConfig();
        UserSession.fetchSyviNexDetail();
        if (findHomeFragment() != null) {
            findHomeFragment().clearSyviNexSelection();
        }
    }

    /**
     * Both parameters are unused; every source leads to the same pet info reload.
     */
    public final void refreshPresenter(RefreshSource source, String extra) {
        presenter.loadPetInfo();
    }

    private void initView() {
        // Bound to this activity's lifecycle. Each emission recomputes every badge from scratch,
        // and a null entity leaves all flags false, which hides every badge and the diary hint.
        UnreadCountManager.instance.getUnreadLiveData().observe(this, new Observer<UnreadCountEntity>() {
            @Override
            public void onChanged(@Nullable UnreadCountEntity unreadCountEntity) {
                Long unreadDiaryTime = null;
                boolean isNoteTipVisible = false;
                boolean isAlbumUnread = false;
                boolean isWishBottlesUnread = false;
                boolean isMessageChallengesUnread = false;
                boolean isMeTipVisible = false;
                boolean isTalroLinUnread = false;

                if (unreadCountEntity != null) {
                    unreadDiaryTime = unreadCountEntity.love_diary_last_created_at;
                    // Diary posts and diary comments are summed, so either count alone is enough
                    // to show the notes badge.
                    isNoteTipVisible =
                            unreadCountEntity.love_diaries_unread_count +
                                    unreadCountEntity.love_diary_comments_unread_count > 0;
                    isAlbumUnread = unreadCountEntity.getAlbum_unread_ids().size() > 0;
                    isWishBottlesUnread = unreadCountEntity.wish_bottles_unread_count > 0;
                    isMessageChallengesUnread = unreadCountEntity.message_challenges_count > 0;
                    isMeTipVisible = unreadCountEntity.getMessageCenterUnreadCount() > 0;
                    isTalroLinUnread = unreadCountEntity.talroLinUnreadCount() > 0;
                }

                // The notes badge merges five unread sources; any one of them being set shows it.
                boolean isNewNoteTip = isNoteTipVisible || isAlbumUnread || isMessageChallengesUnread || isWishBottlesUnread || isTalroLinUnread;
                Long lastTipTime = Prefs.getLong(PrefKeys.DIARY_TIP, 0L);
                // The hint needs an entity, no notes badge, a last diary that is absent or more
                // than 259,200 s (3 days) old, and no acknowledgement stored for today. Example: a
                // last diary 300,000 s ago passes the age test. The DIARY_TIP time is written by
                // updateTabAnimations when NOTES opens while the hint is visible, which suppresses
                // it for the rest of that day.
                boolean showDiaryTip =
                        unreadCountEntity != null
                                && !isNewNoteTip
                                && (unreadDiaryTime == null
                                || ((ServerTime.currentTime() / 1000 - unreadDiaryTime) > 3 * 24 * 60 * 60))
                                && !DateUtils.isSameDay(DateUtils.toDay(lastTipTime), DateUtils.toDay(ServerTime.currentTime()));

                binding.notesUnreadView.setVisibility(isNewNoteTip ? View.VISIBLE : View.INVISIBLE);
                binding.meUnreadView.setVisibility(isMeTipVisible ? View.VISIBLE : View.INVISIBLE);
                binding.unbindMeUnreadView.setVisibility(isMeTipVisible ? View.VISIBLE : View.INVISIBLE);

                // Also requires isAffectionZero, the same check restoreTab uses to pick HOME over
                // SINGLE or UNBIND.
                if (showDiaryTip && UserSession.isAffectionZero()) {
                    // The PAG asset is loaded only the first time; later emissions reuse the
                    // composition and only toggle visibility and playback.
                    if (binding.diaryTipPagView.getComposition() == null) {
                        PAGFile pagFile = PAGFile.Load(getAssets(), "hint_post.pag");
                        binding.diaryTipPagView.setComposition(pagFile);
                        binding.diaryTipPagView.setRepeatCount(0);
                    }
                    binding.diaryTipPagView.setVisibility(View.VISIBLE);
                    binding.diaryTipPagView.play();
                } else {
                    binding.diaryTipPagView.setVisibility(View.INVISIBLE);
                    binding.diaryTipPagView.stop();
                }
            }
        });
        // The chat badge mirrors the IM group unread count as a number.
        IMManager.instance.getGroupManager().getUnreadCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.chatUnreadView.setNumber(integer);
            }
        });

        // Routes PetManager's events to the presenter or the home fragment; onDestroy calls
        // PetManager.reset().
        PetManager.setListener(new PetManager.PetListener() {
            @Override
            public void onPetTick() {
                presenter.loadPetInfo();
            }

            @Override
            public void onBagTab(int tab) {
                presenter.loadPetProps(tab);
            }

            @Override
            public void onPetRefresh() {
                HomeFragment fragment = findHomeFragment();
                if (fragment != null) {
                    HomeLayout homeLayout = fragment.getHomeLayout();
                    // Keeps the current vertical scroll and only scrolls the x offset back to 0.
                    homeLayout.smoothScrollTo(0, homeLayout.getScrollY());
                }
            }

            @Override
            public void onPetCleared() {
                presenter.cleanPet();
            }

            @Override
            public void onPropUsed(@NonNull PetPropBean prop) {
                presenter.usePetProp(prop);
            }
        });
        // Lets PetManager reach the bag view directly, which onBackPressed relies on through
        // closeBagIfOpen.
        PetManager.setBagView(binding.petBagView);

        binding.petBagView.setCallback(new PetBagView.Callback() {

            @Override
            public void onFreeClockInClosed() {
                presenter.submitPromotionFeedback(7, 2);
            }

            @Override
            public void onShown() {
                // Lifts the fixed layout 317 dp over 300 ms while the bag is open; onDismissed
                // returns it to 0. The posture panel uses the same offset.
                binding.fixedLayout.animate()
                        .translationY(DensityUtils.dpToPx(activity, -317))
                        .setDuration(300)
                        .start();
            }

            @Override
            public void onDismissed() {
                binding.fixedLayout.animate()
                        .translationY(DensityUtils.dpToPx(activity, 0))
                        .setDuration(300)
                        .start();
            }
        });
        // Showing the posture panel lifts the fixed layout, puts the home fragment in scroll-only
        // mode and hides its content; hiding reverses all three. A selected posture is only
        // previewed on the fragment, and only onPostureSaved sends it to the presenter.
        binding.figurePostureView.setCallback(new FigurePostureView.PostureCallback() {
            @Override
            public void onHidden() {
                binding.fixedLayout.animate()
                        .translationY(DensityUtils.dpToPx(activity, 0))
                        .setDuration(300)
                        .start();
                HomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.setOnlyScrollMode(false);
                    homeFragment.showContent();
                }
            }

            @Override
            public void onShow() {
                binding.fixedLayout.animate()
                        .translationY(DensityUtils.dpToPx(activity, -317))
                        .setDuration(300)
                        .start();
                HomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.setOnlyScrollMode(true);
                    homeFragment.hideContent();
                }
            }

            @Override
            public void onReset() {
                HomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.refreshFigure();
                }
            }

            @Override
            public void onPostureSelected(int posture) {
                HomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.setFigurePosture(posture);
                }
            }

            @Override
            public void onPostureSaved(int posture) {
                presenter.setFigurePosture(posture);
            }
        });
        // onMenuShowing is left empty; only hiding the menu touches the home fragment.
        binding.figureInteractionView.setCallback(new FigureInteractionView.Callback() {

            @Override
            public void onMenuHidden() {
                HomeFragment homeFragment = findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.resetHomeLayout();
                }
            }

            @Override
            public void onMenuShowing() {
            }

            @Override
            public void onInteractionSelected(int type) {
                // The tracking event is sent before the presenter call, so it is recorded whether
                // or not the interaction succeeds; success returns through onInteractionSent.
                EventTracker.create("play_home_play")
                        .put("type", type)
                        .build()
                        .send();

                presenter.interactWithPet(type);
            }

            @Override
            public void onPostureClicked() {
                binding.figurePostureView.show();
            }
        });

        // Builds a snapshot of the whole root for the interactions view. Pet and figure views are
        // made invisible, the root is drawn, those views are drawn on top by their own draw
        // methods at window positions, then they are made visible again.
        binding.interactionsView.setCallback(new InteractionsView.ImageProvider() {

            // Holds the views hidden during the current capture; cleared after each capture so
            // drawView only redraws views hidden this time.
            public List<View> views = new ArrayList<>();

            @Nullable
            @Override
            public Bitmap getBitmap() {
                try {
                    Canvas canvas = new Canvas();
                    // Sized from the interactions view but filled by drawing the root. A zero
                    // width or height makes createBitmap throw, which the catch turns into a null
                    // result.
                    Bitmap bitmap = Bitmap.createBitmap(binding.interactionsView.getWidth(),
                            binding.interactionsView.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(bitmap);

                    // Hide the animated pet and figure views so they are drawn separately below
                    hideViews(binding.getRoot());

                    // Draws everything except the views just hidden.
                    binding.getRoot().draw(canvas);

                    // Walks the tree a second time to paint the hidden pet and figure views and
                    // PAG frames over the normal drawing.
                    drawView(canvas, binding.getRoot());

                    for (View v : views) {
                        // Restores only what hideViews changed, leaving views that were already
                        // invisible as they were.
                        v.setVisibility(View.VISIBLE);
                    }

                    views.clear();

                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            public final void hideViews(View v) {
                // Stops at any subtree that is not VISIBLE, so views that were already hidden are
                // neither collected nor made visible afterwards.
                if (v.getVisibility() != View.VISIBLE) {
                    return;
                }

                if (v instanceof HomePetView) {
                    views.add(v);
                    v.setVisibility(View.INVISIBLE);
                } else if (v instanceof HomeFigureView) {
                    views.add(v);
                    v.setVisibility(View.INVISIBLE);
                } else if (v instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) v;
                    for (int j = 0; j < group.getChildCount(); j++) {
                        hideViews(group.getChildAt(j));
                    }
                }
            }

            public final void drawView(Canvas canvas, View v) {
                // Pet and figure views are painted only if this capture hid them, through drawPet
                // or drawLayers at their window coordinates.
                if (v instanceof HomePetView) {
                    if (!views.contains(v)) {
                        return;
                    }
                    int[] location = new int[2];
                    v.getLocationInWindow(location);

                    HomePetView petView = (HomePetView) v;
                    petView.drawPet(location[0], location[1], canvas);
                } else if (v instanceof HomeFigureView) {
                    if (!views.contains(v)) {
                        return;
                    }
                    int[] location = new int[2];
                    v.getLocationInWindow(location);

                    HomeFigureView figureView = (HomeFigureView) v;
                    figureView.drawLayers(location[0], location[1], canvas);
                } else if (v instanceof PAGView) {
                    // PAG views copy their current frame from getBitmap() at their window
                    // position; a null bitmap draws nothing.
                    if (v.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    PAGView pagView = (PAGView) v;
                    Bitmap bitmap = pagView.getBitmap();
                    if (bitmap != null) {
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        canvas.drawBitmap(bitmap, location[0], location[1], null);
                    }
                } else if (v instanceof ViewGroup) {
                    if (v.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    ViewGroup group = (ViewGroup) v;
                    for (int j = 0; j < group.getChildCount(); j++) {
                        drawView(canvas, group.getChildAt(j));
                    }
                }
            }
        });
        // All five buttons share onClick; unbindMeBtn has no branch there, so a click on it only
        // plays the press sound.
        binding.homeBtn.setOnClickListener(this);
        binding.notesBtn.setOnClickListener(this);
        binding.meBtn.setOnClickListener(this);
        binding.chatBtn.setOnClickListener(this);
        binding.unbindMeBtn.setOnClickListener(this);
    }

    /**
     * refreshData runs first so lastResumeTime is set before onResume checks it, then pet info is
     * loaded and the pet action is reported.
     */
    private void loadData() {
        refreshData();
        presenter.loadPetInfo();
        presenter.reportPetAction();
    }

    /**
     * Starts an intent passed as the "jumpIntent" extra. onNewIntent calls setIntent first, so
     * each newly delivered intent is read too.
     */
    public final void handleJumpIntent() {
        Intent jumpIntent = getIntent().getParcelableExtra("jumpIntent");
        if (jumpIntent != null) {
            Logger.debug("actionJumpIntent", jumpIntent.toString());
            activity.startActivity(jumpIntent);
        }
    }

    /**
     * With non-zero affection the saved tab is ignored: SINGLE when affection_type is 1, otherwise
     * UNBIND, including when the detail is null. With zero affection the saved tab is used,
     * defaulting to HOME; for example a state saved on NOTES comes back on NOTES.
     */
    public final void restoreTab(Bundle savedInstanceState) {
        if (!UserSession.isAffectionZero()) {
            //单身
            UserInfoBean userDetail = UserSession.getUserDetail();
            if (userDetail != null && userDetail.getAffection_type() == 1) {
                switchTab(Tab.SINGLE);
            } else {
                switchTab(Tab.UNBIND);
            }
        } else {
            Tab tab = Tab.HOME;
            if (savedInstanceState != null) {
                Object obj = savedInstanceState.getSerializable("currentFragment");
                if (obj instanceof Tab) {
                    tab = (Tab) obj;
                }
            }
            switchTab(tab);
        }
    }

    /**
     * Null until the first switchTab; updateTabAnimations switches on it, so it must be set before
     * that method runs.
     */
    public Tab currentTab;
    /**
     * Registered with observeForever in onCreate and removed in onDestroy. Each emission logs in
     * to IM again, then keeps the tab in line with the affection state: zero affection moves from
     * UNBIND or SINGLE to HOME, otherwise SINGLE or UNBIND follows affection_type and the diary
     * hint is stopped.
     */
    public final Observer<UserInfoEntity> userInfoObserver = new Observer<UserInfoEntity>() {
        @Override
        public void onChanged(UserInfoEntity userInfoEntity) {
            // The IM login needs the bound user's info, which comes after a scan-bind opened this home.
            IMManager.instance.getMessageManager().login2();
            if (UserSession.isAffectionZero()) {
                if (currentTab == Tab.UNBIND || currentTab == Tab.SINGLE) {
                    switchTab(Tab.HOME);
                }
            } else {
                if (userInfoEntity.getUser_info().getAffection_type() == 1) {
                    if (currentTab != Tab.SINGLE) {
                        switchTab(Tab.SINGLE);
                    }
                } else {
                    if (currentTab != Tab.UNBIND) {
                        switchTab(Tab.UNBIND);
                    }
                }
                //切换变成单身 关闭今日新增拉取
                binding.diaryTipPagView.setVisibility(View.INVISIBLE);
                binding.diaryTipPagView.stop();
            }
        }
    };

    /**
     * Order matters: fragments are swapped first, then currentTab is set, because both the switch
     * below and updateTabAnimations read it.
     */
    public void switchTab(Tab switchToTab) {
        hideOtherFragments(switchToTab);
        showFragment(switchToTab);
        currentTab = switchToTab;
        switch (currentTab) {
            case UNBIND:
                binding.homeCorrelateLayout.setVisibility(View.INVISIBLE);
                binding.unbindTitleBar.setVisibility(View.VISIBLE);
                break;
            case HOME:
                binding.homeCorrelateLayout.setVisibility(View.VISIBLE);
                binding.unbindTitleBar.setVisibility(View.INVISIBLE);
                break;
            case NOTES:
            case ME:
                binding.homeCorrelateLayout.setVisibility(View.INVISIBLE);
                binding.unbindTitleBar.setVisibility(View.INVISIBLE);
                break;
            case SINGLE:
            default:
                binding.homeCorrelateLayout.setVisibility(View.INVISIBLE);
                binding.unbindTitleBar.setVisibility(View.INVISIBLE);
        }
        updateTabAnimations();
    }

    /**
     * Gives other code direct access to the bag view that PetManager also holds.
     */
    public PetBagView getPetBagView() {
        return binding.petBagView;
    }

    /**
     * Hides the tip layout and the whole tab bar together; showDiaryTip restores both.
     */
    public void hideDiaryTip() {
        binding.diaryTipPagLayout.setVisibility(View.INVISIBLE);
        hideTabLayout();
    }

    public void showDiaryTip() {
        binding.diaryTipPagLayout.setVisibility(View.VISIBLE);
        showTabLayout();
    }

    public final void hideTabLayout() {
        binding.tabLayout.setVisibility(View.INVISIBLE);
    }

    public final void showTabLayout() {
        binding.tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every Lottie is cancelled and reset to frame 0 so only the current tab animates. Opening
     * NOTES while the diary hint is visible stores the server time under DIARY_TIP and stops the
     * hint, which the unread observer then respects for the rest of that day.
     */
    public final void updateTabAnimations() {
        binding.homeLottie.cancelAnimation();
        binding.notesLottie.cancelAnimation();
        binding.meLottie.cancelAnimation();
        binding.homeLottie.setFrame(0);
        binding.notesLottie.setFrame(0);
        binding.meLottie.setFrame(0);
        switch (currentTab) {
            case UNBIND:
            case SINGLE:
                binding.tabLayout.setVisibility(View.INVISIBLE);
                binding.homeCorrelateLayout.setVisibility(View.INVISIBLE);
                break;
            case HOME:
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.homeLottie.playAnimation();
                binding.homeCorrelateLayout.setVisibility(View.VISIBLE);
                break;
            case NOTES:
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.notesLottie.playAnimation();
                binding.homeCorrelateLayout.setVisibility(View.INVISIBLE);
                if (binding.diaryTipPagView.getVisibility() == View.VISIBLE) {
                    Prefs.putLong(PrefKeys.DIARY_TIP, ServerTime.currentTime());
                    binding.diaryTipPagView.setVisibility(View.INVISIBLE);
                    binding.diaryTipPagView.stop();
                }
                break;
            case ME:
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.meLottie.playAnimation();
                binding.homeCorrelateLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * New fragments are added under the tab's name so later tag lookups find them.
     * commitNowAllowingStateLoss runs the transaction at once, so findHomeFragment sees the
     * fragment right after, and it does not throw once state has been saved.
     */
    public final void showFragment(Tab tab) {
        Fragment fragmentToShow = getFragment(tab, true);
        if (fragmentToShow == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragmentToShow.isAdded()) {
            transaction.add(R.id.fragmentContainer, fragmentToShow, tab.name());
        }
        transaction.show(fragmentToShow);
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * With lazyCreate false, a tab whose fragment was never added yields null.
     */
    public final Fragment getFragment(Tab tab, boolean lazyCreate) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tab.name());
        if (lazyCreate && fragment == null) {
            fragment = tab.createFragment();
        }
        return fragment;
    }

    /**
     * Returns the HOME fragment only once it is added; callers treat null as "nothing to update".
     */
    @Nullable
    public final HomeFragment findHomeFragment() {
        Fragment fragment = getFragment(Tab.HOME, false);
        if (fragment instanceof HomeFragment && fragment.isAdded()) {
            return (HomeFragment) fragment;
        }
        return null;
    }

    /**
     * Hides every other tab's fragment in one synchronous transaction before showFragment shows
     * the chosen one.
     */
    public final void hideOtherFragments(Tab withoutThisTab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Tab tab : Tab.values()) {
            if (!tab.equals(withoutThisTab)) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tab.name());
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersive();
        setLightStatusBar(true);
        // The binding is created before initView and restoreTab, which both use it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        restoreTab(savedInstanceState);
        // observeForever delivers the current value at once if one is set, so userInfoObserver may
        // switch the tab again right after restoreTab.
        UserSession.INSTANCE.getUserInfoLiveData().observeForever(userInfoObserver);
        EventBus.getDefault().register(this);
        loadData();
        handleJumpIntent();
        IMManager.instance.getMessageManager().login2();
        PusherManager.INSTANCE.addListener(this);
        PusherManager.INSTANCE.startService();
        // Each registration here is undone in onDestroy; the matching cleanup also removes the
        // pending dialog task.
        RefreshRegistry.instance.register(onResultCallback);
    }

    @Override
    public void onDestroy() {
        // Listeners are removed so push, refresh, EventBus and LiveData callbacks no longer reach
        // this destroyed activity.
        super.onDestroy();
        PusherManager.INSTANCE.removeListener(this);
        RefreshRegistry.instance.unregister(onResultCallback);
        EventBus.getDefault().unregister(this);
        UserSession.INSTANCE.getUserInfoLiveData().removeObserver(userInfoObserver);
        PetManager.reset();
        binding.getRoot().removeCallbacks(showDialogTask);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only after more than 3,600,000 ms (one hour) since the last refreshData;
        // resuming 61 minutes later refreshes, 59 minutes later does not. Unread counts are
        // reposted on every resume.
        if (SystemClock.elapsedRealtime() - lastResumeTime > 60 * 60 * 1000) {
            refreshData();
        }
        UnreadCountManager.instance.postUnread();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down while on the HOME tab marks the ranking guide as shown, before the event
        // is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            HomeFragment fragment = findHomeFragment();
            if (currentTab == Tab.HOME && fragment != null) {
                fragment.saveRankingGuideShown();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Each open overlay takes the press in turn: bag, posture panel, interaction menu; a
        // showing store on the home fragment also swallows it.
        if (PetManager.closeBagIfOpen()) {
            return;
        }
        if (binding.figurePostureView.hideIfShown()) {
            return;
        }
        if (binding.figureInteractionView.collapseIfVisible()) {
            return;
        }
        HomeFragment fragment = findHomeFragment();
        if (fragment != null && fragment.isSyviNexStoreShowing()) {
            return;
        }

        // Two presses within 2000 ms move the task to the background; super is never called, so
        // the activity is not finished here.
        if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {
            lastBackPressTime = SystemClock.elapsedRealtime();
            showToast("再按一次即可退出哦～");
            return;
        }
        moveTaskToBack(true);
    }

    @Override
    public void onClick(View v) {
        // The press sound plays for every click before the branch runs.
        SoundPlayer.playPressSound();
        if (v == binding.homeBtn) {
            switchTab(Tab.HOME);
        } else if (v == binding.notesBtn) {
            switchTab(Tab.NOTES);
        } else if (v == binding.meBtn) {
            switchTab(Tab.ME);
        } else if (v == binding.chatBtn) {
            // The chat screen opens only with zero affection; otherwise the click only plays the
            // sound.
            if (UserSession.isAffectionZeroBoxed()) {
                EventTracker.create("chat_home_chat")
                        .send();

                ChatActivity.Companion.start(activity);
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * Sticky and on the main thread, so an event posted before register() is delivered when
     * onCreate registers. Code 21 leaves NOTES or ME for HOME, 4 rechecks events, reconnects the
     * push service and refreshes widgets, 9 replays tab animations, and 28 uploads locale data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final SimpleEvent event) {
        switch (event.code) {
            case 21:
                if (currentTab == Tab.NOTES || currentTab == Tab.ME) {
                    switchTab(Tab.HOME);
                }
                break;
            case 4:
                checkComplexEvents();
                PusherManager.INSTANCE.connectAndSubscribe();
                LoveWidget.refreshWidget(activity);
                DesktopImageSmaliWidget.updateAll(activity);
                DesktopImageBigWidget.refreshWidget(activity);
                // Clears the chat conversation when affection is non-zero and an IM user id
                // exists.
                if (!UserSession.isAffectionZeroBoxed() && IMManager.instance.getUserId() != null) {
                    ChatRepository.instance.clearConversation(null);
                }
                break;
            case 9:
                updateTabAnimations();
                break;
            case 28:
                //设备信息
                Locale locale;
                // getLocales() exists from API 24 (N); older versions fall back to the single
                // locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locale = getResources().getConfiguration().getLocales().get(0);
                } else {
                    locale = getResources().getConfiguration().locale;
                }
                DeviceInfosBody body = new DeviceInfosBody();
                body.area = locale.getCountry(); //语言地区-中国：CN
                body.language = locale.getLanguage(); //语言
                Logger.info("设备信息 area = " + body.area + "  language = " + body.language);
                presenter.uploadDeviceInfo(body);
            default:
                break;
        }
    }

    /**
     * 版本更新
     *
     * @param newVersionEvent event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewVersionEvent(NewVersionEvent newVersionEvent) {
        // Sticky, so a version event posted before this activity registered still opens the update
        // dialog.
        UpdateEntity updateEntity = newVersionEvent.getUpdateEntity();
        UpdateManager.getInstance().showUpdateDialog(updateEntity);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab is stored under "currentFragment"; restoreTab reads it back only in the
        // zero-affection branch.
        outState.putSerializable("currentFragment", currentTab);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before handleJumpIntent so getIntent returns this new intent and not the
        // launch one.
        setIntent(intent);
        refreshData();
        handleJumpIntent();
    }

    @Override
    public void onPusherMessage(@NonNull PusherMessage event) {
        // Payloads are parsed into event-specific beans, and most cases skip their action when
        // parsing yields null.
        switch (event.getEventName()) {
            case "space.bound": //绑定成功
                refreshData();
                // After binding, NOTES and ME are left for HOME, matching SimpleEvent code 21.
                if (currentTab == Tab.NOTES || currentTab == Tab.ME) {
                    switchTab(Tab.HOME);
                }
                break;
            case "space.interacted":
                InteractionsPushBean interactionsPushBean = event.parseData(InteractionsPushBean.class);
                if (interactionsPushBean != null) {
                    HomeFragment fragment = findHomeFragment();
                    // The item position is stored on the companion even when no home fragment is
                    // added; only the figure refresh needs the fragment.
                    HomeFragment.Companion.setItemPosition(interactionsPushBean.interact_type);
                    if (fragment != null) {
                        fragment.getHomeLayout().updateFigure();
                    }
                }
                break;
            case "space.updated":
                SpaceUpdatedPushBean spaceUpdatedPushBean = event.parseData(SpaceUpdatedPushBean.class);
                if (spaceUpdatedPushBean == null || spaceUpdatedPushBean.getSpace() == null) {
                    break;
                }
                SpaceUpdatedPushBean.Space space = spaceUpdatedPushBean.getSpace();
                UserInfoEntity userInfoEntity = UserSession.getUserInfo();
                if (userInfoEntity == null || userInfoEntity.getSpace_info() == null) {
                    break;
                }
                // The cached user info is changed in place and then passed back to setUserInfo, so
                // observers of the user info see the new counts.
                userInfoEntity.setLbs_count(space.getLbs_count());
                userInfoEntity.getSpace_info().setVip_expired_at(space.getVip_expired_at());
                userInfoEntity.getSpace_info().setSweetnesses_count(space.getSweetnesses_count());
                UserSession.setUserInfo(userInfoEntity);
                break;
            case "fashion.updated":
                UserSession.fetchSyviNexDetail();
                break;
            case "pet.updated":  //宠物信息更新
                PetInfoEntity petInfoEntity = event.parseData(PetInfoEntity.class);
                if (petInfoEntity != null) {
                    UserSession.updatePet(petInfoEntity.getPet());
                }
                break;
            case "auth.unauthenticated":  //认证失败
                MessagePushBean data = event.parseData(MessagePushBean.class);
                if (data != null) {
                    LoginActivity.startWithKick(this, data.getMessage());
                }
                break;
            case "space.recovered":
                UserSession.fetchSettingConfig();
                break;
            case "love_sign.task_updated":
                MessagePushBean messagePushBean = event.parseData(MessagePushBean.class);
                // The dialog is attached to whatever activity is on top, since this one may be
                // behind other screens.
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (messagePushBean != null && topActivity != null) {
                    new SimpleMsgDialog(topActivity)
                            .setTitleText(messagePushBean.getMessage())
                            .setMessage(messagePushBean.getSub_message())
                            .setOkButton("知道了", (dialog, button) -> dialog.dismiss())
                            .show();
                }
                break;
            case "user_sex.updated":  //性别更新 需重启
                UserSession.fetchSettingConfig();
                SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(activity);
                simpleMsgDialog.setMessage(getString(R.string.sex_changed_restart));
                // Restarts by launching the app's launch activity as a new task and then ending
                // the process with exit code 0.
                simpleMsgDialog.setOkButton("立即重启", (dialog, button) -> {
                    // 重启应用
                    Intent intent = Intent.makeRestartActivityTask(activity.getPackageManager()
                            .getLaunchIntentForPackage(activity.getPackageName()).getComponent());
                    startActivity(intent);
                    dialog.dismiss();
                    // 关闭当前进程
                    Runtime.getRuntime().exit(0);
                });
                // Can be cancelled with back but not by touching outside.
                simpleMsgDialog.setCancelable(true);
                simpleMsgDialog.setCanceledOnTouchOutside(false);
                simpleMsgDialog.show();
                break;
            case "desktop.updated": //桌面变化
                DesktopImageSmaliWidget.updateAll(this);
                DesktopImageBigWidget.refreshWidget(this);
                break;
            case "app.grading":  //收到评价
                MarkPushBean markPushBean = event.parseData(MarkPushBean.class);
                if (markPushBean != null) {
                    MarkConfig markConfig = new MarkConfig();
                    markConfig.setUid(String.valueOf(UserSession.getUserId()));
                    markConfig.setTouchType(markPushBean.getTouch_type());
                    markConfig.setMessage(markPushBean.getMessage());
                    // Saves or updates the row whose uid equals the current user id, so each user
                    // keeps one mark config.
                    markConfig.saveOrUpdate("uid=?", String.valueOf(UserSession.getUserId()));
                }
                // Posted whether or not the payload parsed.
                EventBus.getDefault().post(new SimpleEvent<>(20));
                break;
            default:
                break;
        }
    }

    @Override
    public PetPresenter createPresenter() {
        return new PetPresenter();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * The presenter's pet result is handed straight to PetManager for display.
     */
    @Override
    public void onPetChanged(PetBean pet) {
        PetManager.showPet(pet);
    }

    /**
     * The store-related PetView callbacks are left empty in this activity.
     */
    @Override
    public void resetSyviNexStore() {
    }

    @Override
    public void onRequestFailed(int code, String message, BuySyviNexBody body) {
    }

    @Override
    public void showSyviNexStoreItem(SyviNexType type, SyviNexStoreEntity items) {
    }

    @Override
    public void refreshSyviNexStore() {
    }

    @Override
    public void onShowPosture(int tab) {
        // Passes the presenter's tab number to the bag through PetManager.
        PetManager.updateBagTab(tab);
    }

    @Override
    public void onPetPropChanged(@NonNull PetPropBean prop) {
        PetManager.playPropAnimation(prop);
    }

    @Override
    public void hidePosture() {
        // Closes the posture panel after a save; false is passed to hide().
        binding.figurePostureView.hide(false);
    }

    @Override
    public void onInteractionSent() {
        // Collapses the menus once the presenter reports the interaction was sent, then confirms
        // with a toast.
        binding.figureInteractionView.collapseMenus();
        showToast("互动已发送哦^o^");
    }

    /**
     * Plays the interaction animation before asking the presenter for fresh pet state.
     */
    public void updateInteractions(int type) {
        binding.interactionsView.playInteraction(type);
        presenter.refreshPetState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK and non-null data reloads props; the tab comes
        // from the "result" extra and defaults to 2.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data != null) {
                presenter.loadPetProps(data.getIntExtra("result", 2));
            }
        }
    }
}
