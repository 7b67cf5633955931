package unnamed

/**
 * Companies the work-email screen knows without the server: the personal mail providers, which
 * are never taken for the user's employer.
 */
object CompanyRepository {
    @JvmStatic
    fun defaultCompanies(): List<Company> = listOf(
        Company("Gmail", "Gmail", "gmail.com", null),
        Company("Yahoo", "Yahoo", "yahoo.com", null),
        Company("Outlook", "Outlook", "outlook.com", null),
        Company("Hotmail", "Hotmail", "hotmail.com", null)
    )
}
