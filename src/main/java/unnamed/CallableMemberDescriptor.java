/*
 * Describes a callable member declaration through flags such as inline, operator, suspend or
 * tailrec, links to its original and overridden descriptors, and substitution. New variants are
 * made through newCopyBuilder. Each setter on the returned Builder returns the builder, so changes
 * chain before a final build.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableMemberDescriptor extends DeclarationDescriptor {

    boolean isExternal();

    boolean isTailrec();

    boolean isExpect();

    CallableMemberDescriptor getOriginalFunction();

    @Override
    Visible getOriginal();

    CallableMemberDescriptor substitute(Substitutor originalSubstitutor);

    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    /**
     * D fixes the concrete descriptor type that build returns, so a copy keeps the caller's type
     * without a cast.
     */
    interface Builder<D extends CallableMemberDescriptor> {
        Builder<D> setDispatchReceiverParameter(ValueHolder2 dispatchReceiverParameter);

        Builder<D> setExtensionReceiverParameter(ValueHolder2 extensionReceiverParameter);

        Builder<D> setValueParameters(List<ValueParameter> parameters);

        Builder<D> setAddEmptyExternalProvided(boolean addEmptyExternalProvided);

        Builder<D> setAdditionalAnnotations(AnnotationSet additionalAnnotations);

        Builder<D> setSubstituted(NameValue substituted);

        Builder<D> setOriginal(Visible original);

        Builder<D> setTypeParameters(List<TypeParameter> substitutedTypeParameters);

        Builder<D> hideForSignatureClash();

        Builder<D> dropOriginalInContainer();

        Builder<D> setContainingDeclaration(DeclarationDescriptor containingDeclaration);

        Builder<D> markSignatureChanged();

        Builder<D> setName(Name name);

        Builder<D> setSubstitution(Substitution substitution);

        Builder<D> setKind(DeclarationDescriptor.Kind kind);

        Builder<D> keepSourceElement();

        Builder<D> setModality(Modality modality);

        Builder<D> setVisibility(Visibility2 visibility);

        Builder<D> setOwner();

        D build();
    }

    CallableMemberDescriptor getInitialSignatureDescriptor();

    /**
     * Each call yields a Builder; set the changed properties on it and call build last to get the
     * copy.
     */
    Builder<? extends CallableMemberDescriptor> newCopyBuilder();
}
