/*
 * Turns any value into JSON text with Gson; null becomes the text null.
 */
package serialization

import com.google.gson.Gson

class JsonSerializer {

    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)
}
