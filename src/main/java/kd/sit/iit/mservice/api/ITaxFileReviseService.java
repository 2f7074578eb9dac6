/*
 * Declares a single revise call taking and returning a parameter map.
 */
package kd.sit.iit.mservice.api;

import java.util.Map;

public interface ITaxFileReviseService {
    Map<String, Object> taxFileRevise(Map<String, Object> params);
}
