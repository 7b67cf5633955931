/*
 * Keeps an ordered list of Glide ResourceTranscoders keyed by source and target class, and every
 * access synchronizes on the registry. getTranscoder returns the unit transcoder when the source
 * already is the target type. Otherwise it returns the first registered entry whose source accepts
 * dataClass and whose target is a subtype of the requested class. getTranscodedClasses lists every
 * such target class once. Registration order decides which transcoder wins when several match.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Registry of transcoders that convert resources of one class to another.
 */
public class TranscoderRegistry {
    private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> dataClass, Class<R> registeredResourceClass) {
        // For example, Bitmap to Object returns UnitTranscoder, since no conversion is needed.
        if (registeredResourceClass.isAssignableFrom(dataClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, registeredResourceClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        // Unlike getTranscodedClasses, which returns an empty list, a missing match here throws.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to "
                + registeredResourceClass);
    }

    public synchronized <Z, R> List<Class<R>> getTranscodedClasses(Class<Z> dataClass, Class<R> registeredResourceClass) {
        List<Class<R>> result = new ArrayList<>();
        // The identity case lists only the requested class, mirroring getTranscoder's unit
        // shortcut.
        if (registeredResourceClass.isAssignableFrom(dataClass)) {
            result.add(registeredResourceClass);
            return result;
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, registeredResourceClass) && !result.contains(entry.resourceClass)) {
                result.add((Class<R>) entry.resourceClass);
            }
        }

        return result;
    }

    public synchronized <Z, R> void register(Class<Z> dataClass, Class<R> registeredResourceClass, ResourceTranscoder<Z, R> transcoder) {
        // Duplicate pairs are accepted, and the earlier registration keeps precedence because
        // lookup takes the first match.
        transcoders.add(new TranscoderEntry<>(dataClass, registeredResourceClass, transcoder));
    }

    private static final class TranscoderEntry<Z, R> {
        final Class<Z> dataClass;
        final Class<R> resourceClass;
        final ResourceTranscoder<Z, R> transcoder;

        TranscoderEntry(Class<Z> dataClass, Class<R> resourceClass, ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            // For example, an entry for Bitmap to Drawable matches a request from a Bitmap
            // subclass to Drawable or Object, but not to BitmapDrawable.
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
