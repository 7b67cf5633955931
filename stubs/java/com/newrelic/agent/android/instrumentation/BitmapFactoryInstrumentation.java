// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent, not served by
// Maven Central): the agent's wrapper around BitmapFactory; it just decodes.
package com.newrelic.agent.android.instrumentation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** BitmapFactory calls, routed through the (absent) agent. */
public final class BitmapFactoryInstrumentation {
    private BitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
        return BitmapFactory.decodeFile(pathName, opts);
    }
}
