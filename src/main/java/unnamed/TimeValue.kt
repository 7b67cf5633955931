package unnamed

/**
 * Represents an amount of time.
 *
 * @property [value] Amount of time.
 */
public class TimeValue private constructor(public val value: Long) : Measurable
