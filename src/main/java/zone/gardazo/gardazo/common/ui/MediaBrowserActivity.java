/*
 * Full-screen horizontal pager for images and videos, opened from one of three sources: resources,
 * file paths or chat messages. onCreate first turns the intent's source into MediaBrowserBean
 * items in browserItems, then initView builds the adapter on that same list, jumps to the
 * requested page and wires tap-to-close and long-press-to-save. Each page change refreshes the
 * adapter's playing position, and landing on page 0 with a message item asks the presenter for
 * messages, which onMessagesLoaded prepends. The lifecycle methods pause or stop the shared
 * MediaPlaybackHelper only when it is playing this adapter's tag.
 */
package zone.gardazo.gardazo.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import address2.ChatMessageListener;
import app.ui.dialog.SimpleMoreDialog;
import player.MediaPlaybackHelper;
import address.MediaSavePresenter;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.chat.model.ChatMessageBean;
import zone.gardazo.gardazo.common.adapter.MediaBrowserAdapter;
import zone.gardazo.gardazo.databinding.ActivityMediaBrowserBinding;
import zone.gardazo.gardazo.entity.MediaBrowserBean;
import zone.gardazo.gardazo.entity.ResourcesBean;

public class MediaBrowserActivity extends BaseActivity<MediaSavePresenter> implements ChatMessageListener {

    public MediaBrowserAdapter adapter;
    public ArrayList<MediaBrowserBean> browserItems = new ArrayList<>();

    /**
     * Each opener puts its list under its own extra key, plus "currentPosition", and fades in;
     * loadInitialItems checks those keys in a fixed order.
     */
    public static void openPaths(Activity activity, ArrayList<String> paths, int position) {
        Intent intent = new Intent(activity, MediaBrowserActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("currentPosition", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    public static void openMessages(Activity activity, ArrayList<ChatMessageBean> messages, int position) {
        Intent intent = new Intent(activity, MediaBrowserActivity.class);
        intent.putExtra("messages", messages);
        intent.putExtra("currentPosition", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    public static void openResources(Activity activity, ArrayList<ResourcesBean> resources, int position) {
        Intent intent = new Intent(activity, MediaBrowserActivity.class);
        intent.putParcelableArrayListExtra("resourcesBeans", resources);
        intent.putExtra("currentPosition", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Wraps one resource in a single-item list and opens it at position 0.
     */
    public static void openSingleResource(Activity activity, ResourcesBean resourcesBean) {
        ArrayList<ResourcesBean> resourcesBeanArrayList = new ArrayList<>();
        resourcesBeanArrayList.add(resourcesBean);
        openResources(activity, resourcesBeanArrayList, 0);
    }

    private ActivityMediaBrowserBinding binding;

    private void initView() {
        immersive();
        // Defaults to the first page when the extra is missing.
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // The adapter shares browserItems, so later inserts into that list only need a notify call
        // to appear.
        adapter = new MediaBrowserAdapter(activity, browserItems);
        adapter.setClickListener(new MediaBrowserAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                finish();
            }
        });
        adapter.setLongClickListener(new MediaBrowserAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                new SimpleMoreDialog(activity).addMenuItem(R.drawable.ic_save, "保存到相册", null, () -> {
                    saveCurrentMedia();
                    return null;
                }).show();
            }
        });
        binding.viewPager.setOrientation(RecyclerView.HORIZONTAL);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshPage(position);

                // Only when page 0 holds a message item is its message passed to
                // presenter.loadMediaMessages; the results arrive in onMessagesLoaded.
                if (position == 0) {
                    MediaBrowserBean mediaBrowserBean = browserItems.get(0);
                    if (mediaBrowserBean.isMessageMedia()) {
                        presenter.loadMediaMessages(mediaBrowserBean.message);
                    }
                }
            }
        });

        // With false, the pager jumps straight to the requested page without a scroll animation.
        binding.viewPager.setCurrentItem(currentPosition, false);
    }

    public final void refreshPage(int index) {
        ((RecyclerView) binding.viewPager.getChildAt(0)).post(new Runnable() {
            @Override
            public void run() {
                adapter.setPlayingPosition(index);
                adapter.notifyItemChanged(index, 1000);
            }
        });
    }

    public final void saveCurrentMedia() {
        // Saves the page currently shown, not the long-pressed position; an item that is neither
        // an image nor a video is ignored.
        int currentItem = binding.viewPager.getCurrentItem();
        MediaBrowserBean mediaBrowserBean = adapter.getItems().get(currentItem);
        if (mediaBrowserBean.isImage()) {
            presenter.saveImage(mediaBrowserBean);
        } else if (mediaBrowserBean.isVideo()) {
            presenter.saveVideo(mediaBrowserBean);
        }
    }

    private void loadInitialItems() {
        // Sources are checked in the order resources, paths, messages, and only the first one
        // present is used; with none, the list stays empty.
        browserItems.clear();
        if (getIntent().getParcelableArrayListExtra("resourcesBeans") != null) {
            ArrayList<ResourcesBean> resources = getIntent().getParcelableArrayListExtra("resourcesBeans");
            for (ResourcesBean r : resources) {
                browserItems.add(new MediaBrowserBean(r));
            }
        } else if (getIntent().getStringArrayListExtra("paths") != null) {
            ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
            for (String p : paths) {
                browserItems.add(new MediaBrowserBean(p));
            }
        } else if (getIntent().getSerializableExtra("messages") != null) {
            ArrayList<ChatMessageBean> messages = (ArrayList<ChatMessageBean>) getIntent().getSerializableExtra("messages");
            for (ChatMessageBean m: messages) {
                browserItems.add(new MediaBrowserBean(m));
            }
        }
    }

    @Override
    public void onMessagesLoaded(List<ChatMessageBean> messages) {
        List<MediaBrowserBean> previousItems = new ArrayList<>();
        for (ChatMessageBean m: messages) {
            previousItems.add(new MediaBrowserBean(m));
        }
        browserItems.addAll(0, previousItems); //插入队列头部
        // One bean is added per message, so the count matches: with 3 items shown and 4 loaded,
        // the list grows to 7 and the old first item moves to index 4.
        adapter.notifyItemRangeInserted(0, messages.size());
    }

    @Override
    public MediaSavePresenter createPresenter() {
        return new MediaSavePresenter();
    }

    /**
     * Skips the refresh on the first onResume after onCreate; later resumes, such as returning
     * after onPause, rebind the current page.
     */
    public boolean firstResume = true;

    @Override
    public void finish() {
        // Every finish, including the tap on a page, fades out with these animations.
        super.finish();
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in_more_slow);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMediaBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadInitialItems();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops only playback tied to this screen: the helper's tag must match the adapter's
        // playTag, so media started elsewhere keeps playing.
        String playTag = MediaPlaybackHelper.getInstance().getPlayTag();
        if (adapter.playTag.equals(playTag)) {
            MediaPlaybackHelper.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same tag check as onDestroy, but it pauses instead of stopping, so the page can resume
        // it later.
        String playTag = MediaPlaybackHelper.getInstance().getPlayTag();
        if (adapter.playTag.equals(playTag)) {
            MediaPlaybackHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            refreshPage(binding.viewPager.getCurrentItem());
        }
        firstResume = false;
    }
}
