/*
 * Glide app module that keeps Glide's default options and swaps in a disk cache created by
 * DiskCacheProvider.
 */
package zone.gardazo.gardazo;

import app.core.DiskCacheProvider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.GlideBuilder;

/**
 * Glide 配置
 */
@GlideModule
public class LBGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Glide calls the factory's build when it sets up its disk cache, so
        // DiskCacheProvider.create runs at that point and not here.
        builder.setDiskCache(new DiskCache.Factory(){
            @Nullable
            @Override
            public DiskCache build() {
                return DiskCacheProvider.create();
            }
        });
    }
}
