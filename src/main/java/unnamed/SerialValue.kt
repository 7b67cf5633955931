/*
 * Constant wrapper over a typed value whose descriptor is the value's own type, whatever module is
 * passed.
 */
package unnamed

public class SerialValue(value: TypedValue) : ConstantValue<TypedValue>(value) {
    override fun getSerialDescriptor(module: ModuleInfo): TypeRef = value.type
}
