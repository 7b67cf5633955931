package unnamed

/**
 * One row of the sMart category / sub-category picker: its name and icon.
 */
data class SmartCategoryItem(val name: String?, val iconUrl: String?)
