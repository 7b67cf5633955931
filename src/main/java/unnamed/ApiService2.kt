package unnamed

/**
 * PaymentModule's name for PaymentSummaryApi: the PaymentRemoteDataSource it builds takes a
 * PaymentSummaryApi.
 */
interface ApiService2 : PaymentSummaryApi
