package com.evdarix.songpickerlib

/**
 * One entry of the "song_info" list that the game reads; stored through Gson.
 */
class Song {
    var id: String? = null
    var title: String? = null
    var fAudio: String? = null
    var difficulty: Int = 0
}
