/*
 * A single shared Annotations instance that adds no members of its own.
 */
package unnamed

object EmptyAnnotations : Annotations()
