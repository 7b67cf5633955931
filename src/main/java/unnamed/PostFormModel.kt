package unnamed

/**
 * The post-a-vehicle form as its config gives it: a title and the fields to fill in.
 */
data class PostFormModel(
    val title: String? = null,
    val fields: List<CategoryFormData> = emptyList(),
)
