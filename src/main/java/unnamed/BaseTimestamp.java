/*
 * Abstract base with one public, mutable timestamp field and no methods. Subclasses inherit the
 * field and read or set it directly.
 */
package unnamed;

@SuppressWarnings({"NonFinalFieldInEnum",
    "NonStaticInitializer", "ClassHasNoToStringMethod", "NonStaticInnerClassInSecureContext",
    "AssignmentToStaticFieldFromInstanceMethod", "InstanceVariableMayNotBeInitialized",
    "FinalMethodInFinalClass", "HidingField", "AssignmentToCollectionOrArrayFieldFromParameter",
    "InstanceVariableNamingConvention"
})
public abstract
class BaseTimestamp {
    public long timestamp;
}
