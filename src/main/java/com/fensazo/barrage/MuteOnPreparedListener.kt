/*
 * Silences a prepared MediaPlayer by setting left and right volume to 0.
 */
package com.fensazo.barrage

import android.media.MediaPlayer

internal class MuteOnPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        mp?.setVolume(0f, 0f)
    }
}
