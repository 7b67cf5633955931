package co.soldario.smart.categoryform.view

import unnamed.CategoryFormData

/**
 * Marks each option as selected when its key matches the given value, ignoring case.
 */
internal class SelectOptionFunction(
    private val holder: CategoryFormData
) : (Any?) -> String {

    override fun invoke(arg: Any?): String {
        // Values that are not strings leave every selection unchanged.
        val key = arg as? String ?: return ""

        // Each option is set, so any option that does not match is cleared; the empty string
        // return carries no meaning.
        holder.options?.forEachIndexed { index, item ->
            holder.options
                ?.get(index)
                ?.setSelected(item.key?.equals(key, true) == true)
        }

        return ""
    }
}
