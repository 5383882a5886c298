/*
 * Opens the prepackaged SQLite database exo_2.db, shipped in the app's assets, at schema version
 * 1.
 */
package app.storage;

import android.content.Context;

public class LyricsDatabaseHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    public LyricsDatabaseHelper(Context context) {
        super(context, "exo_2.db", null, 1);
    }
}
