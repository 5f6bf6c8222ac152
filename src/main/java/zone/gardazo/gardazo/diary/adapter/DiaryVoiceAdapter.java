/*
 * Lists voice clips, showing each one's rounded duration in a container whose width grows with the
 * clip's length. Tapping a row passes its holder to the shared RecyclerAudioController through
 * togglePlayback. The holder implements the controller's AudioItemHolder callbacks. showLoading
 * and showPlaying change the wave icon, reset restores the static icon, and getDataSource returns
 * the file path of the clip at the holder's current position. setDataList only replaces the list
 * reference.
 */
package zone.gardazo.gardazo.diary.adapter;

import app.core.DensityUtils;
import app.core.ResourceUtils;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.drawable.ProgressDrawable;

import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.entity.DiaryVoiceBean;
import zone.gardazo.gardazo.utils.RecyclerAudioController;

public class DiaryVoiceAdapter extends RecyclerView.Adapter<DiaryVoiceAdapter.ViewHolder> {

    public Context context;
    public List<DiaryVoiceBean> dataList;
    public RecyclerAudioController audioController;

    public DiaryVoiceAdapter(Context context, List<DiaryVoiceBean> dataList,
                             RecyclerAudioController audioController) {
        this.context = context;
        this.dataList = dataList;
        this.audioController = audioController;
    }

    public List<DiaryVoiceBean> getData(){
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DiaryVoiceAdapter.ViewHolder holder,
                                 final int position) {
        String duration;
        // Milliseconds are rounded to whole seconds, then split into minutes and seconds. For
        // example, 75400 ms gives 75 s, shown as 1'15''. 9600 ms gives 10 s, shown as 10''.
        int seconds = Math.round(dataList.get(position).getDuration() / 1000f);
        int min = seconds / 60;
        int sec = seconds % 60;
        if (min == 0) {
            duration = String.format("%s''", sec);
        } else {
            duration = String.format("%s'%s''", min, sec);
        }
        holder.durationText.setText(duration);
        // The cast requires the container's parent layout to be a FrameLayout; any other layout
        // params type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                holder.container.getLayoutParams();
        // Seconds are capped at 120, and the width is 202 + 4 × seconds dp. So 0 s gives 202dp, 30
        // s gives 322dp, and 120 s or longer gives 682dp.
        int duration2 = seconds > 120 ? 120 : seconds;
        layoutParams.width = DensityUtils.dpToPx(context, 202 + duration2 * 4);
        holder.container.setLayoutParams(layoutParams);
        holder.container.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                holder.playAudio();
            }
        });
    }

    @NonNull
    @Override
    public DiaryVoiceAdapter.ViewHolder onCreateViewHolder(@NonNull
                                                                   ViewGroup parent,
                                                           int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_diary_voice, parent,
                false);
        return new DiaryVoiceAdapter.ViewHolder(view);
    }

    public void setDataList(List<DiaryVoiceBean> dataList) {
        this.dataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            RecyclerAudioController.AudioItemHolder {

        public ImageView waveIcon;
        public LinearLayout container;
        public TextView durationText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            waveIcon = itemView.findViewById(R.id.wave_icon);
            durationText = itemView.findViewById(R.id.duration);
            container = itemView.findViewById(R.id.container);
        }

        @Override
        public View getView() {
            return itemView;
        }

        @Override
        public void showLoading() {
            // A new spinner is created on every call. reset stops it before replacing the image.
            ProgressDrawable loadingDrawable = new ProgressDrawable();
            waveIcon.setImageDrawable(loadingDrawable);
            loadingDrawable.start();
        }

        @Override
        public void showPlaying() {
            // The cast requires voice_play_left to inflate to an AnimationDrawable.
            waveIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.voice_play_left));
            ((AnimationDrawable) waveIcon.getDrawable()).start();
        }

        public void playAudio() {
            audioController.togglePlayback(this);
        }

        @Override
        public void reset() {
            // Whichever animation is running is stopped before the image is swapped for the static
            // play_3 icon.
            if (waveIcon.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) waveIcon.getDrawable()).stop();
            }
            if (waveIcon.getDrawable() instanceof ProgressDrawable) {
                ((ProgressDrawable) waveIcon.getDrawable()).stop();
            }
            waveIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.play_3));
        }

        @Override
        public String getDataSource() {
            // Resolved when called, not captured at bind, so the path matches the row the holder
            // shows now. Returns null while the holder is unbound.
            int position = getBindingAdapterPosition();
            if (position == -1) return null;
            return dataList.get(position).getFilePath();
        }
    }
}
