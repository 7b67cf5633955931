/*
 * Models the outcome of fetching a raw log list: Success carries the list bytes and their
 * signature, and Failure is an open class that others can extend.
 */
package unnamed

import java.util.Arrays

interface RawLogListResult {

    data class Success(val logList: ByteArray, val signature: ByteArray) :
        RawLogListResult {
        /**
         * Compares both arrays by content rather than by reference; hashCode combines the same two
         * content hashes, so equal results hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            if (!logList.contentEquals(other.logList)) return false
            if (!signature.contentEquals(other.signature)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = logList.contentHashCode()
            result = 31 * result + signature.contentHashCode()
            return result
        }
    }

    open class Failure : RawLogListResult
}
