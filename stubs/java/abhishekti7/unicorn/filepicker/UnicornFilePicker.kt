// Stand-in: a small working file picker in place of the UnicornFilePicker library, which no
// registry reached here serves. Only the builder calls that SongPickerCallbackActivity makes. It
// picks one file at a time, whatever selectMultipleFiles says.
package abhishekti7.unicorn.filepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import java.io.File

class UnicornFilePicker private constructor(private val activity: Activity) {

    companion object {
        @JvmStatic
        fun from(activity: Activity) = UnicornFilePicker(activity)
    }

    fun addConfigBuilder() = ConfigBuilder(activity)

    class ConfigBuilder internal constructor(private val activity: Activity) {
        private val intent = Intent(activity, UnicornFilePickerActivity::class.java)

        fun selectMultipleFiles(multiple: Boolean) = this

        fun setRootDirectory(path: String) = apply { intent.putExtra(EXTRA_ROOT, path) }

        fun showHiddenFiles(show: Boolean) = apply { intent.putExtra(EXTRA_SHOW_HIDDEN, show) }

        fun setFilters(filters: Array<String>) = apply { intent.putExtra(EXTRA_FILTERS, filters) }

        fun addItemDivider(divider: Boolean) = apply { intent.putExtra(EXTRA_DIVIDER, divider) }

        fun theme(themeRes: Int) = apply { intent.putExtra(EXTRA_THEME, themeRes) }

        fun build() = this

        /**
         * Opens the picker; the activity gets [requestCode] back with RESULT_OK and the chosen
         * file's absolute path in the "filePaths" list, or RESULT_CANCELED.
         */
        fun forResult(requestCode: Int) = activity.startActivityForResult(intent, requestCode)
    }
}

internal const val EXTRA_ROOT = "root"
internal const val EXTRA_SHOW_HIDDEN = "showHidden"
internal const val EXTRA_FILTERS = "filters"
internal const val EXTRA_DIVIDER = "divider"
internal const val EXTRA_THEME = "theme"

/**
 * Lists the files under the root directory whose extension is one of the filters (any file when
 * there are none), by name; hidden files and folders only when asked.
 */
class UnicornFilePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        val showHidden = intent.getBooleanExtra(EXTRA_SHOW_HIDDEN, false)
        val filters = intent.getStringArrayExtra(EXTRA_FILTERS).orEmpty()
        val files = File(intent.getStringExtra(EXTRA_ROOT) ?: "/").walkTopDown()
            .onEnter { showHidden || !it.isHidden }
            .filter { it.isFile && (showHidden || !it.isHidden) }
            .filter { file -> filters.isEmpty() || filters.any { it.equals(file.extension, true) } }
            .sortedBy { it.name.lowercase() }
            .toList()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, files.map { it.name })
        if (!intent.getBooleanExtra(EXTRA_DIVIDER, true)) list.divider = null
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putStringArrayListExtra("filePaths", arrayListOf(files[position].absolutePath)))
            finish()
        }
        setContentView(list)
    }
}
