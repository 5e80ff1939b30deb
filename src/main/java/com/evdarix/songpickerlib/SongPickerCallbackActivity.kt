/*
 * Lets a user pick one MP3 from external storage and copies it into a "Musics" folder under the
 * app's external files directory. It then records the file in a stored list as three song entries.
 * onCreate checks storage write permission and either opens the picker at once or asks for
 * permission first; onRequestPermissionsResult opens the picker when permission is granted.
 * onActivityResult receives the chosen paths, passes each one to makeSongData, and then closes the
 * activity. makeSongData copies the file, builds the entries, saves them through sessionManager
 * and notifies the static songPicker callback.
 */
package com.evdarix.songpickerlib

import abhishekti7.unicorn.filepicker.UnicornFilePicker
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class SongPickerCallbackActivity : Activity() {

    companion object {
        /**
         * Static, so all instances share it; the caller must assign it before this activity starts
         * to hear about a new song, and a null value skips the update call.
         */
        var songPicker: SongPickerCallback? = null
        private const val REQ_CODE_PICK_FILE = 10001
        private const val REQUEST_WRITE_STORAGE = 112
    }

    /**
     * Set only in pickFile, so it stays null if the picker never opens; makeSongData would then
     * start from an empty list and save nothing.
     */
    private var sessionManager: SessionManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("Unity", "SongPickerCallbackActivity: " )
        if (checkWriteExternalPermission()) {
            pickFile()
        } else {
            requestPermissions()
        }
    }

    private fun checkWriteExternalPermission(): Boolean {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_WRITE_STORAGE
        )
    }

    private fun pickFile() {
        sessionManager = SessionManager.getInstance(this)
        // Below Lollipop the picker is never shown and the activity just closes without calling
        // the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UnicornFilePicker.from(this)
                .addConfigBuilder()
                .selectMultipleFiles(false)
                .setRootDirectory(Environment.getExternalStorageDirectory().absolutePath)
                .showHiddenFiles(false)
                .setFilters(arrayOf("mp3"))
                .addItemDivider(true)
                .theme(R.style.UnicornFilePicker_Dracula)
                .build()
                .forResult(REQ_CODE_PICK_FILE)
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults array, as when the request is interrupted, is treated the same
            // as a denial.
            REQUEST_WRITE_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickFile()
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("Unity", "onActivityResult: " )
        if (requestCode == REQ_CODE_PICK_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or a missing "filePaths" extra gives an empty list, so nothing
                // is processed.
                val selectedFilePaths = data?.getStringArrayListExtra("filePaths") ?: ArrayList()
                // An IOException on one path shows a toast, and the loop continues with the next
                // path.
                for (song in selectedFilePaths) try {
                    makeSongData(song)
                } catch (e: IOException) {
                    Toast.makeText(this, "Could not copy the selected file", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Runs for every request code and result code, including a cancelled pick.
        finish()
    }

    private fun makeSongData(path: String) {
        // Example: "/storage/emulated/0/Music/track.mp3" gives fileName "track.mp3" and cutName
        // "track"; a name without "mp3" gives an empty cutName, which later shows "Invalid file
        // selected".
        val fileName = path.substring(path.lastIndexOf('/') + 1)
        val cutName = if (fileName.contains("mp3")) fileName.substring(0, fileName.indexOf(".mp3")) else ""
        val destDir = File(this.getExternalFilesDir(null), "Musics")
        var destFile: File? = null
        var canWrite = false
        // mkdir creates only the last folder level; if it fails, canWrite stays false, destFile
        // stays null and the entries get a null audio path.
        if (destDir.isDirectory) {
            canWrite = true
        } else if (destDir.mkdir()) {
            canWrite = true
        }
        if (canWrite) {
            destFile = File(destDir, fileName)
            // An existing file is reused, and copy then overwrites it because FileOutputStream
            // truncates it on opening.
            canWrite = destFile.isFile || destFile.createNewFile()
            if (canWrite)
                copy(
                    File(path),
                    destFile
                )
        }
        if (cutName.isNotEmpty()) {
            Log.e("Unity", "makeSongData: " + destFile?.isFile)
            // The three entries share cutName as id and fileName as title, and differ only in
            // difficulty 0, 1 and 2.
            val song = Song()
            song.id = cutName
            song.title = fileName
            song.fAudio = destFile?.absolutePath
            song.difficulty = 0

            val song1 = Song()
            song1.id = cutName
            song1.title = fileName
            song1.fAudio = destFile?.absolutePath
            song1.difficulty = 1

            val song2 = Song()
            song2.id = cutName
            song2.title = fileName
            song2.fAudio = destFile?.absolutePath
            song2.difficulty = 2

            val songList = sessionManager?.getListObject("song_info", Song::class.java) ?: ArrayList()
            // A stored entry with the same id marks the song as a duplicate.
            var dup = false
            for (storedSong in songList) {
                if ((storedSong as Song).id == cutName) {
                    dup = true
                }
            }
            if (dup) {
                Toast.makeText(this, "selected song already in list", Toast.LENGTH_SHORT).show()
            } else {
                // New entries go to the front of the list in difficulty order 0, 1, 2, ahead of
                // any earlier songs.
                songList.add(0, song)
                songList.add(1, song1)
                songList.add(2, song2)
            }
            // The list is still saved and the callback still fired for a duplicate, with the list
            // left unchanged.
            sessionManager?.putListObject("song_info", songList)
            songPicker?.updateSongList(cutName)
        } else
            Toast.makeText(this, "Invalid file selected", Toast.LENGTH_SHORT).show()
    }

    @Throws(IOException::class)
    private fun copy(src: File, dst: File) {
        // use closes both streams even when read or write throws, and the IOException then reaches
        // the catch in onActivityResult.
        FileInputStream(src).use { `in` ->
            Log.e("Unity", "copy")
            FileOutputStream(dst).use { out ->
                // Transfer bytes from in to out
                val buf = ByteArray(1024)
                var len: Int
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the len bytes actually read.
                while ((`in`.read(buf).also { len = it }) > 0) {
                    Log.e("Unity", "copy 1")
                    out.write(buf, 0, len)
                    Log.e("Unity", "copy 2")
                }
            }
        }
    }
}
