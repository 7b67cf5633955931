/*
 * Marker interface adding no members to ListenerBase; implementing it only tags the type.
 */
package unnamed;

public interface ExtendedMarker extends ListenerBase {

}
