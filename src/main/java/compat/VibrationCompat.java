package compat;

import android.os.VibrationEffect;

/** Vibration effects of API 26 and later. */
public final class VibrationCompat {
    private VibrationCompat() {
    }

    /** A waveform that repeats from its first timing until cancelled. */
    public static VibrationEffect createWaveform(long[] timings) {
        return VibrationEffect.createWaveform(timings, 0);
    }
}
