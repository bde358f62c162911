package com.fensazo.barrage.bean.screen;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Records the screen of a MediaProjection, and the microphone when an audio config is given, into
 * an mp4 at dstPath. A virtual display draws into the video encoder's input surface; one recording
 * thread feeds the microphone into the audio encoder and writes both encoders' output through a
 * MediaMuxer until quit() is called.
 */
public class ScreenRecorder {

    public interface Callback {
        /**
         * The recording ended by itself: error says why, or is null when the projection was
         * stopped from outside. quit() does not call it. Called on the recording thread.
         */
        void onStop(Throwable error);

        /** Recording started. Called on the recording thread. */
        void onStart();

        /** A video frame with this time stamp was written. Called on the recording thread. */
        void onRecording(long presentationTimeUs);
    }

    private static final long TIMEOUT_US = 10000;

    private final VideoEncodeConfig mVideo;
    private final AudioEncodeConfig mAudio;
    private final int mDpi;
    private final MediaProjection mProjection;
    private final String mDstPath;
    private Callback mCallback;

    private Thread mThread;
    private volatile boolean mQuit;
    private volatile boolean mProjectionStopped;
    private MediaCodec mVideoEncoder;
    private Surface mSurface;
    private MediaCodec mAudioEncoder;
    private AudioRecord mMic;
    private VirtualDisplay mDisplay;
    private MediaMuxer mMuxer;
    private boolean mMuxerStarted;
    private int mVideoTrack = -1;
    private int mAudioTrack = -1;
    private final MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();

    // The system stops the projection, for example from its cast notification; recording ends.
    private final MediaProjection.Callback mProjectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            mProjectionStopped = true;
            mQuit = true;
        }
    };

    public ScreenRecorder(VideoEncodeConfig video, AudioEncodeConfig audio, int dpi,
                          MediaProjection projection, String dstPath) {
        mVideo = video;
        mAudio = audio;
        mDpi = dpi;
        mProjection = projection;
        mDstPath = dstPath;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public String getSavedPath() {
        return mDstPath;
    }

    /**
     * Starts the recording thread and returns at once. Failures reach Callback.onStop.
     */
    public void start() {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "ScreenRecorder");
        mThread.start();
    }

    /**
     * Stops recording, waits until the mp4 is finished, and releases the display, encoders,
     * microphone, muxer and projection.
     */
    public void quit() {
        mQuit = true;
        if (mThread == null) {
            release();
            return;
        }
        try {
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void record() {
        Throwable error = null;
        try {
            prepare();
            if (mCallback != null) mCallback.onStart();
            while (!mQuit) {
                drain(mVideoEncoder, true);
                if (mAudioEncoder != null) {
                    feedMic();
                    drain(mAudioEncoder, false);
                }
            }
        } catch (Exception e) {
            error = e;
        } finally {
            release();
        }
        if (mCallback != null && (error != null || mProjectionStopped)) mCallback.onStop(error);
    }

    private void prepare() throws IOException {
        mMuxer = new MediaMuxer(mDstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        mVideoEncoder = createEncoder(mVideo.codecName, mVideo.mimeType);
        mVideoEncoder.configure(mVideo.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mSurface = mVideoEncoder.createInputSurface();
        mVideoEncoder.start();
        // A callback must be registered before the display is created (required from API 34).
        mProjection.registerCallback(mProjectionCallback, null);
        mDisplay = mProjection.createVirtualDisplay("ScreenRecorder-display", mVideo.width,
                mVideo.height, mDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mSurface, null, null);
        if (mDisplay == null) throw new IllegalStateException("Failed to create virtual display");

        if (mAudio != null) {
            mAudioEncoder = createEncoder(mAudio.codecName, mAudio.mimeType);
            mAudioEncoder.configure(mAudio.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mAudioEncoder.start();
            int channels = mAudio.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
            int minSize = AudioRecord.getMinBufferSize(mAudio.sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT);
            mMic = new AudioRecord(MediaRecorder.AudioSource.MIC, mAudio.sampleRate, channels,
                    AudioFormat.ENCODING_PCM_16BIT, minSize * 2);
            // Without RECORD_AUDIO the AudioRecord is uninitialized and this throws.
            mMic.startRecording();
        }
    }

    private static MediaCodec createEncoder(String name, String mimeType) throws IOException {
        return name != null ? MediaCodec.createByCodecName(name) : MediaCodec.createEncoderByType(mimeType);
    }

    /** Moves one buffer of microphone PCM into the audio encoder, stamped with the current time. */
    private void feedMic() {
        int index = mAudioEncoder.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) return;
        ByteBuffer buffer = mAudioEncoder.getInputBuffer(index);
        int read = mMic.read(buffer, buffer.remaining());
        if (read < 0) throw new IllegalStateException("AudioRecord read failed: " + read);
        mAudioEncoder.queueInputBuffer(index, 0, read, System.nanoTime() / 1000, 0);
    }

    /**
     * Writes the encoder's pending output to the muxer. The muxer starts once every track has its
     * format; samples before that, and codec config buffers (already in the format), are dropped.
     */
    private void drain(MediaCodec codec, boolean video) {
        int index;
        while ((index = codec.dequeueOutputBuffer(mInfo, video ? TIMEOUT_US : 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                int track = mMuxer.addTrack(codec.getOutputFormat());
                if (video) mVideoTrack = track; else mAudioTrack = track;
                if (mVideoTrack >= 0 && (mAudioEncoder == null || mAudioTrack >= 0)) {
                    mMuxer.start();
                    mMuxerStarted = true;
                }
            } else if (index >= 0) {
                if (mMuxerStarted && mInfo.size > 0 && (mInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    mMuxer.writeSampleData(video ? mVideoTrack : mAudioTrack, codec.getOutputBuffer(index), mInfo);
                    if (video && mCallback != null) mCallback.onRecording(mInfo.presentationTimeUs);
                }
                codec.releaseOutputBuffer(index, false);
            }
        }
    }

    /** Releases whatever was created; stop() calls throw when a part never started, so they are caught. */
    private void release() {
        if (mDisplay != null) {
            mDisplay.release();
            mDisplay = null;
        }
        if (mMic != null) {
            if (mMic.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) mMic.stop();
            mMic.release();
            mMic = null;
        }
        mVideoEncoder = releaseEncoder(mVideoEncoder);
        // The encoder's input surface is the app's to release.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mAudioEncoder = releaseEncoder(mAudioEncoder);
        if (mMuxer != null) {
            try {
                // This writes the mp4's index; it throws when a track got no samples.
                if (mMuxerStarted) mMuxer.stop();
            } catch (IllegalStateException e) {
                // The file stays unfinished; everything is still released.
            }
            mMuxer.release();
            mMuxer = null;
        }
        mProjection.unregisterCallback(mProjectionCallback);
        mProjection.stop();
    }

    private static MediaCodec releaseEncoder(MediaCodec codec) {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                // Not started.
            }
            codec.release();
        }
        return null;
    }
}
