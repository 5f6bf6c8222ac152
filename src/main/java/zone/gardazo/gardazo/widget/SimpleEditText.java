/*
 * Edit text that applies the app's own cursor drawable on every construction path and never hands
 * back a null Editable. On Android 10 and later it uses the public cursor setter. On older
 * versions it writes the drawable's resource id into a private TextView field by reflection. Any
 * exception on either path is swallowed, so the view keeps its default cursor.
 */
package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

import zone.gardazo.gardazo.R;

/**
 * 适配低版本更改编辑光标
 */
public class SimpleEditText extends AppCompatEditText {

    public SimpleEditText(@NonNull Context context) {
        super(context);
        initCursorDrawable();
    }

    public SimpleEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCursorDrawable();
    }

    public SimpleEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCursorDrawable();
    }

    /**
     * Each constructor calls this right after super, so the cursor is set before the view is first
     * shown.
     */
    public final void initCursorDrawable() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setTextCursorDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cursor));
            } else {
                // mCursorDrawableRes holds a resource id, not a Drawable
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                // The field is private to TextView, so access must be opened before it can be
                // written.
                f.setAccessible(true);
                f.setInt(this, R.drawable.cursor);
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public Editable getText() {
        Editable editable = super.getText();
        // A fresh empty builder is not the view's text, so edits made to it do not appear on
        // screen.
        return editable == null ? new SpannableStringBuilder() : editable;
    }
}
