/*
 * Converts a form value to text by type. A map gives its label entry, or empty text if that entry
 * is absent. Int and String pass through. 5.0 gives 5, 5.5 stays 5.5, and Float works the same
 * way. Any other type, including Long or null, gives an empty string.
 */
package co.soldario.smart.categoryform.view

/**
 * Turns a form value into display text; whole numbers lose their decimal part.
 */
internal object LabelExtractor : (Any?) -> String {

    override fun invoke(value: Any?): String {
        return when (value) {
            is Map<*, *> ->
                value["label"]?.toString() ?: ""

            is Int -> value.toString()

            is Double -> {
                if (value % 1 == 0.0) {
                    value.toLong().toString()
                } else {
                    value.toString()
                }
            }

            is Float -> {
                if (value % 1 == 0f) {
                    value.toInt().toString()
                } else {
                    value.toString()
                }
            }

            is String -> value

            else -> ""
        }
    }
}
