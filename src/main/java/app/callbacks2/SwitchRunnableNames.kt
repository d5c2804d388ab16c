package app.callbacks2

import D.K_2
import android.database.Cursor
import android.os.CancellationSignal
import androidx.camera.view.PreviewView
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import i2.p_2

// R8's member names on library types that SwitchRunnable calls directly: WorkDatabase.u() is
// workSpecDao(), whose a is its database (b = assertNotSuspendingTransaction, m = query);
// PreviewView.l_2 is the view's surface provider.

fun WorkDatabase.u(): WorkSpecDaoNames = WorkSpecDaoNames(RoomDatabaseNames(this))

class WorkSpecDaoNames(@JvmField val a: RoomDatabaseNames)

class RoomDatabaseNames(private val database: RoomDatabase) {
    fun b() = database.assertNotSuspendingTransaction()

    fun m(query: p_2, signal: CancellationSignal?): Cursor = database.query(query.query, signal)
}

val PreviewView.l_2: K_2
    get() {
        val provider = surfaceProvider
        return K_2 { request -> provider.onSurfaceRequested(request) }
    }
