/*
 * Opens news.db at schema version 1, creating both tables on first open: Newsfgghg and history,
 * whose columns are a subset of Newsfgghg's.
 */
package torrilor.jiemeng3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local store: saved essays and audio favourites in Newsfgghg, listening history in history.
 */
public class NewsDBHelp extends SQLiteOpenHelper {
    private static final String DB_NAME = "news.db";
    /**
     * onUpgrade is empty, so raising this leaves the existing tables unchanged.
     */
    private static final int VERSION = 1;

    public NewsDBHelp(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but _id is text, so numbers such as positions are stored as strings.
        db.execSQL("create table Newsfgghg(_id integer primary key autoincrement, biaoti text, fenlei text,"
                + " zishu text, Zu text, nianji text, threefenlei text, tupian text, content text, yinpin text,"
                + " position text)");
        db.execSQL("create table history(_id integer primary key autoincrement, threefenlei text, tupian text,"
                + " content text, yinpin text, position text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
