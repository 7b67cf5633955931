/*
 * Finds the class captured by a contextual descriptor, unwrapping DescriptorWrapper layers, and
 * asks a SerializersModule for the contextual serializer registered for that class so its
 * descriptor can be returned.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * Returns null for any descriptor that is neither contextual nor a wrapper; tailrec keeps long
 * wrapper chains from growing the stack.
 */
internal tailrec fun getCapturedClass(descriptor: SerialDescriptor): KClass<*>? = when(descriptor) {
    is ContextualDescriptor -> descriptor.kClass
    is DescriptorWrapper -> getCapturedClass(descriptor.original())
    else -> null
}

internal fun SerializersModule.getContextualDescriptor(descriptor: SerialDescriptor): SerialDescriptor? {
    // Null when no class is captured or the module has no contextual serializer for it.
    return getCapturedClass(descriptor)?.let { getContextual(it) }?.descriptor
}

internal fun createContextualDescriptor(descriptor: SerialDescriptor, context: KClass<*>): SerialDescriptor {
    return ContextualDescriptor(descriptor, context)
}
