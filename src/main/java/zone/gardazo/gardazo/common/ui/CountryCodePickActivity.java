/*
 * Shows a scrollable list of country codes with a letter index, and returns the picked code to the
 * caller in the "returnData" extra with RESULT_OK. initView loads the beans from the presenter,
 * fills the adapter and the index view, and wires four interactions: a row click returns a result,
 * scrolling highlights the top row's letter, a letter tap jumps to the first matching row, and the
 * search button opens a search screen with request code 1000. PinyinDecoration paints a header
 * band showing the current letter over the list. A result from that search screen is passed on
 * unchanged to this activity's caller.
 */
package zone.gardazo.gardazo.common.ui;

import app.core.DensityUtils;
import app.core.ResourceUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.ClickListener;
import address.CountryCodePresenter;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.base.OnItemClickListener;
import zone.gardazo.gardazo.common.adapter.CountryCodeAdapter;
import zone.gardazo.gardazo.databinding.ActivityCountryCodePickBinding;
import zone.gardazo.gardazo.entity.CountryCodeBean;
import zone.gardazo.gardazo.widget.LetterIndexView;

public class CountryCodePickActivity extends BaseActivity<CountryCodePresenter> implements BaseView {
    public LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter at construction; the click, scroll, letter and header
     * code all index into it by adapter position.
     */
    public List<CountryCodeBean> countryCodes = new ArrayList<>();
    public CountryCodeAdapter adapter = new CountryCodeAdapter(countryCodes);

    /**
     * Launches the picker for a result; the caller receives the chosen code in the "returnData"
     * extra under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CountryCodePickActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    private ActivityCountryCodePickBinding binding;

    /**
     * Requires binding to be inflated first, as onCreate does, because every view lookup here goes
     * through it.
     */
    private void initView() {
        immersive();

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        ArrayList<CountryCodeBean> countryCodeBeans = presenter.loadCountryCodes(true);
        adapter.replaceData(countryCodeBeans);

        // Letters for the index view are derived by the presenter from the same beans that were
        // given to the adapter.
        List<String> pinyinList = presenter.extractInitials(countryCodeBeans);
        binding.letterIndexView.setLetterList(pinyinList);

        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position is used as an index into countryCodes, so it names the bean shown
                // in the tapped row.
                intent.putExtra("returnData", countryCodes.get(position).getCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.recyclerView.addItemDecoration(new PinyinDecoration());

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After every scroll, the highlighted letter follows the pinyin of whichever row
                // is now first visible.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                binding.letterIndexView.setSelectText(countryCodes.get(firstVisibleItem).getPinyin());
            }
        });

        binding.letterIndexView.setCallback(new LetterIndexView.LetterSelectListener() {
            @Override
            public void onLetterSelected(@NonNull String letter) {
                // Linear scan for the first row whose pinyin equals the tapped letter; that row is
                // pinned to the top with zero offset, and a letter with no match leaves the list
                // where it is.
                for (int i = 0; i < countryCodes.size(); i++) {
                    if (countryCodes.get(i).getPinyin().equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

        binding.searchBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The search screen gets its own list, loaded with false rather than true; its
                // result comes back through onActivityResult with request code 1000.
                ArrayList<CountryCodeBean> countryCodeBeans = presenter.loadCountryCodes(false);
                CountryCodeSearchActivity.Companion.start(activity, countryCodeBeans, 1000);
            }
        });
    }

    /**
     * Inner class so it can read the activity's adapter, layoutManager and countryCodes directly.
     */
    public class PinyinDecoration extends RecyclerView.ItemDecoration {
        public Paint backgroundPaint = new Paint();
        public Paint dividerPaint = new Paint();
        public Paint textPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        {
            backgroundPaint.setColor(ResourceUtils.getColor(R.color.BASIC_BG));
            dividerPaint.setColor(ResourceUtils.getColor(R.color.BASIC_LINE_MICRO));
            textPaint.setTextSize(DensityUtils.dpToPx(activity, 46));
            textPaint.setColor(ResourceUtils.getColor(R.color.BASICI_BLACK));
        }

        public Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemCount = adapter.getItemCount();
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Only the last row gets a 26dp bottom gap, and only when there is more than one row:
            // with 5 items position 4 gets the gap, with 1 item position 0 gets none. Every other
            // row is reset to zero.
            if (itemCount != 1 && itemCount - 1 == itemPosition) {
                outRect.bottom = DensityUtils.dpToPx(activity, 26);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // Header band height; the background, the letter and the 1dp divider are all drawn
            // inside this band, on top of the rows.
            float paddingTop = DensityUtils.dpToPx(activity, 121);
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            c.drawRect(0, 0, parent.getWidth(), paddingTop, backgroundPaint);
            // The baseline centres the text in the band: (band - (bottom - top)) / 2 - top, where
            // top is negative. With a 121px band, top -45 and bottom 15, the text is 60px tall and
            // the baseline is 30.5 + 45 = 75.5.
            c.drawText(countryCodes.get(firstPosition).getPinyin(), DensityUtils.dpToPx(activity, 58), 0 + (paddingTop - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.top, textPaint);
            c.drawRect(0, paddingTop - DensityUtils.dpToPx(activity, 1), parent.getWidth(), paddingTop, dividerPaint);
        }
    }

    @Override
    public CountryCodePresenter createPresenter() {
        return new CountryCodePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the search screen started with 1000 is passed through; its
        // Intent is returned as-is and this picker closes as well.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCountryCodePickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }
}
