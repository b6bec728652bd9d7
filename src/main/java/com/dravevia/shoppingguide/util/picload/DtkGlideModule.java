/*
 * Configures Glide through its module hooks: no extra components are registered, but options set a
 * disk cache under the app's internal cache directory and ask decoders to prefer ARGB_8888
 * bitmaps.
 */
package com.dravevia.shoppingguide.util.picload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class DtkGlideModule implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide builder) {

    }

    @Override
    public void applyOptions(Context context, GlideBuilder options) {

        // 1832 MB
        final long glideIamgeCacheLen = 1024 * 1024 * 1832L;

        // 1832 MB is 1,920,991,232 bytes, below Integer.MAX_VALUE, so the int cast keeps the full
        // size.
        options.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_image_cache", (int) glideIamgeCacheLen));

        /**
         * 关闭默认的Bitmap质量选项。从RGB_565变成高质量的ARGB8888
         */
        options.setDecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);

    }
}
