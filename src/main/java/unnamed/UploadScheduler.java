/*
 * Single-method contract that schedules work for a UUID with stored parameters and returns a
 * ListenableFuture<Void> for its completion.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface UploadScheduler {
    public abstract ListenableFuture<Void> schedule(Context context, UUID uuid, StoredValue params);
}
