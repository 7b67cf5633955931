package unnamed;

import android.content.Context;

/**
 * The app's header interceptor under the name the analytics and chat service factories use; see SoldarioInterceptor.
 */
public class AppInterceptor extends SoldarioInterceptor {

    public AppInterceptor(Context context) {
        super(context);
    }
}
