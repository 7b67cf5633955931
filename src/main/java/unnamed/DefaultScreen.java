/*
 * Final subclass of BaseHolder that adds no members; all behaviour comes from BaseHolder.
 */
package unnamed;

public final class DefaultScreen extends BaseHolder {
}
