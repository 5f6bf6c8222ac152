/*
 * An EditText that shows a clear icon at its right end only while it is focused and holds text,
 * and empties itself when that icon area is tapped. The view registers itself as its own text
 * watcher and focus listener. It recomputes icon visibility on both kinds of event, then forwards
 * each event to the one outside watcher or listener it keeps.
 */
package zone.gardazo.gardazo.widget;

import app.core.DensityUtils;
import app.core.ResourceUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import zone.gardazo.gardazo.R;

/**
 * 添加"清空"按钮的 EditText.
 */
public class ClearEditText extends SimpleEditText implements TextWatcher, View.OnFocusChangeListener {
    public float clearIconSize;
    public int clearIconResId;
    public float iconPadding;
    public Drawable clearIcon;
    public TextWatcher userTextWatcher;
    public OnFocusChangeListener userFocusListener;
    /**
     * Last focus state seen; the icon and tap-to-clear only act while it is true.
     */
    public boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // styleable indices: 0 icon, 1 icon padding, 2 icon size
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        clearIconSize = values.getDimension(2, DensityUtils.dpToPx(context, 52));
        clearIconResId = values.getResourceId(0, R.drawable.input_clear);
        iconPadding = values.getDimension(1, DensityUtils.dpToPx(context, 17));
        values.recycle();

        init();
    }

    private void init() {
        // Seeded from the current focus, because the focus listener only reports later changes.
        focused = this.hasFocus();
        setCompoundDrawablePadding((int) iconPadding);

        Drawable iconImg = ResourceUtils.getDrawable(clearIconResId);
        setCompoundDrawables(null, null, iconImg, null);

        // Reads back the right-hand drawable, falling back to the relative end slot and then to a
        // fresh input_clear drawable, so clearIcon is never null after init.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getCompoundDrawablesRelative()[2];
        }

        if (clearIcon == null) {
            clearIcon = ResourceUtils.getDrawable(R.drawable.input_clear);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so the icon needs these
        // square bounds before it is shown.
        clearIcon.setBounds(0, 0, (int) clearIconSize, (int) clearIconSize);
        setClearIconVisible(false);
        // Registered through super so the overrides below do not store this view as the outside
        // listener.
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }

    /**
     * Only the view itself reaches TextView; any other watcher becomes the single forwarded
     * watcher, so a second call replaces the first.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watcher instanceof ClearEditText) {
            super.addTextChangedListener(watcher);
        } else {
            userTextWatcher = watcher;
        }
    }

    /**
     * Same routing as for text watchers: one outside focus listener is kept, and each call
     * replaces it.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener f) {
        if (f instanceof ClearEditText) {
            super.setOnFocusChangeListener(f);
        } else {
            userFocusListener = f;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (userTextWatcher != null) {
            userTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility is recomputed before forwarding, so the setText("") from a tap hides the icon
        // at once.
        setClearIconVisible(focused && s.length() > 0);
        if (userTextWatcher != null) {
            userTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (userTextWatcher != null) {
            userTextWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }

    public void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the left, top and bottom drawables are put back as they
        // were.
        if (clearIcon == null) return;
        Drawable icon = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                icon,
                getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clearIcon != null) {
                // getTotalPaddingRight includes the right drawable's width, so this is the x where
                // the icon area begins. For a 600px view with total right padding 100 and drawable
                // padding 17 it is 483, and a release at x 500 clears the text.
                int clearIconStart = (getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding());
                if ((event.getX() > clearIconStart) && (event.getX() < (getWidth())) && focused) {
                    setText("");
                }
            }
        }

        // The event is still passed on, so normal cursor and focus handling also runs for taps on
        // the icon.
        return super.onTouchEvent(event);
    }
}
