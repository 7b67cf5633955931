/*
 * Holds an actual and expected version with the related file path and class id.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

internal data class IncompatibleVersionErrorData<T> (
    val actualVersion: T,
    val expectedVersion: T,
    val filePath: String,
    val classId: ClassId,
  )
