package unnamed;

/**
 * Contains full class names for store tabs
 * classes.
 */
@SuppressWarnings("WeakerAccess")
public final class StoreTabsClassNames {

	/**
	 * Get view model class name
	 * @return View model class full name
	 */
	public static String getViewModelClassName() {
		// Fully qualified class name returned as a plain string.
		return "co.soldario.smart.storetabs.viewmodel.StoreTabsViewModel";
	}

}
