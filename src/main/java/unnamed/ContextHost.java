/*
 * Provides an Android Context and accepts an item callback and a task provider.
 */
package unnamed;

import android.content.Context;

public interface ContextHost {
    Context getContext();

    void setCallback(ItemCallback itemCallback);

    void setListener(TaskProvider taskProvider);
}
