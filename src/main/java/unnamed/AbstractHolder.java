/*
 * Declares an empty, package-private abstract base class with no members.
 */
package unnamed;

abstract class AbstractHolder {
}
