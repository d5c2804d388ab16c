package i2;

import androidx.room.RoomSQLiteQuery;

/** R8's name for Room's RoomSQLiteQuery (d = acquire, e = bindString): wraps the query. */
public final class p_2 {
    public final RoomSQLiteQuery query;

    private p_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static p_2 d(int argumentCount, String sql) {
        return new p_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void e(int index, String value) {
        query.bindString(index, value);
    }

    public void release() {
        query.release();
    }
}
