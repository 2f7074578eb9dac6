// Host stand-in: a filter, "=" or "in".
package kd.bos.orm.query;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final Collection<?> values;

    /**
     * cp is ignored, unlike QFilter, whose operator decides the match.
     */
    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.values = value instanceof Collection ? (Collection<?>) value
                : value instanceof Object[] ? Arrays.asList((Object[]) value) : List.of(value);
    }

    public boolean matches(DynamicObject record) {
        return values.stream().anyMatch(value -> String.valueOf(value).equals(record.getString(property)));
    }
}
