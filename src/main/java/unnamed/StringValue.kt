/*
 * Constant wrapper for a String in Kotlin reflection's internal descriptors; its type is the
 * module's built-in String type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class StringValue(value: String) : ConstantValue<String>(value) {

    override fun getType(module: ModuleDescriptor): SimpleType {
        return module.builtIns.stringType
    }

    /**
     * Wraps the value in double quotes without escaping, so abc prints as "abc".
     */
    override fun toString(): String = "\"$value\""
}
