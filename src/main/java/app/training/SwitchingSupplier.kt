/*
 * Packs many unrelated zero-argument tasks into one function class, with the integer kind choosing
 * which one invoke runs and payload cast to the type that task needs. Several kinds just return a
 * fragment, and their paired kinds unwrap another SwitchingSupplier and cast its result to
 * ViewModelStoreOwner. This lets suppliers chain, for example a kind 1 supplier wrapping a kind 0
 * supplier that holds a TrainingFragment. Other kinds create view pools, return iterators, collect
 * classpath roots by parsing jar central directories, or build a SQLite open helper. A payload of
 * the wrong type for its kind fails with a ClassCastException.
 */
package app.training

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.W_2
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.epoxy.UnboundedViewPools
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment
import com.norletor.dogtranslatorviews.presentation.screens.bridetra.BrideTraFragment
import com.norletor.dogtranslatorviews.presentation.screens.traininglist.TrainingListFragment
import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment
import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment
import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment
import f9.D_2
import kotlin.jvm.internal.Lambda
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

/**
 * payload is read again on every call, and any kind outside 0 to 19 falls through to the final
 * branch.
 */
class SwitchingSupplier(@JvmField val payload: Any?, @JvmField val kind: Int) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val f = payload
        return when (kind) {
            0 -> (f as TrainingFragment)
            // Runs the inner supplier and requires its result to be a ViewModelStoreOwner, so an
            // inner supplier whose fragment is not one fails here.
            1 -> (f as SwitchingSupplier).invoke() as ViewModelStoreOwner
            2 -> {
                val source = f as a9.e_2
                c9.l.d(
                    source,
                    source.h
                )
            }
            3 -> W_2.g(f as ViewModelStoreOwner)
            4 -> (f as BrideTraFragment)
            5 -> (f as SwitchingSupplier).invoke() as ViewModelStoreOwner
            // A pool is created on every invoke and is not stored here.
            6 -> UnboundedViewPools.create()
            7 -> (f as TrainingListFragment)
            8 -> (f as SwitchingSupplier).invoke() as ViewModelStoreOwner
            9 -> (f as DorriNexFragment)
            10 -> (f as SwitchingSupplier).invoke() as ViewModelStoreOwner
            11 -> (f as TranslateGalleryFragment)
            12 -> (f as SwitchingSupplier).invoke() as ViewModelStoreOwner
            // Gathers classpath roots of two sorts, plain directories and jar files, and pairs
            // each root with the file system that reads it.
            13 -> {
                val resourceFileSystem = f as g9.e_2
                val classLoader = resourceFileSystem.b
                val systemFileSystem = resourceFileSystem.c

                // Directory roots on the classpath
                val fileRoots = ArrayList<Pair<*, *>>()
                // Only file: URLs become directory roots; URLs with any other protocol map to null
                // and are dropped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, f9.p_2.b(File(url.toURI())))
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }

                // Jar roots on the classpath, opened as zip file systems
                val jarRoots = ArrayList<Pair<*, *>>()
                // Each jar is found through its META-INF/MANIFEST.MF resource, so a jar without a
                // manifest is not listed.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<*, *>? = null
                    // A matching URL looks like jar:file:/libs/app.jar!/META-INF/MANIFEST.MF, and
                    // substring(4, bangIndex) strips the jar: prefix to leave file:/libs/app.jar.
                    // A URL with no bang is skipped.
                    if (urlString.startsWith("jar:file:")) {
                        val bangIndex = urlString.indexOf("!")
                        if (bangIndex != -1) {
                            val zipPath = f9.p_2.b(File(URI.create(urlString.substring(4, bangIndex))))
                            // use closes the file handle after the directory is read, whether
                            // parsing succeeds or throws.
                            root = systemFileSystem.c(zipPath).use { fileHandle ->
                                var scanOffset = fileHandle.b() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.b())
                                }
                                // The archive comment is at most 65535 bytes, which caps how far
                                // back the signature can lie. For a 100000-byte file, the scan
                                // runs from 99978 down to 34442.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var diskNumber = 0
                                var diskWithCentralDir = 0
                                var entryCount = 0L
                                var totalEntryCount = 0L
                                var eocdSource: f9.u_2
                                // Scan backwards for the end of central directory signature
                                while (true) {
                                    // Each candidate offset gets its own source, which is closed
                                    // unless the signature is found there.
                                    val source = G.e_2.c(fileHandle.d(scanOffset))
                                    val found = try {
                                        if (source.g() == 101010256) {
                                            // Masking with 0xffff keeps each 16-bit field
                                            // unsigned, so a count of 40000 does not turn
                                            // negative.
                                            diskNumber = source.j().toInt() and 0xffff
                                            diskWithCentralDir = source.j().toInt() and 0xffff
                                            entryCount = (source.j().toInt() and 0xffff).toLong()
                                            totalEntryCount = (source.j().toInt() and 0xffff).toLong()
                                            true
                                        } else {
                                            false
                                        }
                                    } catch (t: Throwable) {
                                        // Closing before rethrowing means a failed read does not
                                        // leave the source open.
                                        source.close()
                                        throw t
                                    }
                                    if (found) {
                                        eocdSource = source
                                        break
                                    }
                                    source.close()
                                    // Stepping back one byte at a time finds the record behind a
                                    // comment of any allowed length.
                                    scanOffset += -1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                var commentLength = 0
                                var record = try {
                                    // Spanned archives are refused: both disk numbers must be 0
                                    // and the two entry counts must agree.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size, which the code does
                                    // not use.
                                    eocdSource.p(4L)
                                    // The directory offset is an unsigned 32-bit value, so it is
                                    // masked into a non-negative Long.
                                    val centralDirectoryOffset = eocdSource.g().toLong() and 0xffffffffL
                                    commentLength = eocdSource.j().toInt() and 0xffff
                                    val eocd = g9.d_2(entryCount, centralDirectoryOffset, commentLength)
                                    eocdSource.k(commentLength.toLong())
                                    eocd
                                } catch (t: Throwable) {
                                    eocdSource.close()
                                    throw t
                                }
                                eocdSource.close()

                                // Zip64 locator directly before the end of central directory record
                                val zip64LocatorOffset = scanOffset - 20
                                var entryIndex = 0L
                                if (zip64LocatorOffset > 0L) {
                                    G.e_2.c(fileHandle.d(zip64LocatorOffset)).use { locatorSource ->
                                        if (locatorSource.g() == 117853008) {
                                            val diskWithZip64Eocd = locatorSource.g()
                                            val zip64EocdOffset = locatorSource.i()
                                            // The locator must name disk 0 and a total of one
                                            // disk; anything else means a spanned archive.
                                            if (locatorSource.g() != 1 || diskWithZip64Eocd != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            G.e_2.c(fileHandle.d(zip64EocdOffset)).use { zip64Source ->
                                                val signature = zip64Source.g()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + g9.b_2.c(101075792) +
                                                            " but was " + g9.b_2.c(signature)
                                                    )
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields to reach the disk numbers.
                                                zip64Source.p(12L)
                                                val zip64DiskNumber = zip64Source.g()
                                                val zip64DiskWithCentralDir = zip64Source.g()
                                                val zip64EntryCount = zip64Source.i()
                                                // Both 8-byte entry counts are read in order and
                                                // must match, just as in the 32-bit check.
                                                if (zip64EntryCount != zip64Source.i() || zip64DiskNumber != 0 ||
                                                    zip64DiskWithCentralDir != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size before
                                                // reading the 64-bit offset.
                                                zip64Source.p(8L)
                                                val zip64CentralDirectoryOffset = zip64Source.i()
                                                // The Zip64 count and offset replace the 32-bit
                                                // ones, while the comment length from the regular
                                                // record is kept.
                                                record = g9.d_2(zip64EntryCount, zip64CentralDirectoryOffset, commentLength)
                                            }
                                        }
                                    }
                                }

                                val centralDirectoryOffset = record.b
                                val entries = ArrayList<g9.f_2>()
                                G.e_2.c(fileHandle.d(centralDirectoryOffset)).use { directorySource ->
                                    val entryTotal = record.a
                                    // Reads exactly as many entries as the record declares, one
                                    // after another from a single source.
                                    while (entryIndex < entryTotal) {
                                        val entry = g9.b_2.d(directorySource)
                                        // One bad entry rejects the whole jar, so no partial entry
                                        // list is ever built.
                                        if (entry.e >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries that fail this filter are still counted toward
                                        // the declared total but are not kept.
                                        if (R6.c_2.m(entry.a)) {
                                            entries.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                val entryMap = g9.b_2.b(entries)
                                // The zip file system is built over the jar path, the system file
                                // system and the filtered entry map.
                                val zipFileSystem = D_2(zipPath, systemFileSystem, entryMap)
                                Pair(zipFileSystem, g9.e_2.e)
                            }
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Jar roots come first in the result, followed by directory roots.
                jarRoots + fileRoots
            }
            14 -> (f as TranslateEvveMexFragment)
            15 -> (f as SwitchingSupplier).invoke() as ViewModelStoreOwner
            16 -> (f as C2.G_2).d()
            // Each call returns a new iterator over the payload.
            17 -> (f as Array<*>).iterator()
            18 -> (f as List<*>).iterator()
            19 -> {
                val h = (f as l6.d_2)
                // Posts the task and returns Unit, so this kind gives callers no value.
                h.post(
                    l6.a_2(
                        h,
                        3
                    )
                )
                Unit
            }
            else -> {
                val h = (f as n2.h_2)
                val name = h.b
                val context = h.a
                val str: String?
                if (name == null || !h.d) {
                    str = name
                } else {
                    str = File(
                        context.getNoBackupFilesDir(),
                        name
                    ).getAbsolutePath()
                }
                val openHelper: SQLiteOpenHelper = n2.g_2(context, str, n2.d_2(), h.c, h.e)
                // Write-ahead logging is configured before the helper is returned, so it takes
                // effect when the database is first opened through it.
                openHelper.setWriteAheadLoggingEnabled(h.g)
                openHelper
            }
        }
    }
}
