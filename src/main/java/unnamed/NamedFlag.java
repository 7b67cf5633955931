/*
 * create calls ReflectionUtils.isClassPresent on the given path once and stores the answer, which
 * isEmpty returns unchanged; the private constructor makes create the only way in.
 */
package unnamed;

public final class NamedFlag implements NamedEntry {
    private final String name;
    private final String path;
    private final boolean empty;

    private NamedFlag(String name, String path, boolean empty) {
        this.name = name;
        this.path = path;
        this.empty = empty;
    }

    public static NamedEntry create(String name, String path) {
        boolean empty = ReflectionUtils.isClassPresent(path);
        return new NamedFlag(name, path, empty);
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }

    @Override
    public String getName() {
        return name;
    }
}
