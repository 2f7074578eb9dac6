// Host stand-in: records of all entities, in memory.
package kd.hr.hbp.business.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {
    /**
     * A static in-memory list numbering ids by size, unlike the database-backed helper.
     */
    private static final List<DynamicObject> STORE = new ArrayList<>();
    private final String entityName;

    public HRBaseServiceHelper(String entityName) {
        this.entityName = entityName;
    }

    public DynamicObject generateEmptyDynamicObject() {
        return new DynamicObject(entityName);
    }

    public DynamicObject[] loadDynamicObjectArray(QFilter[] filters) {
        return STORE.stream().filter(record -> record.entityName.equals(entityName)
                && Arrays.stream(filters).allMatch(filter -> filter.matches(record))).toArray(DynamicObject[]::new);
    }

    public void save(DynamicObject[] dynamicObjects) {
        for (DynamicObject record : dynamicObjects) {
            if (record.get("id") == null) {
                record.set("id", STORE.size() + 1L);
                STORE.add(record);
            }
        }
    }
}
