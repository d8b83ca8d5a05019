/*
 * Stores ExerciseRecords in one SQLite table through a single cached helper. save() maps each
 * record field to a column and inserts a row, and read() rebuilds a record from a cursor row by
 * column index. Both methods depend on the column order that onCreate defines.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The workout history store: one row per saved workout.
 */
public class RecordSaver extends SQLiteOpenHelper {
    static final String TABLE = "workout";
    private static RecordSaver instance;
    private final Context context;

    private RecordSaver(Context context) {
        super(context, "workout_history.db", null, 1);
        this.context = context;
    }

    /**
     * Caches by application context, and a different application context replaces the cached
     * helper; it is synchronized so two threads cannot build two helpers at once.
     */
    static synchronized RecordSaver get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new RecordSaver(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // read() expects this column order with _id at index 0, so a query that selects all
        // columns lines up with its indices.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER, end_time INTEGER,"
                + " work_time INTEGER, pause_time INTEGER, category INTEGER, level INTEGER, day INTEGER,"
                + " level_id INTEGER, day_id INTEGER, step INTEGER, completed INTEGER, seconds INTEGER,"
                + " calories REAL, unit_calorie REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Writes the new row id back into the record as well as returning it; SQLiteDatabase.insert
     * gives -1 when the row cannot be inserted.
     */
    public static synchronized long save(Context context, ExerciseRecord record) {
        ContentValues values = new ContentValues();
        values.put("date", record.date);
        values.put("end_time", record.endTime);
        values.put("work_time", record.workTime);
        values.put("pause_time", record.pauseTime);
        values.put("category", record.category);
        values.put("level", record.level);
        values.put("day", record.day);
        values.put("level_id", record.levelId);
        values.put("day_id", record.dayId);
        values.put("step", record.index);
        values.put("completed", record.completedCount);
        values.put("seconds", record.seconds);
        values.put("calories", record.calories);
        values.put("unit_calorie", record.unitCalorie);
        record.id = get(context).getWritableDatabase().insert(TABLE, null, values);
        return record.id;
    }

    /**
     * The cursor must sit on a row whose columns are _id followed by the table columns in onCreate
     * order. Each getLong, getInt and getDouble index must stay in step with that order and with
     * ExerciseRecord's constructor arguments.
     */
    static ExerciseRecord read(Cursor c) {
        ExerciseRecord record = new ExerciseRecord(c.getLong(1), c.getLong(2), c.getLong(3), c.getLong(4), c.getInt(5),
                c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9), c.getInt(10), c.getInt(11), c.getInt(12),
                c.getDouble(13), c.getDouble(14));
        record.id = c.getLong(0);
        return record;
    }
}
