package unnamed;

import android.app.slice.Slice;
import android.service.credentials.CreateEntry;

/**
 * This factory function is used for generating
 * the instances of the class {@link CreateEntry}
 */
public final class CreateEntryFactory {

    /**
     * Wraps the slice directly; no fields are validated here.
     */
    public static CreateEntry fromSlice(Slice slice) {
        return new CreateEntry(slice);
    }

}
