// Stand-in for LitePal (not served here): the entry points the app calls, over the SQLite store in crud/Tables.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Tables;

public class LitePal {

    public static void initialize(Context context) {
        Tables.open(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.deleteAll(modelClass, conditions);
    }
}
