package unnamed

/**
 * One row of the sMart listing form: the field's config and the state the row edits.
 */
data class ItemModel(val config: CategoryFormData, val field: FormField)
