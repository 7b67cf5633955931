/*
 * Exposes static lookups for schemas, message info, class metadata, accessors, enum mappers, map
 * entries and builders. Each lookup is delegated to one runtime factory created at class
 * initialisation. That factory is a ReflectiveRuntimeFactory when it can be instantiated and cast
 * to DefaultRuntimeFactory, and a plain DefaultRuntimeFactory otherwise. The builder methods first
 * resolve a class's MessageInfo through infoOf, then pass it on with an empty or single-entry
 * extension list.
 */
package unnamed;

import java.util.Collections;

public class RuntimeFactoryFacade {

    /**
     * Created once when the class initialises, and shared by every static method.
     */
    private static final DefaultRuntimeFactory impl = createRuntime();
    private static final MessageInfo[] EMPTY_INFOS = new MessageInfo[0];

    /** Uses the reflective factory when it can be instantiated, the default one otherwise. */
    private static DefaultRuntimeFactory createRuntime() {
        DefaultRuntimeFactory runtimeFactory = null;
        try {
            // The unreachable throw makes ClassNotFoundException legal in the catch list, which
            // the newInstance call alone would not permit.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            runtimeFactory =
                    (DefaultRuntimeFactory) ReflectiveRuntimeFactory.class.newInstance();
        } catch (@SuppressWarnings("unused")
                 ClassCastException
                | ClassNotFoundException
                | InstantiationException
                | IllegalAccessException e) {
        }
        // Any listed failure leaves the variable null, which selects the default factory.
        if (runtimeFactory == null) {
            runtimeFactory = new DefaultRuntimeFactory();
        }
        return runtimeFactory;
    }

    public static SchemaProvider schemaOf(DescriptorSource descSource) {
        return impl.schemaOf(descSource);
    }

    public static MessageInfo infoOf(Class<?> type) {
        return impl.infoOf(type);
    }

    public static ClassMetadata factoryOf(Class<?> clazz) {
        // Delegates with an empty name, so it matches factoryWithName(clazz, "").
        return factoryWithName(clazz, "");
    }

    public static ClassMetadata factoryWithName(Class<?> clazz, String name) {
        return impl.factoryWithName(clazz, name);
    }

    public static ValueAccessor valueAccessorOf(ValueSource src) {
        return impl.valueAccessorOf(src);
    }

    public static EnumMapper enumMapperOf(EnumSource source) {
        return impl.enumMapperOf(source);
    }

    public static MapEntryFactory mapEntryFactoryOf(MapSource source) {
        return impl.mapEntryFactoryOf(source);
    }

    public static String describeSource(NameSource source) {
        return impl.describeSource(source);
    }

    public static String describeTarget(NameTarget target) {
        return impl.describeTarget(target);
    }

    public static MessageBuilder builderOf(Class<?> clazz) {
        // Builds with no extension registries. Otherwise it is the same call as
        // builderWithExtensions.
        return impl.builderOf(infoOf(clazz), Collections.emptyList(), false);
    }

    public static MessageBuilder builderWithExtensions(Class<?> clazz, ExtensionRegistry extensions) {
        // Wraps the single registry in an immutable one-element list.
        return impl.builderOf(infoOf(clazz), Collections.singletonList(extensions), false);
    }
}
