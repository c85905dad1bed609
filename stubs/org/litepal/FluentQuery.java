// Stand-in for LitePal: FluentQuery, a query built by LitePal.where(..), run against the model's
// table with the condition values bound as parameters.
package org.litepal;

import org.litepal.crud.ModelTable;

import java.util.Arrays;
import java.util.List;

/**
 * A where clause and its values; find/findFirst/count run it on a model class's table.
 */
public class FluentQuery {

    private final String selection;
    private final String[] selectionArgs;

    FluentQuery(String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            selection = null;
            selectionArgs = null;
        } else {
            selection = conditions[0];
            selectionArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }
    }

    /**
     * All matching rows, oldest first; an empty list when none match.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return ModelTable.of(modelClass).query(LitePal.getDatabase(), selection, selectionArgs, null);
    }

    /**
     * The first (oldest) matching row, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = ModelTable.of(modelClass).query(LitePal.getDatabase(), selection, selectionArgs, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count(Class<?> modelClass) {
        return ModelTable.of(modelClass).count(LitePal.getDatabase(), selection, selectionArgs);
    }
}
