/*
 * Groups unrelated static helpers. They cover lock-free AtomicLong counters that treat
 * Long.MAX_VALUE as unbounded, checked and clamping numeric conversions, and Handler creation and
 * edge-effect calls that depend on the API level. Smaller adapters cover strings, lists, parcels,
 * navigation, databases, remote logging and coroutine completion.
 */
package app.util

import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.EdgeEffect

import com.google.common.base.Preconditions

import com.applovin.impl.sdk.utils.c_2

import common.CommonHelpers

import coroutinesupport.CoroutineInternals
import coroutinesupport.FailedCompletion

import edgeeffects.EdgeEffectApi21
import edgeeffects.EdgeEffectApi31

import errors.ErrorText

import handlers.AsyncHandlerFactory

import intlists.IntArrayListView

import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import logsink.LogSender

import metadata.RequirementTable

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import androidx.navigation.NavController
import navigation.NavigationLookups

import options.BinaryOption

import kotlin.reflect.jvm.internal.ReflectProperties

import remotedebug.DebugRegistry

import scopes.ScopedCoroutine

import sharedstate.SharedState

import sqlitewrap.DatabaseRefHolder
import sqlitewrap.WrappedDatabase

import zerobranch.androidremotedebugger.source.local.LogLevel
import zerobranch.androidremotedebugger.source.models.LogModel

object InternalUtils {

	@JvmField
	var sharedState: SharedState? = null

	/**
	 * Adds l1 and returns the value from before the add, retrying the compare-and-set when another
	 * thread changed the counter in between. A counter at Long.MAX_VALUE is left as it is.
	 * Example: 5 plus 3 stores 8 and returns 5.
	 */
	fun getAndAddCapped(al: AtomicLong, l1: Long): Long {
		while (true) {
			val get = al.get()
			if (get == Long.MAX_VALUE) return Long.MAX_VALUE
			if (al.compareAndSet(get, saturatedAdd(get, l1))) return get
		}
	}

	/**
	 * Any negative sum, wrapped or not, comes back as Long.MAX_VALUE; Long.MAX_VALUE plus 1 wraps
	 * negative and so yields Long.MAX_VALUE.
	 */
	fun saturatedAdd(l1: Long, l2: Long): Long {
		val l3 = l1 + l2
		return if (l3 < 0L) Long.MAX_VALUE else l3
	}

	/**
	 * A transform's result must be a CharSequence or null, or the cast throws. Without a
	 * transform, null and CharSequence values are appended directly, with null giving the text
	 * null, a Char is appended as one character, and anything else goes through toString.
	 */
	fun appendTransformed(builder: StringBuilder, o: Any?, transform: ((Any?) -> Any?)?) {
		if(transform != null) {
			builder.append(transform.invoke(o) as CharSequence?)
		} else if(o == null || o is CharSequence) {
			builder.append(o as CharSequence?)
		} else {
			if(o is Char) {
				builder.append(o)
			} else {
				builder.append(o.toString())
			}
		}
	}

	fun asIntList(values: IntArray): List<Int> {
		// An empty array gives the shared empty list; otherwise an IntArrayListView spans indices
		// 0 to size.
		if (values.size == 0) return Collections.emptyList()
		return IntArrayListView(values, 0, values.size)
	}

	fun toIntChecked(l1: Long): Int {
		val i = l1.toInt()
		// The round trip back to Long detects truncation: 2^31 becomes Int.MIN_VALUE, which
		// differs from the input, so checkArgument throws IllegalArgumentException.
		Preconditions.checkArgument(i.toLong() == l1, "Out of range: %s", l1)
		return i
	}

	fun toRequirements(table: ProtoBuf.VersionRequirementTable): RequirementTable {
		return if(table.requirementList.size == 0) RequirementTable.EMPTY else RequirementTable(table.requirementList)
	}

	fun createHandler(looper: Looper): Handler {
		// From API 28 the factory builds the handler. Below that, the three-argument constructor
		// is called by reflection with async set to true, and a plain Handler is used if the
		// constructor cannot be found, accessed or instantiated.
		return if (Build.VERSION.SDK_INT >= 28) {
			AsyncHandlerFactory.create(looper)
		} else {
			try {
				val constructor = Handler::class.java.getDeclaredConstructor(
					Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType!!
				)
				constructor.newInstance(looper, null, true)
			} catch (e: IllegalAccessException) {
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
				Handler(looper)
			} catch (e: InstantiationException) {
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
				Handler(looper)
			} catch (e: NoSuchMethodException) {
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
				Handler(looper)
			} catch (e: InvocationTargetException) {
				// Exceptions thrown by the constructor itself do not fall back: RuntimeException
				// and Error are rethrown unwrapped, and anything else is wrapped in
				// RuntimeException.
				val cause = e.cause
				if (cause is RuntimeException) {
					throw cause
				}
				if (cause is Error) {
					throw cause
				}
				throw RuntimeException(cause)
			}
		}
	}

	fun findNavController(view: View): NavController {
		// Walks from the view through successive NEXT_VIEW steps until that returns null, and
		// returns the first controller found; if none is found it throws IllegalStateException.
		return generateSequence(view, NavigationLookups.NEXT_VIEW)
			.mapNotNull(NavigationLookups.CONTROLLER_OF_VIEW)
			.firstOrNull() as NavController?
			?: throw IllegalStateException("View $view does not have a NavController set")
	}

	fun readIntBigEndian(bs: ByteArray): Int {
		// Needs at least four bytes and reads only the first four, most significant first. Masking
		// the lower three stops their sign from spreading, while the top byte's sign becomes the
		// result's sign. Example: 01 02 03 04 gives 16909060.
		val i = if (bs.size >= 4) 1 else 0
		val length = bs.size
		if (i == 0) {
			throw IllegalArgumentException(CommonHelpers.formatMessage("array too small: %s < %s", length, 4))
		}
		val b1 = bs[0]
		val b2 = bs[1]
		val b3 = bs[2]
		return (bs[3].toInt() and 0xff) or
				((b1.toInt() shl 24) or ((b2.toInt() and 0xff) shl 16) or ((b3.toInt() and 0xff) shl 8))
	}

	fun getPullDistance(effect: EdgeEffect): Float {
		return if (Build.VERSION.SDK_INT >= 31) {
			EdgeEffectApi31.getDistance(effect)
		} else {
			0.0f
		}
	}

	fun optionIndex(option: BinaryOption): Int {
		// Only ordinals 0 and 1 are mapped, each to itself; any other ordinal throws.
		return when (option.ordinal) {
			0 -> 0
			1 -> 1
			else -> throw NoWhenBranchMatchedException()
		}
	}

	// Reuses the cached wrapper only while it still wraps the same database instance.
	fun getWrappedDatabase(refHolder: DatabaseRefHolder, sqLiteDatabase: SQLiteDatabase): WrappedDatabase {
		var wrapped = refHolder.db
		if (wrapped == null || wrapped.delegate != sqLiteDatabase) {
			wrapped = WrappedDatabase(sqLiteDatabase)
			refHolder.db = wrapped
		}
		return wrapped
	}

	// Maps a single-bit type flag to its bit position.
	fun typeIndex(type: Int): Int {
		// Only the nine flags from 1 to 256 are accepted, so 0, 3 or 512 throw; for example 16
		// maps to 4.
		return when (type) {
			1 -> 0
			2 -> 1
			4 -> 2
			8 -> 3
			16 -> 4
			32 -> 5
			64 -> 6
			128 -> 7
			256 -> 8
			else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
		}
	}

	fun lazySoft(initialValue: Any?, initializer: (() -> Any?)?): ReflectProperties.LazySoftVal<Any?> {
		if (initializer == null) {
			throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
		}
		return ReflectProperties.LazySoftVal<Any?>(initialValue, initializer)
	}

	fun sendRemoteLog(level: LogLevel, tag: String?, message: String?, e: Throwable?) {
		// Does nothing unless a log holder is registered. An empty message counts as null, so with
		// neither text nor throwable nothing is sent. With both, the stack trace follows the
		// message on a new line, and a null tag becomes w. The model is stamped with the current
		// time in milliseconds and posted to the sender's handler while LogSender.LOCK is held.
		val holder = DebugRegistry.logHolder
		if (holder != null) {
			val tagOrDefault = tag ?: "w"
			var text = message
			if (text != null && text.length == 0) {
				text = null
			}
			val fullText: String
			if (text == null) {
				if (e == null) {
					return
				}
				fullText = ErrorText.stackTraceOf(e)
			} else {
				fullText = if (e != null) text + "\n" + ErrorText.stackTraceOf(e) else text
			}
			val sender = holder.value as LogSender
			val model = LogModel(level.name, tagOrDefault, fullText, System.currentTimeMillis())
			synchronized(LogSender.LOCK) {
				sender.handler.post(c_2(27, sender, model))
			}
		}
	}

	fun onPullDistance(effect: EdgeEffect, f: Float, f1: Float): Float {
		// From API 31 the effect returns the distance it consumed; below that the pull is applied
		// and f is returned as if fully consumed.
		return if (Build.VERSION.SDK_INT >= 31) {
			EdgeEffectApi31.onPullDistance(effect, f, f1)
		} else {
			EdgeEffectApi21.onPull(effect, f, f1)
			f
		}
	}

	/**
	 * Subtracts the produced count in a compare-and-set loop and leaves a Long.MAX_VALUE counter
	 * unchanged. A result below zero is reported and stored as 0: 3 requested minus 5 produced
	 * reports -2 and stores 0.
	 */
	fun decrementRequested(al: AtomicLong, l1: Long) {
		while (true) {
			val get = al.get()
			if (get == Long.MAX_VALUE) return
			var l2 = get - l1
			if (l2 < 0L) {
				CommonHelpers.reportError(IllegalStateException("More produced than requested: $l2"))
				l2 = 0L
			}
			if (al.compareAndSet(get, l2)) break
		}
	}

	fun clampToInt(l1: Long): Int {
		// Values outside the Int range clamp to the nearest bound instead of wrapping, so
		// 3,000,000,000 gives Int.MAX_VALUE.
		if (l1 > 2147483647L) {
			return Int.MAX_VALUE
		}
		if (l1 < -2147483648L) {
			return Int.MIN_VALUE
		}
		return l1.toInt()
	}

	// Runs the block in place; returns COROUTINE_SUSPENDED when it suspended or still waits for children.
	fun runSafely(coroutine: ScopedCoroutine, receiver: ScopedCoroutine, block: (ScopedCoroutine, ScopedCoroutine) -> Any?): Any? {
		// A thrown error becomes a FailedCompletion and takes the same completion path. If the
		// coroutine then completes with a failed state, its cause is rethrown to the caller.
		val result: Any? = try {
			block(receiver, coroutine)
		} catch (error: Throwable) {
			FailedCompletion(false, error)
		}
		var outcome: Any? = COROUTINE_SUSPENDED
		if (result !== outcome) {
			val state = coroutine.makeCompletingOnce(result)
			if (state !== CoroutineInternals.COMPLETING_WAITING_CHILDREN) {
				if (state is FailedCompletion) {
					throw state.cause
				}
				outcome = CoroutineInternals.unboxState(state)
			}
		}
		return outcome
	}

	fun toIntArray(values: Collection<Number>): IntArray {
		// Each element is converted with Number.toInt, so 2.9 becomes 2 and a Long outside the Int
		// range wraps.
		val array = values.toTypedArray()
		return IntArray(array.size) { i -> (array[i] as Number).toInt() }
	}

	fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
		// A 1 or 0 flag comes before the object so a reader can tell whether a parcelable follows;
		// null writes only the 0.
		if (parcelable != null) {
			parcel.writeInt(1)
			parcelable.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}
}
