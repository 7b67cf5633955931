package unnamed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Item decorations of the app's lists.
 */
object ListDecorations {

    /** A thin line between the rows of a vertical list. */
    class Divider(context: Context) : DividerItemDecoration(context, VERTICAL)
}
