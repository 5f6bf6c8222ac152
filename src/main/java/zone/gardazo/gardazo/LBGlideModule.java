package zone.gardazo.gardazo;

import app.core.DiskCacheProvider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b0.a_2;

import com.bumptech.glide.d_2;

/**
 * Glide 配置
 */
public class LBGlideModule extends a_2 {
    @Override
    public void b(@NonNull Context context, @NonNull d_2 builder) {
        super.b(context, builder);
        // Creation is deferred: DiskCacheProvider.create() runs only when build is called, after
        // the super call.
        builder.b(new P.a_2.a_3(){
            @Nullable
            @Override
            public P.a_2 build() {
                return DiskCacheProvider.create();
            }
        });
    }
}
