/*
 * Draws a month grid for a calendar library in which each marked day shows one or two small
 * circular icons telling whether a record was signed. onPreviewHook sizes the icons and the
 * selection circle from dp values, starts async Glide loads of two avatar URLs from UserSession,
 * and turns three drawables into placeholder bitmaps of the same size. onDrawScheme reads a record
 * array from the day's first scheme and draws either a centred pair or one centred icon, using a
 * placeholder wherever a sign time is null. Selected days get a circle, and every day gets its
 * number, or 今 for today.
 */
package zone.gardazo.gardazo.widget.calendar;

import app.core.AuthRequest;
import app.core.DensityUtils;
import app.core.DrawableBitmapUtil;
import app.core.ResourceUtils;
import app.core.UserSession;

import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.haibin.calendarview.MonthView;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import zone.gardazo.gardazo.entity.TargetRecordBean;

public class TargetMonthView extends MonthView {

    /**
     * Radius of the selection circle: half of a 90 dp diameter in pixels, set in onPreviewHook.
     */
    private int circleRadius = 0;
    /**
     * Side of each square icon, 43 dp in pixels; every bitmap is drawn into a square of this size.
     */
    private int iconSize = 0;
    private Paint circlePaint;

    /**
     * Filled asynchronously by Glide; onDrawScheme draws nothing until both signed bitmaps are
     * present.
     */
    private Bitmap signedLeftBitmap;
    private Bitmap unsignedLeftBitmap;

    private Bitmap signedRightBitmap;
    private Bitmap unsignedRightBitmap;

    private Bitmap unsignedSingleBitmap;

    /**
     * Covers the whole iconSize bitmap, so each drawBitmap maps the full icon into its destination
     * square.
     */
    private Rect iconSrcRect;


    public TargetMonthView(Context context) {
        super(context);

    }

    @Override
    public void initPaint() {
        super.initPaint();
        // Day numbers are drawn without fake bold in the selected, today, current-month and
        // other-month paints.
        mSelectTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    public void onLoopStart(int x, int y) {
    }

    @Override
    public void onPreviewHook() {
        circleRadius = DensityUtils.dpToPx(getContext(),90) / 2;
        iconSize = DensityUtils.dpToPx(getContext(),43);

        iconSrcRect = new Rect(0, 0, iconSize, iconSize);

        circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);

        // Each load calls invalidate when ready so the grid redraws with the icon; onLoadCleared
        // does nothing, so the last bitmap stays referenced.
        Glide.with(getContext()).asBitmap().load(AuthRequest.fromUrl(UserSession.getAvatarUrl())).override(iconSize, iconSize).circleCrop().into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                TargetMonthView.this.signedLeftBitmap = resource;

                invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        Glide.with(getContext()).asBitmap().load(AuthRequest.fromUrl(UserSession.getCoupleAvatarUrl())).override(iconSize, iconSize).circleCrop().into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                TargetMonthView.this.signedRightBitmap = resource;

                invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });


        // Placeholders for unsigned records, converted once to iconSize squares: one each for the
        // left and right slot of a pair, and one for a lone icon.
        unsignedLeftBitmap = DrawableBitmapUtil.instance.toBitmapSized(ResourceUtils.getDrawable(2131231713), iconSize, iconSize);
        unsignedRightBitmap = DrawableBitmapUtil.instance.toBitmapSized(ResourceUtils.getDrawable(2131231714), iconSize, iconSize);
        unsignedSingleBitmap = DrawableBitmapUtil.instance.toBitmapSized(ResourceUtils.getDrawable(2131231712), iconSize, iconSize);
    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        // 注意这里传递的x和y分别 item宽的起始点和高的起始点

        if (signedLeftBitmap == null||signedRightBitmap == null)
            return;

        // Until both avatars have loaded, the check above returns, so marked days show no icons at
        // all, not even placeholders.
        List<Calendar.Scheme> schemes = calendar.getSchemes();

        if (schemes == null)
            return;
        if (schemes.isEmpty())
            return;

        // Only the first scheme of a day is drawn.
        Calendar.Scheme scheme = schemes.get(0);

        // Centres a lone icon: with mItemWidth 150 and iconSize 100, jumpX is x + 25; icons start
        // two thirds down the cell, so 120 for a cell 180 high.
        int jumpX = x + (mItemWidth - iconSize) / 2;
        int marginTop = mItemHeight * 4 / 6;
        int jumpY = y + marginTop;

        int right = jumpX + iconSize;

        int bottom = jumpY + iconSize;


        // The scheme object must be a TargetRecordBean array of at least two elements: index 0
        // goes in the left slot with the first avatar, index 1 in the right slot with the second.
        TargetRecordBean[] objs = (TargetRecordBean[]) scheme.getObj();

        TargetRecordBean coupleData = objs[0];
        TargetRecordBean userData = objs[1];



        if (coupleData!=null&&userData!=null){

            // The pair, two icons plus the 6 dp gap, is centred in the cell: with mItemWidth 300,
            // iconSize 129 and an 18 px gap, couple_x is x + 12 and user_x is x + 159.
            int padding = DensityUtils.dpToPx(getContext(),6);

            // 双人
            int couple_x = x + (mItemWidth - iconSize * 2 - DensityUtils.dpToPx(getContext(),6)) / 2;
            int couple_y = y + marginTop;
            int couple_right = couple_x + iconSize;
            int couple_bottom = couple_y + iconSize;

            Rect coupleRect = new Rect(couple_x, couple_y, couple_right, couple_bottom);


            int user_x = couple_right + padding;
            int user_y = y + marginTop;
            int user_right = user_x + iconSize;
            int user_bottom = user_y + iconSize;

            Rect userRect = new Rect(user_x, user_y, user_right, user_bottom);

            // A non-null sign time draws the avatar; null draws the placeholder for that slot.
            if (coupleData.getSign_time()!=null){
                // 有图可图
                canvas.drawBitmap(signedLeftBitmap, iconSrcRect, coupleRect, mSchemePaint);
            }else {
                // 无图可画

             canvas.drawBitmap(unsignedLeftBitmap, iconSrcRect, coupleRect, mSchemePaint);
            }

            if (userData.getSign_time()!=null){


                canvas.drawBitmap(signedRightBitmap, iconSrcRect, userRect, mSchemePaint);

            }else {

                canvas.drawBitmap(unsignedRightBitmap, iconSrcRect, userRect, mSchemePaint);

            }






        }else if(coupleData!=null){

            // Only the first record exists: one centred icon, either the first avatar or the lone
            // placeholder.
            Rect rect = new Rect(jumpX, jumpY, right, bottom);

            // 双人
             if (coupleData.getSign_time()!=null){
                canvas.drawBitmap(signedLeftBitmap, iconSrcRect, rect, mSchemePaint);
            }else {
                canvas.drawBitmap(unsignedSingleBitmap, iconSrcRect, rect, mSchemePaint);
            }
            return;

        }else {
            // Reached when the first record is null; the second record is drawn alone, with the
            // second avatar or the lone placeholder.
            Rect rect = new Rect(jumpX, jumpY, right, bottom);
            // 个人
            if (userData.getSign_time()!=null){
                canvas.drawBitmap(signedRightBitmap, iconSrcRect, rect, mSchemePaint);
            }else {
                canvas.drawBitmap(unsignedSingleBitmap, iconSrcRect, rect, mSchemePaint);
            }

            return ;
        }






    }


    /**
     * 绘制选中的日子
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @return true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle is centred on the cell with a fixed radius, whatever the cell size.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }


    /**
     * 绘制文本
     *
     * @param canvas      canvas
     * @param calendar    日历calendar
     * @param x           日历Card x起点坐标
     * @param y           日历Card y起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  是否选中
     */
    @Override
    public void onDrawText(Canvas canvas,  Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        // mTextBaseLine is an offset from the cell top, so adding y places the baseline inside
        // this cell.
        float textY = mTextBaseLine +y;


        // Days outside the shown month use the other-month paint.
        canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                cx,
                textY,
                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }


}
