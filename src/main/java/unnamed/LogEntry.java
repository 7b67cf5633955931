/*
 * Holds one log record and writes it to the Android log. create() turns any message object into a
 * string first. Strings that JsonConverter can read as an object or array are re-rendered through
 * asString, and throwables become stack traces. A null message becomes "null", and any conversion
 * that throws yields an empty string. log() then prints the text one line at a time under a
 * tag/category name.
 */
package unnamed;

import android.util.Log;

public final class LogEntry {
    public final String category;
    public final String message;
    public final int level;
    public final String tag;
    public final String title;

    private LogEntry(int level, String tag, String category, String title, String message) {
        this.level = level;
        this.tag = tag;
        this.category = category;
        this.title = title;
        this.message = message;
    }

    /**
     * The String branch comes first, so raw text is tried as a JSON object, then as an array, and
     * only then returned as-is.
     */
    private static String stringify(final Object item) {
        try {
            if (item instanceof String) {
                LiveDataHolder object = JsonConverter.toJsonObject(item);

                if (object != null) { //object
                    return (object.asString());
                }

                BooleanValue array = JsonConverter.toJsonArray(item);

                if (array != null) { //array
                    return array.asString();
                }

                return ((String) item);
            }

            if (item instanceof LiveDataHolder) {
                return ((LiveDataHolder) item).asString();
            }

            if (item instanceof BooleanValue) {
                return ((BooleanValue) item).asString();
            }

            if (item instanceof Throwable) {
                return (Log.getStackTraceString((Throwable) item));
            }

            if (item == null) {
                return "null";
            }

            return (item.toString());
        } catch (Throwable tr) {
        }

        // Reached only when one of the conversions above threw.
        return ("");
    }

    public static LogEntry create(final int level, final String tag,
                                  final String category, final String title, final Object message) {
        return (new LogEntry(level, tag, category, title, stringify(message)));
    }

    public void log() {
        final String type = tag + '/' + category;
        final String text = title + ": " + message;
        // A multi-line message prints as several entries with the same level and name, e.g. title
        // "t" and message "a\nb" print "t: a" then "b".
        final String [] lines = text.split("\n");

        for ( String line : lines ) {
            Log.println(level, type, line);
        }
    }

    @Override
    public String toString() {
        // Unlike log(), this keeps everything in one string and prefixes the level as text from
        // LogLevelFormatter.
        return (LogLevelFormatter.format(level, false) + "/" + tag + "/" + category +
                ": " + title + ": " + message);
    }
}
