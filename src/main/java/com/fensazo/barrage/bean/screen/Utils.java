package com.fensazo.barrage.bean.screen;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Encoder lookups for screen recording.
 */
public class Utils {

    public interface Callback {
        void onResult(MediaCodecInfo[] infos);
    }

    /**
     * Lists the device's encoders for mime off the main thread, then hands them to callback on the
     * main thread. With no encoder for mime the array is empty.
     */
    public static void findEncodersByTypeAsync(final String mime, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MediaCodecInfo> found = new ArrayList<>();
                for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                    if (!info.isEncoder()) continue;
                    for (String type : info.getSupportedTypes()) {
                        if (type.equalsIgnoreCase(mime)) {
                            found.add(info);
                            break;
                        }
                    }
                }
                final MediaCodecInfo[] infos = found.toArray(new MediaCodecInfo[0]);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(infos);
                    }
                });
            }
        }, "EncoderLookup").start();
    }

    /**
     * Reads "<profile>-<level>", two names of MediaCodecInfo.CodecProfileLevel constants. For
     * example, "AVCProfileMain-AVCLevel31" gives profile 2 and level 512. Any other text, such as
     * "1", gives null.
     */
    public static MediaCodecInfo.CodecProfileLevel toProfileLevel(String text) {
        String[] names = text.split("-");
        if (names.length != 2) return null;
        Integer profile = constant(names[0]);
        Integer level = constant(names[1]);
        if (profile == null || level == null) return null;
        MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
        profileLevel.profile = profile;
        profileLevel.level = level;
        return profileLevel;
    }

    /** The value of the static int constant of CodecProfileLevel called name, or null. */
    private static Integer constant(String name) {
        try {
            Field field = MediaCodecInfo.CodecProfileLevel.class.getField(name);
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) return null;
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
