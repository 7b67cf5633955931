package unnamed;

/**
 * View model of the profile navigation list, the variable that the profile navigation layout
 * declares; the layout binds none of its members.
 */
public class NavigationItems {
}
