package unnamed

import co.soldario.smart.categoryform.view.LabelExtractor

/**
 * Display text of a sMart form value: a map's "label", a whole number without decimals, a text
 * as it is (the rules of LabelExtractor).
 */
object ValueFormatter {

    fun format(value: Any?): String = LabelExtractor(value)
}
