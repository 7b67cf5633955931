/*
 * Holds one shared qualified-name constant and returns it on every call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName

private val PLATFORM_DEPENDENT = QualifiedName("kotlin.internal.PlatformDependent")

public fun getPlatformDependent(): QualifiedName = PLATFORM_DEPENDENT
