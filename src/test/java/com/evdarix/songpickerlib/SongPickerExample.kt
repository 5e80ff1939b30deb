package com.evdarix.songpickerlib

import abhishekti7.unicorn.filepicker.UnicornFilePickerActivity
import android.Manifest
import android.os.Environment
import android.view.ViewGroup
import android.widget.ListView
import com.google.gson.GsonBuilder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Does the game's part under Robolectric: for each mp3 given as -Dsongs=/path/a.mp3,/path/b.mp3 it
 * starts SongPickerCallbackActivity, picks that file in the picker it opens and hands the result
 * back. Run it with: mvn -B test -Dtest=SongPickerExample -Dsongs=/path/a.mp3
 */
@RunWith(RobolectricTestRunner::class)
class SongPickerExample {

    @Test
    fun pickSongs() {
        val app = RuntimeEnvironment.getApplication()
        // Replaces the static game hook with one that prints each added id to standard output.
        SongPickerCallbackActivity.songPicker = object : SongPickerCallback {
            override fun updateSongList(songId: String) = println("game: song added: $songId")
        }
        // Without this grant the activity would ask for the permission instead of opening the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A missing or empty property gives no songs, and blank pieces from stray commas are
        // dropped. For example "a.mp3,,b.mp3" gives two.
        val songs = System.getProperty("songs").orEmpty().split(',').filter { it.isNotBlank() }
        for (song in songs) {
            // Copies each given file into the external storage root, overwriting an older copy, so
            // the picker lists it by name. Only the file name is kept for matching.
            val name = File(song).copyTo(File(Environment.getExternalStorageDirectory(), File(song).name), true).name
            val activity = Robolectric.buildActivity(SongPickerCallbackActivity::class.java).setup().get()
            val request = shadowOf(activity).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(UnicornFilePickerActivity::class.java, request.intent).setup().get()
            val list = picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
            // firstOrNull rather than first, so a file the picker does not list leads to a back
            // press instead of an exception.
            val position = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it) == name }
            if (position == null) {
                println("picker: $name is not listed, back")
                picker.onBackPressed()
            } else {
                list.performItemClick(null, position, 0)
            }
            // Hands the picker's result, picked or cancelled, back to the activity as the game's
            // request would receive it.
            shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
            // Clears recorded toasts so the next song does not print a stale message from this
            // one.
            ShadowToast.reset()
        }
        val stored = SessionManager.getInstance(app).getListObject("song_info", Song::class.java)
        // Prints the whole stored list in indented JSON, after all songs have been picked.
        println("song_info: " + GsonBuilder().setPrettyPrinting().create().toJson(stored))
    }
}
