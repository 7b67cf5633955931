package unnamed

/** The error block of a chat answer; the same Gson model as ApiError (errorCode, errorMessage). */
typealias ResponseError = ApiError
