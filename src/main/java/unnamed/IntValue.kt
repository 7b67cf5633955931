package unnamed

class IntValue(value: Int) : ConstantValue<Int>(value)
{

    /**
     * The type comes from the given module's built-ins, not from the stored value.
     */
    override fun getType(module: ModuleDescriptor): KotlinType
    {
        return module.builtIns.intType
    }
}
