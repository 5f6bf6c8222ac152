/*
 * Shows a three-page image guide, then sends the user on to login or the main screen.
 * setupViewPager builds the pages, keeps the dot indicators and the start button in step with the
 * selected page, and watches for a long leftward drag on the last page. Both the start button and
 * that drag call goToMainOrLogin. That method records the app version code, so the first-visit
 * event in onCreate fires only while no version is stored. It then picks the next screen from the
 * saved token and agreement flag and closes the guide.
 */
package zone.gardazo.gardazo.login.ui;

import app.core.EventTracker;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.ResourceUtils;

import app.ui.listener.ClickListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityGuideBinding;
import zone.gardazo.gardazo.entity.GuideBean;
import zone.gardazo.gardazo.main.ui.MainActivity;

public class GuideActivity extends BaseActivity {
    private ActivityGuideBinding binding;
    /**
     * Kept in a field so the touch listener can ask it for the page count.
     */
    public FragmentPagerAdapter pagerAdapter;
    /**
     * X position of the last ACTION_DOWN seen on the final page, measured against during moves.
     */
    public float touchStartX;

    @Override
    public BasePresenter createPresenter() {
        // The guide uses no presenter, so none is created.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // 0 is the default when no version has been stored, and goToMainOrLogin replaces it with
        // the version code, so the event marks a visit before the guide was ever left.
        if (Prefs.getInt(PrefKeys.SHOW_GUIDE_VERSION, 0) == 0) {
            EventTracker.track("startpage_startpage_first")
                    .report();
        }
    }


    private void initView() {
        setStatusBar(Color.WHITE, true);
        setupViewPager();

        binding.startNowBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                goToMainOrLogin();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViewPager() {

        // Page order fixes the indices used below: the switch handles 0 to 2 and the touch check
        // treats getCount() - 1, here 2, as the last page, so adding a page needs a matching
        // indicator case.
        GuideBean guide1 = new GuideBean(R.mipmap.img_guide1);
        GuideBean guide2 = new GuideBean(R.mipmap.img_guide2);
        GuideBean guide3 = new GuideBean(R.mipmap.img_guide3);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(guide1));
        fragments.add(GuideFragment.newInstance(guide2));
        fragments.add(GuideFragment.newInstance(guide3));

        // Returns the same three fragment instances created above rather than building new ones
        // per position.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.indicator1.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_checked));
                        binding.indicator2.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_unchecked));
                        binding.indicator3.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_unchecked));
                        binding.startNowBtn.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        binding.indicator2.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_checked));
                        binding.indicator1.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_unchecked));
                        binding.indicator3.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_unchecked));
                        binding.startNowBtn.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        binding.indicator3.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_checked));
                        binding.indicator2.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_unchecked));
                        binding.indicator1.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_unchecked));
                        binding.startNowBtn.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Swiping left on the last page by a third of the width leaves the guide.
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the last page is watched; on other pages the listener does nothing.
                if (binding.viewPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchStartX = event.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Positive when the finger moved left. Example: a width of 1080 gives
                            // a threshold of 360; a drag from x 900 to 500 gives 400, which
                            // exceeds it.
                            float touchLift = touchStartX - event.getX();
                            // MOVE events keep arriving after finish(), so the isFinishing() check
                            // stops goToMainOrLogin from running twice in one drag.
                            if (touchLift > binding.viewPager.getWidth() / 3f && !isFinishing()) {
                                goToMainOrLogin();
                            }
                            break;
                        default:
                            break;
                    }

                    // Returning false lets the ViewPager still process the event, so normal paging
                    // keeps working.
                    return false;
                }
                return false;
            }
        });
    }

    public final void goToMainOrLogin() {
        // Stored first, so a later launch of this screen sees a non-zero version and skips the
        // first-visit event.
        Prefs.putInt(PrefKeys.SHOW_GUIDE_VERSION, getPackageInfo().versionCode);
        // Login is required when the saved token is empty or missing, or when the agreement flag
        // was never set to true.
        if (TextUtils.isEmpty(Prefs.getString(PrefKeys.AUTHORIZATION, null))
                || !Prefs.getBoolean(PrefKeys.AGREE_AGREEMENT, false)) {
            EventTracker.track("register_logreg_first")
                    .report();
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            startActivity(new Intent(activity, MainActivity.class));
        }
        finish();
        // Comes right after finish() so the fade animations replace the default transition.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }
}
