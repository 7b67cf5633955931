/*
 * Adds no behavior; it only passes the delegate to BaseWrapper's constructor.
 */
package unnamed;

class DelegateWrapper extends BaseWrapper {

    public DelegateWrapper(WrapperDelegate delegate) {
        super(delegate);
    }
}
