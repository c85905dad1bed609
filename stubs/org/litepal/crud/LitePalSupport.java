// Stand-in for LitePal: LitePalSupport, the base class of stored models. save() inserts a new row
// or updates the row the object was read from / saved to.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Base class of a stored model; its non-static fields are the table's columns.
 */
public class LitePalSupport {

    /** Row id; 0 until the object is saved or read from the table. */
    long baseObjId;

    /**
     * Inserts or updates this object's row; true on success.
     */
    public boolean save() {
        return ModelTable.of(getClass()).save(LitePal.getDatabase(), this);
    }
}
