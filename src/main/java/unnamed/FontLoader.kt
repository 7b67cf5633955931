/*
 * Loads a Typeface from a font resource id through the context's resources.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

private object FontLoader {
    fun loadFont(context: Context, resourceId: Int): Typeface {
        return context.resources.getFont(resourceId)
    }
}
