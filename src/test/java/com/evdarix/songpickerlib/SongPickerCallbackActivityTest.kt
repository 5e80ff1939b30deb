/*
 * Drives SongPickerCallbackActivity under Robolectric through the file picker it opens, then
 * checks what it leaves behind. The checks cover the "song_info" list in SessionManager, the
 * copied file, toasts, game callbacks and whether the activity finishes. setUp installs a callback
 * that records each song id and grants storage permission. The helpers build the activity, answer
 * its picker request and feed the picker's result back. The other cases skip the picker or
 * withhold the permission.
 */
package com.evdarix.songpickerlib

import abhishekti7.unicorn.filepicker.UnicornFilePickerActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.ViewGroup
import android.widget.ListView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SongPickerCallbackActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notified = ArrayList<String>()

    @Before
    fun setUp() {
        // songPicker is a static hook set through the class name, so the activity reports to this
        // recorder. Each id it passes ends up in notified, in call order.
        SongPickerCallbackActivity.songPicker = object : SongPickerCallback {
            override fun updateSongList(songId: String) {
                notified.add(songId)
            }
        }
        // With the permission already granted, the activity is expected to open the picker at once
        // rather than ask for permission first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Reads the list that the activity wrote under "song_info" and casts each entry to Song. The
     * list is empty when nothing was stored.
     */
    private fun storedSongs() =
        SessionManager.getInstance(app).getListObject("song_info", Song::class.java).map { it as Song }

    /** Starts the activity, chooses [name] in the picker that it opens (null: back) and hands back the result. */
    private fun pickInPicker(name: String?): Pair<Activity, Activity> {
        val activity = Robolectric.buildActivity(SongPickerCallbackActivity::class.java).setup().get()
        // The picker request that the activity started during setup. Its intent carries the
        // picker's options and its request code.
        val request = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(UnicornFilePickerActivity::class.java, request.intent).setup().get()
        // The picker's only content view is its ListView, whose adapter items are plain file
        // names.
        val list = picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        if (name == null) picker.onBackPressed()
        else list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == name }, 0)
        // Delivers the picker's result code and data to the activity as if the picker had
        // returned. Going back leaves the result as RESULT_CANCELED with no data.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return activity to picker
    }

    /**
     * Writes 3000 bytes whose values run 0, 1, … and wrap at 256 through toByte. Only the ".mp3"
     * name and readable bytes matter here.
     */
    private fun mp3(name: String) =
        File(Environment.getExternalStorageDirectory(), name).apply { writeBytes(ByteArray(3000) { it.toByte() }) }

    @Test
    fun pickedMp3IsCopiedAndStoredAsThreeEntriesAtTheFront() {
        val source = mp3("Song.mp3")
        // An existing entry shows that new songs go in front and earlier ones are kept after them.
        SessionManager.getInstance(app).putListObject("song_info", arrayListOf(Song().apply { id = "Old" }))

        val (activity) = pickInPicker("Song.mp3")

        val copy = File(app.getExternalFilesDir(null), "Musics/Song.mp3")
        assertArrayEquals(source.readBytes(), copy.readBytes())
        val songs = storedSongs()
        // One pick of Song.mp3 yields three entries with id "Song", the name without its
        // extension. They are followed by the old entry.
        assertEquals(listOf("Song", "Song", "Song", "Old"), songs.map { it.id })
        // The three new entries differ only in difficulty: 0, 1 and 2.
        assertEquals(listOf(0, 1, 2), songs.take(3).map { it.difficulty })
        assertEquals(copy.absolutePath, songs[0].fAudio)
        // fAudio points to the copy under the app's external files "Musics" folder, while title
        // keeps the extension.
        assertEquals("Song.mp3", songs[0].title)
        // The game is told once per pick, not once per stored entry.
        assertEquals(listOf("Song"), notified)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sameSongAgainToastsAndLeavesTheListAsItWas() {
        mp3("Song.mp3")
        pickInPicker("Song.mp3")
        pickInPicker("Song.mp3")

        // Picking Song.mp3 a second time shows this toast and adds no entries, so the first pick's
        // three remain.
        assertEquals("selected song already in list", ShadowToast.getTextOfLatestToast())
        assertEquals(3, storedSongs().size)
        // The callback still receives the id on the second pick, so notified holds it twice.
        assertEquals(listOf("Song", "Song"), notified)
    }

    @Test
    fun fileWithoutMp3OrThatCannotBeReadToastsAndStoresNothing() {
        val notes = File(Environment.getExternalStorageDirectory(), "notes.txt").apply { writeText("text") }
        val gone = File(Environment.getExternalStorageDirectory(), "Gone.mp3")
        // Each case skips the picker and hands the activity a "filePaths" result directly.
        // notes.txt lacks the .mp3 extension, and Gone.mp3 is never created, so it can't be
        // copied.
        for ((file, toast) in listOf(notes to "Invalid file selected", gone to "Could not copy the selected file")) {
            val activity = Robolectric.buildActivity(SongPickerCallbackActivity::class.java).setup().get()
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra("filePaths", arrayListOf(file.absolutePath)))

            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertTrue(storedSongs().isEmpty())
            // notified is shared across both loop passes, so it staying empty shows neither case
            // called the game.
            assertTrue(notified.isEmpty())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun cancelInThePickerFinishesWithoutStoring() {
        val (activity, picker) = pickInPicker(null)

        // Going back from the picker gives RESULT_CANCELED, and the activity then finishes without
        // writing "song_info".
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        assertTrue(storedSongs().isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingPermissionIsAskedForThenGrantOpensPickerAndDenialFinishes() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val granted = Robolectric.buildActivity(SongPickerCallbackActivity::class.java).setup().get()
        // Under Robolectric a permission request shows up as a started activity, here with request
        // code 112.
        assertEquals(112, shadowOf(granted).nextStartedActivityForResult.requestCode)
        granted.onRequestPermissionsResult(112, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A grant for request 112 makes the activity open the picker with request code 10001.
        assertEquals(10001, shadowOf(granted).nextStartedActivityForResult.requestCode)

        val denied = Robolectric.buildActivity(SongPickerCallbackActivity::class.java).setup().get()
        // A denial for request 112 is expected to toast and finish the activity, with no picker
        // opened.
        denied.onRequestPermissionsResult(112, permissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        assertTrue(denied.isFinishing)
    }
}
