/*
 * Shows a full-screen preview of the configured media, with a horizontal pager for the large view
 * and a thumbnail strip below it, and lets the user untick items before returning a result. launch
 * starts the screen for a result. onCreate reads the config and closes at once if there is no
 * media; otherwise initView wires both adapters. Selecting a pager page moves the thumbnail
 * highlight, sets the checkbox and marks the playing item, and tapping a thumbnail moves the
 * pager. selectedPositions is shared by the checkbox, the thumbnail adapter and the returned
 * result.
 */
package zone.gardazo.gardazo.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeSet;

import app.ui.dialog.VipTipDialog;

import player.MediaPlaybackHelper;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.OnItemClickListener;
import zone.gardazo.gardazo.common.adapter.MediaBrowserAdapter;
import zone.gardazo.gardazo.common.adapter.MediaPreviewAdapter;
import zone.gardazo.gardazo.databinding.ActivityMediaPreviewBinding;
import zone.gardazo.gardazo.entity.MediaBrowserBean;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.MediaPreviewConfig;
import zone.gardazo.gardazo.entity.MediaPreviewResult;

public class MediaPreviewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMediaPreviewBinding binding;

    public static void launch(Activity activity, MediaPreviewConfig config, int requestCode) {
        Intent intent = new Intent(activity, MediaPreviewActivity.class);
        intent.putExtra("mediaPreviewConfig", config);
        activity.startActivityForResult(intent, requestCode);
    }

    public VipTipDialog progressDialog2;
    public ArrayList<MediaInfoBean> mediaList;
    public MediaPreviewConfig config;
    /**
     * Holds the positions the user has unticked, not the chosen ones. The same set is given to the
     * thumbnail adapter, so a thumbnail shows a change once it is notified.
     */
    public TreeSet<Integer> selectedPositions = new TreeSet<>();
    public MediaPreviewAdapter previewAdapter;
    public MediaBrowserAdapter browserAdapter;
    /**
     * Stays true until the first onResume, so the resume that follows onCreate does not mark the
     * playing item a second time; later resumes do.
     */
    public boolean skipResumeScroll = true;

    private void initView() {

        // 全面屏显示位置
        immersive();

        // Both the pager and the strip start here so they line up; for example, a start of 3 opens
        // page 3 and highlights thumbnail 3.
        int startPosition = this.config.getStartPosition();

        previewAdapter = new MediaPreviewAdapter(this.activity, mediaList, selectedPositions);
        previewAdapter.setSelectedPosition(startPosition);
        previewAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.mediaRecycler.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        binding.mediaRecycler.setAdapter(previewAdapter);

        // The browser beans are built one per media item, in the same order, so a position means
        // the same item in both adapters and in selectedPositions.
        ArrayList<MediaBrowserBean> mediaList2 = new ArrayList<MediaBrowserBean>();
        for (MediaInfoBean bean : mediaList) {
            mediaList2.add(new MediaBrowserBean(bean.getPath()));
        }

        browserAdapter = new MediaBrowserAdapter(this.activity, mediaList2);
        browserAdapter.setClickListener(new MediaBrowserAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A translation of 0 means the bars are showing; any other value, even partway
                // through an animation, counts as hidden, so a tap shows them.
                if (binding.bottomLayout.getTranslationY() == 0) {
                    hideBars();
                } else {
                    showBars();
                }
            }
        });

        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(browserAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                previewAdapter.setSelectedPosition(position);
                previewAdapter.notifyDataSetChanged();
                // The box is ticked unless this position is in the unticked set; the change this
                // causes is ignored by the listener below because it is not a press.
                binding.selectCb.setChecked(!selectedPositions.contains(position));
                binding.mediaRecycler.smoothScrollToPosition(position);

                updateSelectedItem(position);
            }
        });

        binding.viewPager.setCurrentItem(startPosition, false);
        binding.mediaRecycler.scrollToPosition(startPosition);

        binding.selectCb.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Skips changes not made by a user press, so the setChecked call in
                        // onPageSelected cannot change the set.
                        if (!compoundButton.isPressed()) {
                            return;
                        }
                        int position = binding.viewPager.getCurrentItem();
                        // Ticking removes the current page from the unticked set and unticking
                        // adds it; for example, unticking on page 2 adds 2, and 2 is then reported
                        // as cancelled.
                        if (checked) {
                            selectedPositions.remove(position);
                        } else {
                            selectedPositions.add(position);
                        }
                        previewAdapter.notifyItemChanged(position);
                    }
                }
        );

        // In single selection the strip is removed, while the checkbox is made invisible rather
        // than gone, so it still keeps its space in the bottom bar.
        if (this.config.isSingleSelection()) {
            binding.mediaRecycler.setVisibility(View.GONE);
            binding.selectCb.setVisibility(View.INVISIBLE);
        }

        binding.backBtn.setOnClickListener(this);
        binding.okBtn.setOnClickListener(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The result code is always RESULT_OK, and the commit flag tells the OK button (true) apart
     * from back (false); the unticked positions are sent either way.
     */
    public void finishWithResult(boolean commit) {
        Intent data = new Intent();
        MediaPreviewResult result = new MediaPreviewResult();
        result.setCancelSelectionData(selectedPositions);
        result.setCommit(commit);
        data.putExtra("mediaPreviewResult",result);
        setResult(RESULT_OK, data);
        finish();
    }

    public final void hideBars() {
        // Each bar moves by its own height, the top one up and the bottom one down, until showBars
        // brings both back to 0.
        binding.topLayout.animate().translationY(-binding.topLayout.getHeight()).start();
        binding.bottomLayout.animate().translationY(binding.bottomLayout.getHeight()).start();
    }

    public final void showBars() {
        binding.topLayout.animate().translationY(0).start();
        binding.bottomLayout.animate().translationY(0).start();
    }

    private void updateSelectedItem(int position) {
        // The first child of ViewPager2 is its inner RecyclerView; posting to it runs the update
        // after the pending layout, when the new page has been bound.
        RecyclerView recyclerView = (RecyclerView)binding.viewPager.getChildAt(0);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 更新Index
                browserAdapter.setPlayingPosition(position);
                // Only the new position is notified, with a payload; the item that played before
                // is not notified here.
                browserAdapter.notifyItemChanged(position, 1000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is closed only for this request code when it returns RESULT_OK.
        if (requestCode == 1254 && resultCode == Activity.RESULT_OK) {
            progressDialog2.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key acts like the back button and returns a result with commit set to
        // false.
        finishWithResult(false);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.okBtn) {
            finishWithResult(true);
        } else if (view == binding.backBtn) {
            finishWithResult(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Serializable configTag = getIntent().getSerializableExtra("mediaPreviewConfig");
        if (configTag instanceof MediaPreviewConfig) {
            this.config = (MediaPreviewConfig)configTag;
            this.mediaList = this.config.getMediaInfoBeans();
        }

        // A missing config or one of another type leaves mediaList null, so the screen closes
        // before initView and browserAdapter stays null.
        if (this.mediaList == null || this.mediaList.isEmpty()) {
            finish();
            return;
        }

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String playTag = MediaPlaybackHelper.getInstance().getPlayTag();
        // The adapter is missing when onCreate finished early without media
        if (browserAdapter != null && browserAdapter.playTag.equals(playTag)) {
            MediaPlaybackHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String playTag = MediaPlaybackHelper.getInstance().getPlayTag();
        // The player is paused only when its current tag is the browser adapter's tag, so playback
        // started elsewhere is not touched.
        if (browserAdapter.playTag.equals(playTag)) {
            MediaPlaybackHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!skipResumeScroll) {
            // Change position
            updateSelectedItem(binding.viewPager.getCurrentItem());
        }
        // Cleared after the first resume, so every later resume refreshes the current page.
        skipResumeScroll = false;
    }
}
