package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores the company list of work_email_config as one JSON text column and reads it back. */
class Converter2 {

    private val gson = Gson()

    fun toJson(companies: ArrayList<Company>?): String? = companies?.let { gson.toJson(it) }

    fun fromJson(json: String?): ArrayList<Company> =
        json?.let { gson.fromJson<ArrayList<Company>>(it, object : TypeToken<ArrayList<Company>>() {}.type) }
            ?: ArrayList()
}
