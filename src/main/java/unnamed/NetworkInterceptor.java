package unnamed;

import android.content.Context;

/**
 * The app's header interceptor under ComponentFactory's name; see SoldarioInterceptor.
 */
public class NetworkInterceptor extends SoldarioInterceptor {

    public NetworkInterceptor(Context context) {
        super(context);
    }
}
