package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.ui.click.ClickListener;

import T7.a_2;

import W7.d_2;

import zone.gardazo.gardazo.R;

/**
 * Pop-up window with option wheels
 */
public class WheelPopup<T> extends BasePopup
        implements View.OnClickListener {

    public d_2<T> wheel;


    public WheelPopup(a_2 builder) {
        // config must be assigned before initLayout, because initViews, initAnimators and isDialog
        // all read it.
        super(builder.Q);
        this.config = builder;
        initLayout(builder.Q);
    }

    public final void initLayout(Context context) {
        // This runs before initViews, when no Dialog exists yet, so it does nothing here;
        // initDialog applies the same flag itself.
        updateDialogCancelable();

        initViews();
        initAnimators();
        onInit();

        if (config.f == null) {
            // The default layout config.N must contain tvTitle, rv_top_bar, btnSubmit and
            // btnCancel. Every layout must contain content_container.
            LayoutInflater.from(context).inflate(config.N, innerView);
            TextView tvTitle = (TextView) findView(R.id.tvTitle);
            RelativeLayout rv_top_bar = (RelativeLayout) findView(R.id.rv_top_bar);
            Button btnSubmit = (Button) findView(R.id.btnSubmit);
            Button btnCancel = (Button) findView(R.id.btnCancel);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(new ClickListener(this));
            btnCancel.setOnClickListener(new ClickListener(this));

            btnSubmit.setText(TextUtils.isEmpty(config.R) ? context.getResources().getString(R.string.pickerview_submit) : config.R);
            btnCancel.setText(TextUtils.isEmpty(config.S) ? context.getResources().getString(R.string.pickerview_cancel) : config.S);
            tvTitle.setText(TextUtils.isEmpty(config.T) ? "" : config.T);
            btnSubmit.setTextColor(config.U);
            btnCancel.setTextColor(config.V);
            tvTitle.setTextColor(config.W);
            rv_top_bar.setBackgroundColor(config.Y);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so config.Z and config.a0 are pixel sizes.
            btnSubmit.setTextSize(0, config.Z);
            btnCancel.setTextSize(0, config.Z);
            tvTitle.setTextSize(0, config.a0);

        }
        else {
            config.f.a(LayoutInflater.from(context).inflate(config.N, innerView));
        }
        LinearLayout llContent = (LinearLayout) findView(R.id.content_container);
        llContent.setBackgroundColor(config.X);
        wheel = new d_2<T>(llContent, config.s);

        if (config.e != null) {
            wheel.r(config.e);
        }

        wheel.u(config.b0);
        wheel.m(config.m0);
        wheel.h(config.n0);

        wheel.n(config.g, config.h, config.i);
        wheel.v(config.m, config.n, config.o);
        wheel.j(config.p, config.q, config.r);

        wheel.w(config.k0);
        setTouchOutside(config.i0);

        // set text size for item
        wheel.k(config.e0);
        wheel.l(config.l0);
        wheel.o(config.g0);

        wheel.t(config.c0);
        wheel.s(config.d0);
        wheel.f(config.j0);

    }

    public final void updateWheelSelection() {
        if (wheel != null) {
            wheel.i(config.j, config.k, config.l);
        }
    }

    public void onSubmit() {
        if (config.a != null) {
            // wheel.e() must return at least three indices, one per level.
            int[] optionsCurrentItems = wheel.e();
            config.a.a(
                    optionsCurrentItems[0],
                    optionsCurrentItems[1],
                    optionsCurrentItems[2],
                    anchor);
        }
    }

    @Override
    public boolean isDialog() {
        return config.h0;
    }

    /**
     * Sets the data of the three wheel levels
     * @param options1 Primary data.
     * @param options2 Second level data.
     * @param options3 Tertiary data.
     */
    public void setItems(List<T> options1, List<T> options2, List<T> options3) {
        wheel.p(false);
        // The stored selection is applied again once the data has been replaced.
        wheel.q(options1, options2, options3);
        updateWheelSelection();
    }

    public void setSelection(int option1, int option2) {
        // Only the first two levels change; config.l keeps its earlier value for the third.
        config.j = option1;
        config.k = option2;
        updateWheelSelection();
    }

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    @Override
    public void onClick(View v) {
        // Every view routed here needs a String tag. The matching handler runs first, and then the
        // popup is dismissed whatever the tag.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            onSubmit();
        } else if (tag.equals(TAG_CANCEL)) {
            if (config.c != null) {
                config.c.onClick(v);
            }
        }
        dismiss();
    }
}
