/*
 * A map keyed by String, built on AbstractStringMap with no members of its own.
 */
package unnamed;

public class StringMap<V> extends AbstractStringMap<String,V> {

}
