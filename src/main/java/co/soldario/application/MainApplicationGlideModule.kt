/*
 * Sets Glide's disk cache to the app's internal cache directory with a size limit of 500 * 1024 *
 * 1024 = 524,288,000 bytes (500 MiB).
 */
package co.soldario.application

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

@GlideModule
class MainApplicationGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 500 * 1024 * 1024))
    }

}
