/*
 * Exposes one shared scope value, created when the object is first accessed.
 */
package unnamed

object ScopeProvider {
    val scope: u35 = s35.a(rd4.g(), fk1.f(0))
}
