/*
 * Declares employee lookups by id, by id list, by id within a date range and by ids each paired
 * with date values, plus history infos keyed by string. Each takes the props to load.
 */
package kd.sit.iit.mservice.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sit.sitbp.common.model.DateRange;

public interface IitEmployeeService {
    List<DynamicObject> findByIdList(List<Long> employeeIds, Set<String> props);

    DynamicObject findByIdAndDate(long employeeId, DateRange dateRange, Set<String> props);

    DynamicObject findById(long employeeId, Set<String> props);

    Map<Long, DynamicObject> findByIdsAndDateRanges(Map<Long, Map<String, Object>> employeeAndDate, Set<String> props);

    Map<String, Map<String, Object>> queryEmployeeInfosHis(Map<String, Long> hisIds, Set<String> props);
}
