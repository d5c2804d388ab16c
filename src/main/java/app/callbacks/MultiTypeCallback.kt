/*
 * Adapts one object to many callback interfaces (Guava Function, window insets, permission, Play
 * Services task, camera surface request and others), with the constructor's type code choosing
 * what each method does. Every method that branches does so with a when over type, so a single
 * instance gives one fixed behaviour per interface. The largest path is apply, where type 10
 * rebuilds a Cue from a Bundle and type 11 writes a Cue into a Bundle. The two use the same keys
 * and the same span codes 1 to 3, so a Cue written by type 11 can be read back by type 10. The
 * class holds no mutable state, so callers need no particular order of calls.
 */
package app.callbacks

import androidx.media3.exoplayer.analytics.AnalyticsListener
import analytics.PreviewSurfaceProvider
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.view.Surface
import android.view.View
import androidx.camera.view.PreviewView
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import bridge.AnalyticsPluginBridge
import androidx.camera.core.SurfaceRequest
import camera.SurfaceRequestHandler
import com.android.haki.update.HakiAppUpdateActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.hjq.permissions.OnPermissionCallback
import com.norletor.dogtranslatorviews.MainActivity
import com.norletor.dogtranslatorviews.MainApplication
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Clock
import common.Listener
import com.google.common.base.Function
import player.MediaPlayer
import results.Callback
import results.ResultSink
import session.Session
import source.ObservableSource
import stream.StreamItem
import subtitles.AnnotationSpan
import androidx.media3.common.text.HorizontalTextInVerticalContextSpan
import subtitles.ColorSpan
import subtitles.Cue
import subtitles.SpanBundler
import surface.SurfaceReleaser
import timber.log.Timber
import timing.TimestampHolder
import view.groups.Handler2
import view.groups.InsetsHolder
import java.io.ByteArrayOutputStream
import java.util.Objects

/**
 * The type code is fixed at construction and never changes; any code that no branch names falls to
 * that method's else branch, or, in onPermission and the other unbranched methods, makes no
 * difference.
 */
class MultiTypeCallback(val type: Int): Function<Any?, Any?>, Handler2, OnPermissionCallback,
    OnCompleteListener<Void>, Callback, SurfaceRequestHandler, OnFailureListener, ResultSink,
    Listener, ObservableSource {

    /**
     * Sets type to 16, which no when names, so invoke casts to AnalyticsListener, insets become
     * top and bottom padding, apply builds a PreviewSurfaceProvider, and onComplete logs.
     */
    constructor(view: PreviewView) : this(16)

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        MainActivity.initialFlag
    }

    /**
     * Builds a Surface backed by a new SurfaceTexture and gives it to the camera request, sized to
     * match the request.
     */
    override fun onPreviewSurfaceRequested(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)

        // The buffer size is set before the Surface is made, so frames arrive at the camera's
        // resolution; for a 1920x1080 request the texture buffer is 1920x1080.
        val resolution = request.resolution
        surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)

        // Detach the SurfaceTexture from the current GL context
        surfaceTexture.detachFromGLContext()

        val surface = Surface(surfaceTexture)
        val mainExecutor = AnalyticsPluginBridge.getExecutor()
        // The releaser gets both the Surface and its SurfaceTexture, together with the executor
        // from AnalyticsPluginBridge on which the request delivers its result.
        request.provideSurface(surface, mainExecutor, SurfaceReleaser(0, surface, surfaceTexture))
    }

    /**
     * Each call returns a new Session, so no two callers share one.
     */
    override fun get(): Any {
        return Session()
    }

    override fun invoke(p1: Any?) {
        // Types 23 to 28 and the else branch only cast. They throw if p1 is null or not a
        // AnalyticsListener.
        when(type) {
            // Marks the player as failed with a timeout cause, rather than releasing it.
            20 -> {
                val player = p1 as MediaPlayer
                val cause = ExoTimeoutException("Player release timed out.")
                player.setPlayerError(ExoPlaybackException(2, cause, 1003));
            }
            // Releases the player directly; it throws ClassCastException if p1 is not a
            // MediaPlayer.
            21 -> {
                val player = p1 as MediaPlayer
                player.release()
            }
            23,24,25,26,27,28 -> {
                p1 as AnalyticsListener
            }
            else -> {
                p1 as AnalyticsListener
            }
        }
    }

    /**
     * Sets padding on the view from the insets and hands back the same holder it was given,
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsHolder): InsetsHolder {
        when (type) {
            // Types 1 and 8 query insets but set all padding to zero, whatever the insets hold.
            1 -> {
                val f = HakiAppUpdateActivity.defaultValue
                insets.compat.getInsets(7)
                view.setPadding(0, 0, 0, 0)
            }
            8 -> {
                val compat = insets.compat
                compat.getInsets(2)
                compat.getInsets(7)
                view.setPadding(0, 0, 0, 0)
            }
            else -> {
                // Only top and bottom are applied; left and right stay zero, so an inset of top 24
                // and bottom 48 gives padding (0, 24, 0, 48).
                val compat = insets.compat
                val inset = compat.getInsets(7)
                val top = inset.top
                val bottom = inset.bottom
                view.setPadding(0, top, 0, bottom)
            }
        }
        return insets
    }

    /**
     * Branches that return nothing fall through to the final return of null.
     */
    override fun apply(p1: Any?): Any? {
        when (type) {
            // Only casts; a non-list argument throws, and otherwise the method returns null.
            0 -> {
                p1 as List<*>?
            }
            6 -> {
                return p1 as StreamItem?
            }
            10 -> {
                // Rebuilds a Cue from its bundled form
                val bundle = p1 as Bundle
                val charSequence = bundle.getCharSequence(Cue.TEXT)
                var text: CharSequence? = charSequence
                if(charSequence != null) {
                    // When no span list is stored, text stays the CharSequence read from the
                    // bundle; it is null if TEXT is missing.
                    val spanList = bundle.getParcelableArrayList<Bundle>(Cue.SPANS)
                    if (spanList != null) {
                        text = SpannableString.valueOf(charSequence)
                        for (spanBundle in spanList) {
                            val start = spanBundle.getInt(SpanBundler.START)
                            val end = spanBundle.getInt(SpanBundler.END)
                            val flags = spanBundle.getInt(SpanBundler.FLAGS)
                            // A span bundle without SPAN_TYPE reads as -1, which matches no
                            // branch, so that span is dropped and no error is raised.
                            val spanType = spanBundle.getInt(SpanBundler.SPAN_TYPE, -1)
                            val spanData = spanBundle.getBundle(SpanBundler.BUNDLE)

                            when (spanType) {
                                // Code 3 carries no data bundle; codes 1 and 2 need one and throw
                                // on its absence because of the non-null assertion.
                                3 -> {
                                    text.setSpan(HorizontalTextInVerticalContextSpan(), start, end, flags)
                                }
                                1 -> {
                                    val span = AnnotationSpan(
                                        Objects.requireNonNull(
                                            spanData!!.getString(AnnotationSpan.ANNOTATION)
                                        ),
                                        spanData.getInt(AnnotationSpan.INDEX)
                                    )
                                    text.setSpan(span, start, end, flags)
                                }
                                2 -> {
                                    val span = ColorSpan(
                                        spanData!!.getInt(ColorSpan.FOREGROUND_COLOR),
                                        spanData.getInt(ColorSpan.BACKGROUND_COLOR),
                                        spanData.getInt(ColorSpan.EDGE_TYPE)
                                    )
                                    text.setSpan(span, start, end, flags)
                                }
                            }
                        }
                    }
                }
                val textAlignment =
                    bundle.getSerializable(Cue.TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowTextAlignment =
                    bundle.getSerializable(Cue.MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                var bitmap = bundle.getParcelable<Bitmap>(Cue.BITMAP)
                if (bitmap == null) {
                    val bitmapBytes: ByteArray? = bundle.getByteArray(Cue.BITMAP_BYTES)
                    bitmap =
                        if (bitmapBytes != null) BitmapFactory.decodeByteArray(
                            bitmapBytes, 0, bitmapBytes.size
                        ) else null
                }

                val line: Float
                val lineType: Int
                // Line and line type are read as a pair; if either key is missing both take their
                // sentinels, the negative of Float.MAX_VALUE and Int.MIN_VALUE.
                if (bundle.containsKey(Cue.LINE)
                    && bundle.containsKey(Cue.LINE_TYPE)
                ) {
                    line = bundle.getFloat(Cue.LINE)
                    lineType = bundle.getInt(Cue.LINE_TYPE)
                } else {
                    line = -3.4028235E38f
                    lineType = Int.MIN_VALUE
                }

                val lineAnchor =
                    if (bundle.containsKey(Cue.LINE_ANCHOR)) bundle.getInt(Cue.LINE_ANCHOR) else Int.MIN_VALUE
                val position =
                    if (bundle.containsKey(Cue.POSITION)) bundle.getFloat(Cue.POSITION) else -3.4028235E38f
                val positionAnchor =
                    if (bundle.containsKey(Cue.POSITION_ANCHOR)) bundle.getInt(Cue.POSITION_ANCHOR) else Int.MIN_VALUE
                val textSizeType: Int
                val textSize: Float

                // As with line, size and its type must both be present, or both fall back to the
                // sentinels.
                if (bundle.containsKey(Cue.TEXT_SIZE) && bundle.containsKey(Cue.TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Cue.TEXT_SIZE)
                    textSizeType = bundle.getInt(Cue.TEXT_SIZE_TYPE)
                } else {
                    textSize = -3.4028235E38f
                    textSizeType = Int.MIN_VALUE
                }

                val size =
                    if (bundle.containsKey(Cue.SIZE)) bundle.getFloat(Cue.SIZE) else -3.4028235E38f

                val verticalOffset =
                    if (bundle.containsKey(Cue.VERTICAL_OFFSET)) bundle.getFloat(Cue.VERTICAL_OFFSET) else -3.4028235E38f

                val windowColorSet: Boolean
                val windowColor: Int
                // Without WINDOW_COLOR the colour defaults to -16777216 and the set flag is false.
                if (bundle.containsKey(Cue.WINDOW_COLOR)) {
                    windowColorSet = true
                    windowColor = bundle.getInt(Cue.WINDOW_COLOR)
                } else {
                    windowColorSet = false
                    windowColor = -16777216
                }

                val windowColorSetPref = bundle.getBoolean(Cue.WINDOW_COLOR_SET, false)

                // The colour counts as set only when the key exists and WINDOW_COLOR_SET is true;
                // type 11 writes both, so a written Cue keeps its flag on the way back.
                val finalWindowColorSet = windowColorSet && windowColorSetPref
                val verticalType =
                    if (bundle.containsKey(Cue.VERTICAL_TYPE)) bundle.getInt(Cue.VERTICAL_TYPE) else Int.MIN_VALUE
                // Shear defaults to 0 rather than to a sentinel, unlike the other float fields.
                val shearDegrees =
                    if (bundle.containsKey(Cue.SHEAR_DEGREES)) bundle.getFloat(Cue.SHEAR_DEGREES) else 0.0f

                return Cue(
                    text,
                    textAlignment,
                    multiRowTextAlignment,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    verticalOffset,
                    finalWindowColorSet,
                    windowColor,
                    verticalType,
                    shearDegrees
                )
            }
            // Every scalar field is always written, so type 10's containsKey fallbacks apply only
            // to bundles built elsewhere.
            11 -> {
                // Writes a Cue into a Bundle
                p1 as Cue
                val bundle = Bundle()
                val text = p1.text
                if (text != null) {
                    bundle.putCharSequence(Cue.TEXT, text)
                    // Spans are kept only when the text is Spanned; a plain CharSequence is stored
                    // without span data.
                    if (text is Spanned) {
                        val spannedText = text

                        val spans = arrayListOf<Bundle>()

                        // Each span class gets its own code, 1 for AnnotationSpan, 2 for ColorSpan
                        // and 3 for HorizontalTextInVerticalContextSpan, matching the branches
                        // that type 10 reads.
                        for (span in spannedText.getSpans(
                            0,
                            spannedText.length,
                            AnnotationSpan::class.java
                        )) {
                            val spanBundle = Bundle()
                            spanBundle.putString(AnnotationSpan.ANNOTATION, span.annotation)
                            spanBundle.putInt(AnnotationSpan.INDEX, span.index)
                            spans.add(
                                SpanBundler.toBundle(
                                    spannedText,
                                    span,
                                    1,
                                    spanBundle
                                )
                            )
                        }

                        for (span in spannedText.getSpans(
                            0,
                            spannedText.length,
                            ColorSpan::class.java
                        )) {
                            val spanBundle = Bundle()
                            spanBundle.putInt(ColorSpan.FOREGROUND_COLOR, span.foregroundColor)
                            spanBundle.putInt(ColorSpan.BACKGROUND_COLOR, span.backgroundColor)
                            spanBundle.putInt(ColorSpan.EDGE_TYPE, span.edgeType)
                            spans.add(
                                SpanBundler.toBundle(
                                    spannedText,
                                    span,
                                    2,
                                    spanBundle
                                )
                            )
                        }

                        for (span in spannedText.getSpans(0, spannedText.length, HorizontalTextInVerticalContextSpan::class.java)) {
                            spans.add(
                                SpanBundler.toBundle(
                                    spannedText,
                                    span,
                                    3,
                                    null
                                )
                            )
                        }

                        // An empty list is not stored, so type 10 then finds no SPANS key and
                        // keeps the text as it reads it from the bundle.
                        if (!spans.isEmpty()) {
                            bundle.putParcelableArrayList(Cue.SPANS, spans)
                        }
                    }
                }
                bundle.putSerializable(Cue.TEXT_ALIGNMENT, p1.textAlignment)
                bundle.putSerializable(Cue.MULTI_ROW_ALIGNMENT, p1.multiRowAlignment)
                bundle.putFloat(Cue.LINE, p1.line)
                bundle.putInt(Cue.LINE_TYPE, p1.lineType)
                bundle.putInt(Cue.LINE_ANCHOR, p1.lineAnchor)
                bundle.putFloat(Cue.POSITION, p1.position)
                bundle.putInt(Cue.POSITION_ANCHOR, p1.positionAnchor)
                bundle.putInt(Cue.TEXT_SIZE_TYPE, p1.textSizeType)
                bundle.putFloat(Cue.TEXT_SIZE, p1.textSize)
                bundle.putFloat(Cue.SIZE, p1.size)
                bundle.putFloat(Cue.VERTICAL_OFFSET, p1.verticalOffset)
                bundle.putBoolean(Cue.WINDOW_COLOR_SET, p1.windowColorSet)
                bundle.putInt(Cue.WINDOW_COLOR, p1.windowColor)
                bundle.putInt(Cue.VERTICAL_TYPE, p1.verticalType)
                bundle.putFloat(Cue.SHEAR_DEGREES, p1.shearDegrees)
                // The bitmap is stored only as PNG bytes, never parcelled; PNG is lossless, so the
                // quality argument of 0 has no effect.
                val bitmap = p1.bitmap
                if (bitmap != null) {
                    val btStream = ByteArrayOutputStream()
                    // checkState throws if compression reports failure, so no partial byte array
                    // is stored.
                    Assertions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, btStream))
                    bundle.putByteArray(Cue.BITMAP_BYTES, btStream.toByteArray())
                }
                return bundle
            }
            // Maps the sentinel, which is one above Long.MIN_VALUE, to 0; any other timestamp,
            // negative ones included, is returned as it is.
            12 -> {
                p1 as TimestampHolder
                val timestamp = p1.timestamp
                // An unset time is reported as zero
                return if (timestamp == -9223372036854775807L) 0L else timestamp
            }
            else -> {
                // A null Clock is passed straight to PreviewSurfaceProvider.
                p1 as Clock?
                return PreviewSurfaceProvider(p1)
            }
        }
        return null
    }

    /**
     * Type 3 looks at the application and the task's success, and every other type writes a debug
     * log.
     */
    override fun onComplete(task: Task<Void>) {
        when(type) {
            3 -> {
                val app = MainApplication.instance
                task.isSuccessful
            }
            else -> {
                Timber.d("Feedback added successfully!")
            }
        }
    }

    /**
     * Logs the exception message for every type; the message may be null, which then prints as the
     * text null.
     */
    override fun onFailure(e: Exception) {
        Timber.d("Error adding feedback: ${e.message}")
    }
}
