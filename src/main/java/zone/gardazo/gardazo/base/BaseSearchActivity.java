/*
 * Base search screen: onCreate inflates the binding and calls initView, which wires up the search
 * box, result list, load-more and cancel button. getSearchMode picks how searches start: 0 only on
 * the keyboard action, 1 only after typing pauses, 2 on both. Each keystroke schedules message 0
 * on the handler after debounceDelay and replaces any pending one, and the handler then calls
 * onSearch with the box's current text. Touches on the list hide the keyboard, and load-more calls
 * onRefresh with the current text.
 */
package zone.gardazo.gardazo.base;

import app.ui.listener.ClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zone.gardazo.gardazo.databinding.ActivityBaseSerchBinding;

public abstract class BaseSearchActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected ActivityBaseSerchBinding binding;
    /**
     * Milliseconds of typing pause before a debounced search; setDebounceDelay changes it for
     * later keystrokes.
     */
    public long debounceDelay = 1000L; // 1秒防抖
    /**
     * Only single tap and scroll do anything, and both hide the keyboard; a single tap reports the
     * event as handled, a scroll does not.
     */
    public final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(@NonNull MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            hideKeyboard();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
            //列表滑动时收起键盘
            hideKeyboard();
            return false;
        }

        @Override
        public void onLongPress(@NonNull MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });
    /**
     * Message 0 is the debounced search; it reads the text when the message fires, not when it was
     * scheduled.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                onSearch(binding.searchEd.getText().toString());
            }
            return false;
        }
    });

    public abstract String getSearchHint();

    public abstract int getSearchMode();

    public String getSearchText() {
        return binding.searchEd.getText().toString();
    }

    public abstract RecyclerView.Adapter createAdapter();

    public abstract void onSearch(String text);

    public void onRefresh(String text) {

    }

    /**
     * Turns the load-more gesture on or off.
     */
    public void setRefreshing(boolean refreshing) {
        binding.refreshLayout.setEnableLoadMore(refreshing);
    }

    public void setDebounceDelay(long delay) {
        debounceDelay = delay;
    }

    /**
     * INVISIBLE keeps the loading view's space in the layout.
     */
    @Override
    public void dismissProgressDialog() {
        binding.loadingView.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        immersive();
        binding.searchEd.setHint(getSearchHint());
        // 设置监听器
        binding.searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An immediate search also cancels any pending debounced one, so the same text is
                // not searched twice.
                if (getSearchMode() == 0 || getSearchMode() == 2) {
                    onSearch(v.getText().toString());
                    handler.removeMessages(0);
                }
                // The keyboard is hidden and the action consumed in every mode, including mode 1,
                // where no search runs.
                hideKeyboard();
                return true;
            }
        });
        binding.searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getSearchMode() == 1 || getSearchMode() == 2) {
                    // Removing first means only the last keystroke within debounceDelay triggers a
                    // search; with a 1000 ms delay, keys at 0, 400 and 900 ms search once, at 1900
                    // ms.
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, debounceDelay);
                }
            }
        });
        showKeyboard(binding.searchEd);

        binding.searchRv.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRv.setAdapter(createAdapter());
        binding.searchRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets a single tap be consumed here while scrolls
                // still reach the list.
                return gestureDetector.onTouchEvent(event);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                BaseSearchActivity.this.onRefresh(binding.searchEd.getText().toString());
            }
        });
        binding.cancelBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseSerchBinding.inflate(getLayoutInflater());
        // initView needs the binding, so it runs only after the content view is set.
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending debounced search so onSearch is not called after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showProgressDialog() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }
}
