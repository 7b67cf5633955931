/*
 * Models the outcome of a signature check as a sealed hierarchy: one valid result, and a Failure
 * branch for a plain mismatch or one of three security exceptions (invalid key, signature error,
 * missing algorithm). Sealing lets when expressions over results be exhaustive, and each case's
 * toString gives a readable message.
 */
package unnamed

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException

public sealed interface SignatureResult {
    public object ValidSignature : SignatureResult {
        override fun toString(): String {
            return "Valid signature"
        }
    }

    public sealed interface Failure : SignatureResult {
        public object InvalidSignature : Failure {
            override fun toString(): String {
                return "Invalid signature"
            }
        }
        public data class InvalidKeyFailure(private val exception: InvalidKeyException) : Failure {
            override fun toString(): String {
                // The wrapped exception is rendered with asIndentedString; all three exception
                // failures share this message prefix and differ only in the exception text.
                return "Invalid signature (public key) with ${exception.asIndentedString()}"
            }
        }
        public data class SignatureExceptionFailure(private val exception: SignatureException) : Failure {
            override fun toString(): String {
                return "Invalid signature (public key) with ${exception.asIndentedString()}"
            }
        }

        public data class NoSuchAlgorithmFailure(private val exception: NoSuchAlgorithmException) : Failure {
            override fun toString(): String {
                return "Invalid signature (public key) with ${exception.asIndentedString()}"
            }
        }
    }
}
