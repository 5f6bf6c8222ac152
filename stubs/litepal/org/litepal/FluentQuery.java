// Stand-in for LitePal's FluentQuery: rows of one entity table matching the where conditions, in id order.
package org.litepal;

import java.util.List;

import org.litepal.crud.Tables;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.find(modelClass, conditions, "id", null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Tables.find(modelClass, conditions, "id", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = Tables.find(modelClass, conditions, "id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Lists are stored with their row, so eager and lazy loading read the same. */
    public <T> T findLast(Class<T> modelClass, boolean isEager) {
        return findLast(modelClass);
    }
}
