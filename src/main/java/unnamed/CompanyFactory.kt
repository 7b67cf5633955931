package unnamed

/**
 * Builds the company for a name the user typed that matches no listed company: no known domain
 * or address format.
 */
object CompanyFactory {
    @JvmStatic
    fun create(name: String): Company = Company(name, name, null, null)
}
