/*
 * Models the result of checking an Sct. The valid case carries the Sct and an operator string, and
 * equality covers both.
 */
package unnamed

sealed interface SctValidity {
    class ValidSct(
        val sct: Sct,
        val operator: String,
    ) : SctValidity {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValidSct) return false
            if (sct != other.sct) return false
            if (operator != other.operator) return false
            return true
        }

        override fun hashCode(): Int {
            var result = sct.hashCode()
            result = 31 * result + operator.hashCode()
            return result
        }

        /**
         * Prints only a fixed label, so neither the Sct nor the operator appears in the output.
         */
        override fun toString(): String = "Valid SCT"
    }
}
