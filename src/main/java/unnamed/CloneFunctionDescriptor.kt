/*
 * Supplies its owner class's function scope with exactly one synthetic member, a parameterless
 * clone that is open, has default visibility and returns the owner's base type from TypeRegistry.
 */
package unnamed

/**
 * Provides a synthetic open clone() function for the containing class.
 */
internal class CloneFunctionDescriptor(
    storageManager: LazyStorage,
    containingClass: ConflictContext
) : DeclaredFunctionsScope(storageManager, containingClass) {
    override fun computeFunctions(): List<FunctionSymbol> {
        val cloneFunction = SimpleFunctionSymbol.create(
            ownerClass(),
            AnnotationSet.EMPTY,
            cloneName,
            CallableSymbol.Kind.DECLARATION,
            SourceLocation.NONE
        )
        cloneFunction.initialize(
            null,
            ownerClass().receiverParameter(),
            emptyList(),
            emptyList(),
            TypeRegistry.forClass(ownerClass()).baseType(),
            ModalityKind.OPEN,
            MemberVisibility.DEFAULT
        )
        // Each call to computeFunctions builds and returns a new single-element list.
        return listOf(cloneFunction)
    }

    companion object {
        /**
         * A shared identifier, so every instance names the function the same way.
         */
        val cloneName = SymbolName.identifier("clone")
    }
}
