/*
 * Lists a diary's voice recordings vertically, with the list height fixed at 130dp per row.
 * setData turns each diary resource into a DiaryVoiceBean for the adapter, showing at most two
 * along with a "more" layout unless detail mode is on. Playback goes through the
 * RecyclerAudioController passed in, and taps on the list outside a row go to the background click
 * listener.
 */
package zone.gardazo.gardazo.widget;

import app.core.DensityUtils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.databinding.ViewDiaryVoiceBinding;
import zone.gardazo.gardazo.diary.adapter.DiaryVoiceAdapter;
import zone.gardazo.gardazo.entity.DiaryVoiceBean;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.utils.RecyclerAudioController;

public class DiaryVoiceView extends LinearLayout {

    public LoveDiaryEntity diary;
    public ViewDiaryVoiceBinding binding;
    public DiaryVoiceAdapter adapter;

    public OnClickListener backgroundClickListener;
    /**
     * Must be set before initView, since the adapter receives it when it is constructed.
     */
    public RecyclerAudioController audioController;

    public boolean detail = false;

    /**
     * Built during field initialization, after the LinearLayout constructor, so getContext() is
     * available. Only a completed single tap is reported, and returning true then consumes that
     * release.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (backgroundClickListener != null) {
                backgroundClickListener.onClick(DiaryVoiceView.this);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });

    public DiaryVoiceView(Context context, RecyclerAudioController audioController) {
        super(context);
        this.audioController = audioController;
        initView(context);
    }

    public final void initView(Context context) {
        binding = ViewDiaryVoiceBinding.inflate(LayoutInflater.from(context), DiaryVoiceView.this, true);
        adapter = new DiaryVoiceAdapter(context, new ArrayList<>(), audioController);
        binding.voiceRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.voiceRecycler.setAdapter(adapter);
        // Touches reach this listener only when no row view takes them.
        binding.voiceRecycler.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    public DiaryVoiceAdapter getAdapter(){
        return adapter;
    }

    public void setOnBackgroundClickListener(OnClickListener clickListener) {
        this.backgroundClickListener = clickListener;
    }

    public void setData(LoveDiaryEntity diary) {
        if (diary == null || diary.getResources() == null) {
            return;
        }
        this.diary = diary;
        List<DiaryVoiceBean> voiceList = new ArrayList<>();
        for (int i = 0; i < diary.getResources().size(); i++) {
            // Outside detail mode the loop stops at the third resource and shows moreLayout, so 5
            // resources give 2 rows. With 2 or fewer, every pass hides it; with none, the loop
            // never runs and moreLayout keeps its previous visibility.
            if (detail == false && i > 1) {
                binding.moreLayout.setVisibility(VISIBLE);
                break;
            } else {
                binding.moreLayout.setVisibility(GONE);
            }
            DiaryVoiceBean voiceBean = new DiaryVoiceBean();
            voiceBean.setFilePath(diary.getResources().get(i).getUrl());
            // getSecond() is scaled by 1000 for the bean, so 3 becomes 3000.
            voiceBean.setDuration(diary.getResources().get(i).getSecond()*1000);
            voiceList.add(voiceBean);
        }
        adapter.setDataList(voiceList);
        adapter.notifyDataSetChanged();
        ViewGroup.LayoutParams params = binding.voiceRecycler.getLayoutParams();
        // The height follows the adapter's item count: 2 rows give 260dp.
        params.height = DensityUtils.dpToPx(getContext(), 130) * adapter.getData().size();
        binding.voiceRecycler.setLayoutParams(params);
    }

    public void setDetail(boolean detail) {
        // Only stored; call it before setData, which reads it.
        this.detail = detail;
    }

}
