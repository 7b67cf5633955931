/*
 * Adapts a SQLiteProgram to dh7 by forwarding each typed bind and close to it.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqliteStatementBinder(
        private val delegate: SQLiteProgram
) : dh7 {

    /**
     * Indexes pass through unchanged, so they start at 1, as SQLiteProgram expects.
     */
    override fun f0(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    override fun l(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun b0(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun n0(index: Int) {
        delegate.bindNull(index)
    }

    override fun T(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun close() {
        delegate.close()
    }
}
