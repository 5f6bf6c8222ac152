/*
 * Shows a goal's check-in feeds in a two-page ViewPager2, with page 0 bound to selfRb and page 1
 * to coupleRb. start chooses a type from the entity: 0 shows both tabs with swiping, 1 locks the
 * pager on page 0 and 2 locks it on page 1. While a page scrolls, the selection background slides
 * and the two radio labels blend colors, and the radio group and the pager each move the other.
 */
package zone.gardazo.gardazo.target.ui;

import app.core.ResourceUtils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.target.EmptyPresenter;

import app.ui.listener.ClickListener;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.databinding.ActivityTargetDynamicBinding;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;

public class TargetDynamicActivity extends BaseActivity<EmptyPresenter> implements BaseView {
    private ActivityTargetDynamicBinding binding;

    /**
     * A joined goal (invite state 3) gets type 0; otherwise the user's own goal gets 1 and the
     * partner's goal gets 2.
     */
    public static void start(Context context, TargetDetailsEntity entity) {

        Intent intent = new Intent(context, TargetDynamicActivity.class);
        String targetName = entity.getTitle();
        int targetId = entity.getId();
        int type;
        if (entity.getInvite_state() == 3) {
            // 已加入，显示两个tab
            type = 0;
        } else if (entity.isSelfCreate()) {
            type = 1;
        } else {
            type = 2;
        }
        intent.putExtra("title", targetName);
        intent.putExtra("targetId", targetId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTargetDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        immersive();

        binding.titleText.setText(getIntent().getStringExtra("title"));
        // Each page fragment gets its page index and the "targetId" extra, which is -1 if the
        // extra is absent.
        binding.viewPager.setAdapter(new FragmentStateAdapter(TargetDynamicActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return TargetDynamicTabFragment.newInstance(
                        position == 0 ? 0 : 1,
                        getIntent().getIntExtra("targetId", -1));
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.selectBgView.getLayoutParams();
                // The bias follows the swipe: 0 on page 0, 1 on page 1, and 0.5 halfway through
                // (position 0, offset 0.5), which centres the background.
                param.horizontalBias = position + positionOffset;
                binding.selectBgView.setLayoutParams(param);

                int defaultColor = ResourceUtils.getColor(2131099752);
                int selectedColor = ResourceUtils.getColor(R.color.colorText);
                ArgbEvaluator evaluator = new ArgbEvaluator();
                // The fraction runs from 0 to 1 across the swipe, so at page 0 selfRb has
                // selectedColor and coupleRb has defaultColor, at page 1 they swap, and halfway
                // both are an even blend.
                Integer selfColor = (Integer) evaluator.evaluate(positionOffset + position, selectedColor, defaultColor);
                Integer coupleColor = (Integer) evaluator.evaluate(positionOffset + position, defaultColor, selectedColor);
                binding.selfRb.setTextColor(selfColor);
                binding.coupleRb.setTextColor(coupleColor);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the radio group in step with the page; its change listener then asks for
                // the page that is already current.
                if (position == 0) {
                    binding.radioGroup.check(binding.selfRb.getId());
                } else {
                    binding.radioGroup.check(binding.coupleRb.getId());
                }
            }
        });
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setUserInputEnabled(true);
        } else {
            // Single-feed modes hide the tabs, block swiping and jump without animation, with type
            // 1 going to page 0 and type 2 going to page 1.
            binding.tabLayout.setVisibility(View.GONE);
            binding.viewPager.setUserInputEnabled(false);
            binding.viewPager.setCurrentItem(type == 1 ? 0 : 1, false);
        }
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio taps drive the pager, which is the reverse of onPageSelected above.
                if (checkedId == binding.selfRb.getId()) {
                    binding.viewPager.setCurrentItem(0);
                } else {
                    binding.viewPager.setCurrentItem(1);
                }
            }
        });
        binding.backBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                finish();
            }
        });
    }
}
