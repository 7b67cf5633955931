package unnamed

// Relies entirely on the interface's default implementations.
internal object IdentityConverter : ValueConverter
