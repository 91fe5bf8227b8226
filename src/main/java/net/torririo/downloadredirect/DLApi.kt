/*
 * Groups the downloader type; DLApi itself holds no state.
 */
package net.torririo.downloadredirect

object DLApi {
    /** A downloader the links are handed to, known by its name. */
    class DownloadConfig(val name: String)
}
