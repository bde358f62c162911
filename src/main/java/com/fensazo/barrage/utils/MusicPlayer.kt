/*
 * Keeps one shared MediaPlayer that loops a track from a URI and can resume where it stopped. play
 * always tears down any current player and builds a new one. release saves the position into
 * CurrentPosition before freeing the player, and a later play of the same path as old_path seeks
 * back to that position. onPause only pauses, so the player stays alive.
 */
package com.fensazo.barrage.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri

class MusicPlayer private constructor() {
    var mediaPlayer: MediaPlayer? = null
    var old_path:String=""
    var CurrentPosition:Int=0
    companion object {
        /**
         * The getter creates the instance on its first read, so the non-null assertion in get()
         * always holds.
         */
        private var instance: MusicPlayer? = null
            get() {
                if (field == null) {
                    field = MusicPlayer()
                }
                return field
            }
        fun get(): MusicPlayer {
            return instance!!
        }
    }
    /**
     * 播放音乐
     * @param path
     */
    fun play(path: String, mcontext: Context) {
        try {

            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer!!.reset()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            val uri:Uri= Uri.parse(path)
            mediaPlayer!!.setDataSource(mcontext,uri)
            mediaPlayer!!.setLooping(true)
            mediaPlayer!!.prepare() // 准备
            // Playback resumes only for the same path as the last play, and the saved position
            // comes from the most recent release.
            if (old_path == path){
                mediaPlayer!!.seekTo(CurrentPosition)
            }else{
                mediaPlayer!!.seekTo(0)
            }
            mediaPlayer!!.start() // 播放音乐
            old_path=path

        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * 停止音乐
     */
    fun release() {
        try {
            if (mediaPlayer != null) {
                // The position is read before stop so that a later play of the same path can seek
                // back to it.
                CurrentPosition=mediaPlayer!!.currentPosition
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun onPause() {
        if (mediaPlayer != null) {
            mediaPlayer!!.pause()
        }
    }
}
