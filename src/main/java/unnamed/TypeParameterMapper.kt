/*
 * Contract for turning a Java type parameter into a type parameter descriptor, where null means no
 * descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

interface TypeParameterMapper {
    fun mapJavaTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor?

    object NullTypeParameterMapper : TypeParameterMapper {
        override fun mapJavaTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor?
        {
            // The argument is ignored, so this object never finds a descriptor for any Java type
            // parameter.
            return null
        }
    }
}
