package unnamed

/**
 * Wraps a [Tracker] in another [Tracker].
 */
interface TrackerWrapper {
	/**
	 * @param tracker The [Tracker] to wrap
	 * @return A wrapped [Tracker] instance
	 */
	fun wrap(tracker: Tracker): Tracker
}
