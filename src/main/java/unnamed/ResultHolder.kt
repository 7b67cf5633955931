/*
 * Contract for an object holding one mutable ResultValue result.
 */
package unnamed

interface ResultHolder {
    var result: ResultValue
}
