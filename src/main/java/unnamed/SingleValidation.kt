/*
 * Validation step that still holds its value. check returns this same object while each condition
 * holds, and on the first false one returns a FailedValidation carrying the value, tag, message,
 * logger and mode.
 */
package unnamed

internal class SingleValidation<T : Any>(
    private val value: T,
    private val tag: String,
    private val verificationMode: Validation.VerificationMode,
    private val logger: Logger,
) : Validation<T>() {

    override fun getValue(): T {
        return value
    }

    override fun check(message: String, condition: Function1<T, Boolean>): Validation<T> {
        return when {
            condition(this.value) -> {
                this
            }
            else -> FailedValidation(value, tag, message, logger, verificationMode)
        }
    }
}
