package co.soldario.application

import android.content.Context
import com.bumptech.glide.GlideBuilder
import unnamed.AppGlideModule
import unnamed.InternalCacheDiskCacheFactory

class MainApplicationGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Caps Glide's internal disk cache at 500 MiB, which is 524,288,000 bytes.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 500 * 1024 * 1024))
    }

}
