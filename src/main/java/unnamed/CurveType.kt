/*
 * Names two curve shapes, exponential and linear, as enum constants.
 */
package unnamed

public enum class CurveType  {
    EXPONENTIAL, LINEAR
}
