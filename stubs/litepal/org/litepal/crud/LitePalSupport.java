// Stand-in for LitePal's LitePalSupport: base of the entities; the row id it is bound to decides insert or update.
package org.litepal.crud;

public class LitePalSupport {
    /** Row id of this object, 0 while unsaved; transient so that Gson leaves it out of nested lists. */
    transient long baseObjId;

    public boolean save() {
        return Tables.save(this);
    }

    /** Updates the rows matching the conditions with this object's values, or inserts it when none match. */
    public boolean saveOrUpdate(String... conditions) {
        return Tables.saveOrUpdate(this, conditions);
    }

    public int delete() {
        return Tables.delete(this);
    }

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    public void clearSavedState() {
        baseObjId = 0;
    }
}
