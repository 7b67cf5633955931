/*
 * Wraps an Int as a constant value whose type comes from the module's built-in int type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class IntValue(value: Int) : ConstantValue<Int>(value)
{

    override fun getType(module: ModuleDescriptor): KotlinType
    {
        // The type is looked up per module rather than fixed, so each module answers with its own
        // built-ins.
        return module.builtIns.intType
    }
}
