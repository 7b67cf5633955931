/*
 * Kinds of class declaration; isObjectOrEntry groups OBJECT with ENUM_ENTRY.
 */
package unnamed;

public enum ClassKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    public boolean isObjectOrEntry() {
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
