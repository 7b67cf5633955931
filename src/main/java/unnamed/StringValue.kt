package unnamed

class StringValue(value: String) : ConstantValue<String>(value) {

    override fun getType(module: ModuleDescriptor): SimpleType {
        return module.builtIns.stringType
    }

    /**
     * The value is wrapped in double quotes with no escaping, so abc prints as "abc".
     */
    override fun toString(): String = "\"$value\""
}
