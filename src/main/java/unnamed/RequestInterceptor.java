package unnamed;

import android.content.Context;

/**
 * The app's header interceptor under the name the provider modules use; see SoldarioInterceptor.
 */
public class RequestInterceptor extends SoldarioInterceptor {

    public RequestInterceptor(Context context) {
        super(context);
    }
}
