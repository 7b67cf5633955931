package unnamed

/** Chat timings. */
object ChatTimeouts {
    /** How long after the last keystroke the "typing" status is withdrawn, in milliseconds. */
    @JvmStatic
    fun typingTimeout(): Long = 2000L
}
