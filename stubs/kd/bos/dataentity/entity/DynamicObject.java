// Host stand-in: a record; a reference is kept as its id.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class DynamicObject {
    public final String entityName;
    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public Object get(String name) {
        return values.get(name.replaceFirst("\\.id$", ""));
    }

    public String getString(String name) {
        return String.valueOf(get(name));
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }
}
