package unnamed

/** A company a user can pick for work-email sign-up, with the mail domain and address format. */
data class Company(
    val name: String?,
    val companyName: String?,
    val domain: String?,
    val emailFormat: String?
)
