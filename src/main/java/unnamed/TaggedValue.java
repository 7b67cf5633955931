/*
 * Mutable tag-value pair; the one-argument constructor leaves value null.
 */
package unnamed;

public class TaggedValue<T> {
    public String tag;
    public T value;

    public TaggedValue(String tag) {
        this(tag, null);
    }

    public TaggedValue(String tag, T val) {
        this.tag = tag;
        this.value = val;
    }
}
