/*
 * An ApiError subclass that adds nothing beyond a public no-argument constructor.
 */
package unnamed;

public class DefaultRealmObject extends ApiError {

    public DefaultRealmObject() {

    }
}
