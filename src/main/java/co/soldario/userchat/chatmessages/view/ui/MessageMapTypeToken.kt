/*
 * Keeps the generic type Map<String, Any> for Gson, which erasure would otherwise lose.
 */
package co.soldario.userchat.chatmessages.view.ui

import com.google.gson.reflect.TypeToken

class MessageMapTypeToken internal constructor() : TypeToken<Map<String, Any>>()
