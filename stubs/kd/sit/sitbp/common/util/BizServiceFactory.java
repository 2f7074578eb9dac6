// Host stand-in: service lookup.
package kd.sit.sitbp.common.util;

import java.util.ServiceLoader;

public class BizServiceFactory {
    public static <T> T lookup(Class<T> type) {
        return ServiceLoader.load(type).findFirst().orElseThrow(() -> new IllegalStateException("no " + type.getName()));
    }
}
