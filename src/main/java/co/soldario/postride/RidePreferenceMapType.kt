/*
 * Gson type token for parsing replies into nullable string-keyed maps.
 */
package co.soldario.postride

import com.google.gson.reflect.TypeToken

class RidePreferenceMapType : TypeToken<Map<String?, Any?>?>()
