/*
 * Gathers fourteen compile-time string keys in one place, so every reader and writer uses the same
 * spelling. The values are the stored keys themselves. Renaming a constant is harmless, but
 * editing its string makes data saved under the old key unreachable.
 */
package com.fensazo.barrage.utils

/**
 * The SpUtils keys shared by the main screen and its popups.
 */
object AppConfig {
    const val BOARD_TEXTCOLOR = "board_textcolor"
    const val BOARD_BACKGROUNDCOLOR = "board_backgroundcolor"
    const val BOARD_LOCALPATH = "board_localpath"
    const val BOARD_BACKGROUND_HTTP = "board_background_http"
    const val BOARD_MUSIC_HTTP = "board_music_http"
    const val TEXTCOLOR_STR = "textcolor_str"
    const val TEXTCOLOR_POSITION = "textcolor_position"
    const val BACKGROUND_PATH = "background_path"
    const val BACKGROUNDCOLOR_POSITION = "backgroundcolor_position"
    const val BACKGROUND_TEXTCOLOR_POSITION = "background_textcolor_position"
    const val BACKGROUNDLOCAL_POSITION = "backgroundlocal_position"
    const val BACKGROUNDHTTP_VIDEO_POSITION = "backgroundhttp_video_position"
    const val BACKGROUNDHTTP_MUSIC_POSITION = "backgroundhttp_music_position"
    const val FREE_NUMBER = "free_number"
}
