/*
 * Orders companies alphabetically, ignoring case, by name, else companyName, else domain; a
 * company with all three null compares as an empty string and sorts first.
 */
package co.soldario.workemail.enteremail.view.ui

import unnamed.Company

class CompanyNameComparator : Comparator<Company> {
    override fun compare(o1: Company, o2: Company): Int {
        val name1 = o1.name?.lowercase()
            ?: o1.companyName?.lowercase()
            ?: o1.domain?.lowercase()
            ?: ""
        val name2 = o2.name?.lowercase()
            ?: o2.companyName?.lowercase()
            ?: o2.domain?.lowercase()
            ?: ""
        return name1.compareTo(name2)
    }
}
