package com.evdarix.songpickerlib

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Lists of objects kept as JSON in the app's SharedPreferences, where the game reads them later.
 */
class SessionManager private constructor(private val context: Context) {

    companion object {
        private var instance: SessionManager? = null

        /**
         * One instance for the application that [context] belongs to.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SessionManager {
            val appContext = context.applicationContext
            return instance?.takeIf { it.context === appContext }
                ?: SessionManager(appContext).also { instance = it }
        }
    }

    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * The list that [putListObject] stored under [key], in order, each entry read as [mClass];
     * an empty list when nothing is stored.
     */
    fun getListObject(key: String, mClass: Class<*>): ArrayList<Any> {
        val json = preferences.getString(key, null) ?: return ArrayList()
        return JsonParser.parseString(json).asJsonArray.mapTo(ArrayList()) { gson.fromJson(it, mClass) }
    }

    fun putListObject(key: String, objArray: ArrayList<Any>) {
        preferences.edit().putString(key, gson.toJson(objArray)).apply()
    }
}
