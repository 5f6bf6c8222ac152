/*
 * Animates snow by redrawing about every 16 ms while the view is shown. A Handler message drives
 * each frame by invalidating the view and scheduling the next one. onDraw advances each flake,
 * draws its sprite, and records the draw time that the next delay is based on. onSizeChanged
 * reloads five sprites (shape_snow1 to shape_snow5) and rebuilds twenty flakes for the new size.
 * flakes starts as an array of nulls, so initialize must run before any draw. Visibility changes
 * start or stop the loop, and detaching from the window stops it.
 */
package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Random;

/**
 * 飘落雪花
 */
public class SnowView extends View {

    public SnowView(Context context) {
        this(context, null);
    }

    public final void initialize() {
        // 画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        // 提前加载雪花图片
        for (int i = 0; i < snowBitmaps.length; i++) {
            // Looks the drawable up by built name, so the sprite resources must be named
            // shape_snow1 to shape_snow5.
            int id = getResources().getIdentifier("shape_snow" + (i + 1), "drawable", getContext().getPackageName());
            Bitmap b = drawableToBitmap(getContext(), id);
            snowBitmaps[i] = b;
        }

        // 初始化雪花
        for (int i = 0; i < flakes.length; i++) {
            // Sprites are assigned in rotation: flake 7 gets 7 % 5 = sprite 2, and its size is
            // that bitmap's width.
            int c = i % snowBitmaps.length;
            int size = snowBitmaps[c].getWidth();
            // This runs from onSizeChanged, so getWidth and getHeight already return the new size.
            flakes[i] = new Snowflake(getWidth(), getHeight(), c, size);
        }
    }

    public static Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // The bitmap takes the drawable's intrinsic size, and the drawable is then drawn to fill
        // it.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public SnowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long lastDrawTime;
    public Handler frameHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            // 重绘视图
            if (msg.what == 1) {
                SnowView.this.invalidate();

                // 预设60fps
                frameHandler.sendEmptyMessageDelayed(1, 16L - (SystemClock.elapsedRealtime() - lastDrawTime));
            }

            // Returning false lets Handler's own handleMessage also run.
            return false;
        }
    });

    public final void startSnowing() {
        frameHandler.sendEmptyMessage(1);
    }

    public final void stopSnowing() {
        // A null token removes every pending frame message, which ends the loop.
        frameHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSnowing();
    }

    public Snowflake[] flakes = new Snowflake[20];
    public Bitmap[] snowBitmaps = new Bitmap[5];
    public Paint paint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制雪花
        for (Snowflake flake : flakes) {
            flake.move();
            canvas.drawBitmap(snowBitmaps[flake.spriteIndex], flake.positionX, flake.positionY, paint);
        }

        lastDrawTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initialize();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown is true only if this view and all its ancestors are visible and attached.
        if (isShown()) {
            startSnowing();
        } else {
            stopSnowing();
        }
    }

    public static class Snowflake {

        public int areaWidth, areaHeight, spriteIndex, spriteWidth;
        public float positionX, positionY, fallSpeed, drift;
        public Random random = new Random();

        public Snowflake(int areaWidth, int areaHeight, int spriteIndex, int spriteWidth) {
            this.areaWidth = areaWidth;
            this.areaHeight = areaHeight;
            this.spriteIndex = spriteIndex;
            this.spriteWidth = spriteWidth;

            // 初始化位置
            positionX = random.nextInt(Math.max(areaWidth, 1));
            positionY = random.nextInt(Math.max(areaHeight, 1));

            // 初始下落速度
            fallSpeed = areaHeight * 0.002F + (random.nextFloat() * areaHeight * 0.002F);

            // 初始漂移
            drift = random.nextFloat() * areaWidth * 0.0005F * (random.nextBoolean() ? 1 : -1);
        }

        public void move() {

            // 到底重置
            if (positionY > areaHeight) {
                positionY = -spriteWidth;
                positionX = (int) (Math.random() * areaWidth);

                return;
            }

            // 漂移并下落
            positionX += drift;
            positionY += fallSpeed;
        }
    }
}
