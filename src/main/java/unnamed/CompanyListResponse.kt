package unnamed

/** The list of companies for work-email sign-up, stored as one row of work_email_config. */
data class CompanyListResponse(
    val id: Int,
    val result: ArrayList<Company>?
) {
    /** The companies, under the name the work-email screen reads. */
    val companies: ArrayList<Company>? get() = result
}
