package unnamed

/**
 * Retrofit API of the "api" Retrofit instance (ComponentFactory); no screen in this checkout calls
 * a method of it yet, so it declares none.
 */
interface ProfileApi
