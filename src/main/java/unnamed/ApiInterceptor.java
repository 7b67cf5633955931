package unnamed;

import android.content.Context;

/**
 * The app's header interceptor under the name the older provider factories use; see SoldarioInterceptor.
 */
public class ApiInterceptor extends SoldarioInterceptor {

    public ApiInterceptor(Context context) {
        super(context);
    }
}
