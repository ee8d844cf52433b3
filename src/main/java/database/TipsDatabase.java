/*
 * Builds the placement-tips SQLite database on first open by running every statement in the
 * tips.sql asset, then reads StudentTip rows back from its StudentTip table. SQLiteOpenHelper
 * calls onCreate only when the database file does not exist yet, so tips.sql is read once per
 * install. Both query methods map rows through read, which looks up every column by name.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import model.StudentTip;

/**
 * The students' placement tips; the schema and the tips come from assets/tips.sql when the
 * database is created.
 */
public class TipsDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "PlacementTips.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Kept so that onCreate can open the asset later, when the first getReadableDatabase call
     * creates the database.
     */
    private final Context context;

    public TipsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("tips.sql");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*(\\n|$)")) {
            while (scanner.hasNext()) {
                String statement = scanner.next().trim();
                // Blank tokens, such as whitespace after the last delimiter, are skipped instead
                // of being executed.
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a missing or unreadable asset becomes an
            // unchecked exception.
            throw new IllegalStateException("Cannot read tips.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<StudentTip> getAllStudentTips() {
        ArrayList<StudentTip> tips = new ArrayList<StudentTip>();
        // The cursor is closed by try-with-resources even if read throws partway through the rows.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM StudentTip ORDER BY RegID", null)) {
            while (cursor.moveToNext()) {
                tips.add(read(cursor));
            }
        }
        return tips;
    }

    /** The tip with that RegID, or null when there is none. */
    public StudentTip getStudentTipByRegId(int regId) {
        // The id is passed as a bound argument instead of being pasted into the SQL, and only the
        // first matching row is read.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM StudentTip WHERE RegID = ?",
                new String[]{String.valueOf(regId)})) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    private static StudentTip read(Cursor c) {
        // Columns are found by name, so column order in the table does not matter, but a missing
        // column makes getColumnIndexOrThrow throw IllegalArgumentException.
        return new StudentTip(c.getInt(c.getColumnIndexOrThrow("RegID")),
                c.getString(c.getColumnIndexOrThrow("StudentName")),
                c.getString(c.getColumnIndexOrThrow("EnrollmentNo")),
                c.getString(c.getColumnIndexOrThrow("Branch")),
                c.getString(c.getColumnIndexOrThrow("Mobile")),
                c.getString(c.getColumnIndexOrThrow("Email")),
                c.getFloat(c.getColumnIndexOrThrow("Package")),
                c.getString(c.getColumnIndexOrThrow("Designation")),
                c.getString(c.getColumnIndexOrThrow("CompanyName")),
                c.getString(c.getColumnIndexOrThrow("CompanyLogo")),
                c.getString(c.getColumnIndexOrThrow("StudentImage")),
                c.getString(c.getColumnIndexOrThrow("JobLocation")),
                c.getString(c.getColumnIndexOrThrow("Tips")),
                c.getString(c.getColumnIndexOrThrow("PassingYear")),
                c.getString(c.getColumnIndexOrThrow("Technology")));
    }
}
