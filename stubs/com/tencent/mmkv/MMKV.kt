// Stands in for MMKV (com.tencent:mmkv), whose native library cannot load on the JVM: a small
// key-value store per id, kept as a properties file under the root directory initialize returns
// and written on every change, so values survive a restart of the app.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.Properties

class MMKV private constructor(private val file: File) {

    private val values = Properties()

    init {
        if (file.exists()) file.inputStream().use { values.load(it) }
    }

    fun encode(key: String, value: String?): Boolean = put(key, value)

    fun encode(key: String, value: Int): Boolean = put(key, value.toString())

    fun decodeString(key: String, defaultValue: String?): String? = values.getProperty(key) ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int): Int = values.getProperty(key)?.toIntOrNull() ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean =
        values.getProperty(key)?.toBooleanStrictOrNull() ?: defaultValue

    /**
     * A null value removes the key. False when the file could not be written.
     */
    @Synchronized
    private fun put(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        return try {
            file.outputStream().use { values.store(it, null) }
            true
        } catch (e: IOException) {
            false
        }
    }

    companion object {
        private const val DEFAULT_ID = "mmkv.default"

        private var rootDir: String? = null

        private val instances = HashMap<String, MMKV>()

        /**
         * Sets the root to filesDir/mmkv and returns it. Each call (a start of the app) reads the
         * stores from their files again.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            val root = File(context.filesDir, "mmkv").apply { mkdirs() }.absolutePath
            synchronized(instances) {
                rootDir = root
                instances.clear()
            }
            return root
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = synchronized(instances) {
            val root = checkNotNull(rootDir) { "You should Call MMKV.initialize() first." }
            instances.getOrPut(mmapID) { MMKV(File(root, mmapID)) }
        }
    }
}
