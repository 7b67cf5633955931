package unnamed;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.List;

/**
 * An {@link InputMerger} which merges input {@link Data} objects.
 */
public abstract class InputMerger {

    private static final String TAG = Logger.tagWithPrefix("InputMerger");

    /**
     * Merges input {@link Data} objects into a single output.
     *
     * @param inputs The input {@link Data} objects to merge.
     *
     * @return A single merged {@link Data}.
     */
    public abstract Data merge(List<Data> inputs);

    /**
     * A factory method that creates an instance of an {@link InputMerger}.
     * @param className The fully qualified class name of an inheriting class.
     * @return The {@link InputMerger} instance, or null if it cannot be created.
     */
    public static InputMerger createInputMerger(String className) {
        // Every failure is logged and swallowed: unknown class, no public no-arg constructor, a
        // constructor that throws, or a class that is not an InputMerger.
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The literal " + " is part of the logged text.
            Logger.get().error(TAG, "Trouble instantiating + " + className, e);
        }

        // Callers must handle a null merger.
        return null;
    }
}
