/*
 * Stand-in for the ZenTone tone-generator library (com.github.nisrulz.zentone), which no registry
 * here serves. Written from the app's calls only: ZenTone(), play(frequency, volume, generator),
 * stop(). It makes the tone for real: the generator fills 16-bit PCM samples at the given
 * frequency (a sine by default) and an android.media.AudioTrack streams them until stop().
 */
package com.github.nisrulz.zentone

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.math.PI
import kotlin.math.sin

/** Fills a buffer of 16-bit little-endian PCM samples of one wave shape. */
fun interface WaveByteArrayGenerator {
    /**
     * Writes [out].size / 2 samples of a wave at [frequency] Hz and [volume] (0..100), continuing
     * at [phase] (radians); returns the phase after the last sample.
     */
    fun generate(frequency: Float, volume: Int, sampleRate: Int, phase: Double, out: ByteArray): Double
}

/** A sine wave. */
object SineWaveGenerator : WaveByteArrayGenerator {
    override fun generate(frequency: Float, volume: Int, sampleRate: Int, phase: Double, out: ByteArray): Double {
        val step = 2 * PI * frequency / sampleRate
        val amplitude = Short.MAX_VALUE * volume.coerceIn(0, 100) / 100.0
        var p = phase
        for (i in 0 until out.size / 2) {
            val sample = (amplitude * sin(p)).toInt()
            out[2 * i] = sample.toByte()
            out[2 * i + 1] = (sample shr 8).toByte()
            p += step
            if (p > 2 * PI) p -= 2 * PI
        }
        return p
    }
}

class ZenTone @JvmOverloads constructor(
    private val sampleRate: Int = 44100,
    private val encoding: Int = AudioFormat.ENCODING_PCM_16BIT,
    private val channelMask: Int = AudioFormat.CHANNEL_OUT_MONO,
) {
    @Volatile private var frequency = 0f
    @Volatile private var volume = 0
    @Volatile private var generator: WaveByteArrayGenerator = SineWaveGenerator
    @Volatile private var playing = false
    private var worker: Thread? = null

    /** True from play() until stop(). */
    val isPlaying: Boolean
        get() = playing

    /**
     * Starts the tone, or, while it plays, changes its frequency, volume and wave to the new
     * values (the stream goes on without a gap).
     */
    @JvmOverloads
    fun play(frequency: Float, volume: Int, generator: WaveByteArrayGenerator = SineWaveGenerator) {
        this.frequency = frequency
        this.volume = volume
        this.generator = generator
        synchronized(this) {
            if (playing) return
            playing = true
            worker = Thread({ stream() }, "ZenTone").also { it.start() }
        }
    }

    /** Stops the tone and releases its audio track. */
    fun stop() {
        val thread = synchronized(this) {
            playing = false
            worker.also { worker = null }
        }
        thread?.join(500)
    }

    private fun stream() {
        val minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelMask, encoding)
        val samples = ByteArray(maxOf(minBuffer, sampleRate / 10))
        val track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(),
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setEncoding(encoding)
                    .setChannelMask(channelMask)
                    .build(),
            )
            .setBufferSizeInBytes(samples.size)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        try {
            track.play()
            var phase = 0.0
            while (playing) {
                phase = generator.generate(frequency, volume, sampleRate, phase, samples)
                if (track.write(samples, 0, samples.size) < 0) break
            }
            track.stop()
        } finally {
            track.release()
        }
    }
}
