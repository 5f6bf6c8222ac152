/*
 * Hosts a web page in the bridge activity base, taking its title and starting route from the
 * intent extras that startWithRoute sets. openUrl and openRoute handle links the same way. mailto
 * links go to a chooser for a send action, and any other URL opens another SimpleWebActivity with
 * an empty title, stacked on top of this one.
 */
package zone.gardazo.gardazo.common.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import bridge.BridgeView;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.lovebook.lovebook.web.BaseBridgeActivity;

public class SimpleWebActivity extends BaseBridgeActivity<BasePresenter<BridgeView>, BridgeView> {
    public static void startWithRoute(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("route", url);
        context.startActivity(intent);
    }

    @Override
    public void openUrl(@NonNull String url) {
        if (url.startsWith("mailto:")) {
            Intent intent = Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)), "请选择邮件类应用");
            startActivity(intent);
        } else {
            startWithRoute(activity, "", url);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    @NonNull
    @Override
    public String getDefaultRoute() {
        // Falls back to an empty string when no route extra was given.
        String str = getIntent().getStringExtra("route");
        return str != null ? str : "";
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after the base initView; a missing title extra shows empty text.
        getBinding().titleText.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void onClose(int mode) {
        // Closes for every mode value.
        finish();
    }

    @Override
    public void openRoute(@NonNull String route, int animateRes) {
        if (route.startsWith("mailto:")) {
            Intent intent = Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse(route)), "请选择邮件类应用");
            startActivity(intent);
        } else {
            startWithRoute(activity, "", route);
        }
    }
}
