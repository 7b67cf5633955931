/*
 * A MutableSnapshot that adds its own read and write observers on top of another snapshot and
 * delegates nearly all snapshot state and operations to it. That target is the given previous
 * snapshot, or the current global snapshot when none is given, and it is looked up again on each
 * access. Observers passed at construction, and those passed for nested snapshots, are merged with
 * the inherited ones.
 */
package unnamed

class TransparentObserverMutableSnapshot(
    private val previousSnapshot: MutableSnapshot?,
    specifiedReadObserver: ((Any) -> Unit)?,
    specifiedWriteObserver: ((Any) -> Unit)?,
) : MutableSnapshot(
    id = 0,
    invalid = SnapshotIdSet.EMPTY,
    readObserver = mergedReadObserver(
        specifiedReadObserver,
        previousSnapshot?.readObserver ?: currentGlobalSnapshot.get().readObserver
    ),
    writeObserver = mergedWriteObserver(
        specifiedWriteObserver,
        previousSnapshot?.writeObserver ?: currentGlobalSnapshot.get().writeObserver
    )
) {

    private val specifiedReadObserver = specifiedReadObserver
    private val specifiedWriteObserver = specifiedWriteObserver

    private val activeSnapshot: MutableSnapshot
        get() = previousSnapshot ?: currentGlobalSnapshot.get()

    /**
     * Nesting bookkeeping is unsupported here; nested snapshots are taken from the active snapshot
     * instead.
     */
    override fun nestedActivated(snapshot: Snapshot) = unsupported()

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?) =
        activeSnapshot.takeNestedSnapshot(mergedReadObserver(readObserver, this.readObserver))

    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): MutableSnapshot =
        activeSnapshot.takeNestedMutableSnapshot(
            mergedReadObserver(readObserver, this.readObserver),
            mergedWriteObserver(writeObserver, this.writeObserver)
        )

    /**
     * apply() commits whatever the active snapshot holds.
     */
    override fun apply(): SnapshotApplyResult = activeSnapshot.apply()

    override fun dispose() {
        closeAndReleasePinning(true)
    }

    /**
     * Reads are forwarded to the active snapshot, while assigning id, invalid or modified is
     * unsupported.
     */
    override var id: Int
        get() = activeSnapshot.id
        set(value) {
            unsupported()
        }
    override var invalid: SnapshotIdSet
        get() = activeSnapshot.invalid
        set(value) {
            unsupported()
        }
    override val readOnly: Boolean
        get() = activeSnapshot.readOnly

    override fun nestedDeactivated(snapshot: Snapshot) = unsupported()

    override fun notifyPinned() = activeSnapshot.notifyPinned()
    override fun recordReuse(state: StateRecord) = activeSnapshot.recordReuse(state)

    override var modified: MutableSet<StateRecord>?
        get() = activeSnapshot.modified
        set(value) {
            unsupported()
        }
}
