/*
 * Returns the API 24 implementation on Nougat and later, otherwise the base one.
 */
package unnamed

import android.os.Build

fun createForVersion(): PlatformImpl {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Api24Impl()
    } else {
        BaseImpl()
    }
}
