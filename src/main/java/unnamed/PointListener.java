/*
 * Callback interface that receives a UserProfile2 through its single onPoint method.
 */
package unnamed;

public interface PointListener {
	void onPoint(UserProfile2 myProfile);
}
