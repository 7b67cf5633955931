/*
 * Lets an implementing type expose its name as a NameValue.
 */
package unnamed;

public interface Named {
    NameValue getName();
}
