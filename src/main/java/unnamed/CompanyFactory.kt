package unnamed

/**
 * Builds the company for a name the user typed that matches no listed company: its domain is the
 * name with ".com", as the work-email screen composes an address for a company without one; no
 * known address format.
 */
object CompanyFactory {
    @JvmStatic
    fun create(name: String): Company = Company(name, name, "$name.com", null)
}
