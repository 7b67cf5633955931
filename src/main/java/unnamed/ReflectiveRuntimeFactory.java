/*
 * Overrides DefaultRuntimeFactory to build reflection objects from reference descriptors. Function
 * and property references become FunctionImpl or PropertyImpl0, 1 or 2 instances built from the
 * source's owner, name, signature and bound receiver. ownerOf resolves the owner to a PackageOwner
 * or a placeholder. Lambdas and types are rendered from the signature of the FunctionImpl found
 * for them, with the superclass handling anything that has none.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ReflectiveRuntimeFactory extends DefaultRuntimeFactory {
    @Override
    public SchemaProvider function(DescriptorSource function) {
        return new FunctionImpl(
                ownerOf(function),
                function.getName(),
                function.getSignature(),
                function.getBoundReceiver()
        );
    }

    @Override
    public MessageInfo kotlinClass(Class jClass) {
        return ClassMapper.map(jClass);
    }

    @Override
    public ClassMetadata kotlinPackage(Class jClass, String name) {
        return new ClassImpl(jClass, name);
    }

    @Override
    public String renderLambdaToString(NameSource lambda) {
        // Either step can come back null, when no function is found or it is not a FunctionImpl,
        // and both cases fall through to the superclass rendering.
        SchemaProvider function = MetadataLookup.lookup(lambda);
        if (function != null) {
            FunctionImpl asFunction = ReflectionUtils.asFunctionImpl(function);
            if (asFunction != null) {
                return RenderingUtils.RENDERER.render(asFunction.getSignature());
            }
        }
        return super.renderLambdaToString(lambda);
    }

    @Override
    public MessageBuilder createType(TypeCtor constructor, List<ExtensionRegistry> arguments, boolean nullable) {
        // An empty list is always passed as the fourth argument; only constructor, arguments and
        // nullability vary.
        return TypeCreator.createType(constructor, arguments, nullable, Collections.emptyList());
    }

    @Override
    public String renderTypeToString(NameTarget anything) {
        // Rendered the same way as a lambda
        return renderLambdaToString(anything);
    }

    @Override
    public ValueAccessor property0(ValueSource property) {
        return new PropertyImpl0<>(ownerOf(property), property.getName(), property.getSignature(), property.getBoundReceiver());
    }

    @Override
    public EnumMapper property1(EnumSource property) {
        return new PropertyImpl1<>(ownerOf(property), property.getName(), property.getSignature(), property.getBoundReceiver());
    }

    @Override
    public MapEntryFactory property2(MapSource property) {
        return new PropertyImpl2<>(ownerOf(property), property.getName(), property.getSignature(), property.getBoundReceiver());
    }

    /**
     * Any owner that is not a PackageOwner, including a null one, maps to OwnerConstants.UNKNOWN,
     * so the constructors above never receive a null owner from here.
     */
    private static PackageOwner ownerOf(MemberOwner property) {
        ClassMetadata owner = property.getOwner();
        return owner instanceof PackageOwner ? (PackageOwner) owner : OwnerConstants.UNKNOWN;
    }
}
