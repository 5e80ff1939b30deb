package com.evdarix.songpickerlib

/**
 * Implemented by the game, which is told the id of each song that the player adds.
 */
interface SongPickerCallback {
    fun updateSongList(songId: String)
}
