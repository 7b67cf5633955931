/*
 * Fixes JobCallback's type argument to ScreenDependencies and adds no members.
 */
package unnamed;

public interface ItemCallback extends JobCallback<ScreenDependencies> {

}
