/*
 * Exposes employee lookups for individual income tax by forwarding each call to an
 * EmployeeGatherService implementation. Each method resolves that service through
 * BizServiceFactory on every call, passes its arguments through unchanged and returns the
 * service's result as is. Results, null handling and errors therefore all come from the resolved
 * service, and no state is kept between calls.
 */
package kd.sit.iit.mservice;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sit.iit.business.api.EmployeeGatherService;
import kd.sit.iit.mservice.api.IitEmployeeService;
import kd.sit.sitbp.common.model.DateRange;
import kd.sit.sitbp.common.util.BizServiceFactory;

/**
 * @Description 个人所得税员工信息获取服务实现
 */
public class IitEmployeeServiceImpl implements IitEmployeeService {
    @Override
    public List<DynamicObject> findByIdList(List<Long> employeeIds, Set<String> props) {
        // The service is looked up inside each method rather than held in a field, so every call
        // uses whatever implementation the factory returns at that moment.
        EmployeeGatherService employeeService = BizServiceFactory.lookup(EmployeeGatherService.class);
        return employeeService.findByIdList(employeeIds, props);
    }

    @Override
    public DynamicObject findByIdAndDate(long employeeId, DateRange dateRange, Set<String> props) {
        EmployeeGatherService employeeService = BizServiceFactory.lookup(EmployeeGatherService.class);
        return employeeService.findByIdAndDate(employeeId, dateRange, props);
    }

    @Override
    public DynamicObject findById(long employeeId, Set<String> props) {
        EmployeeGatherService employeeService = BizServiceFactory.lookup(EmployeeGatherService.class);
        return employeeService.findById(employeeId, props);
    }

    @Override
    public Map<Long, DynamicObject> findByIdsAndDateRanges(Map<Long, Map<String, Object>> employeeAndDate, Set<String> props) {
        EmployeeGatherService employeeService = BizServiceFactory.lookup(EmployeeGatherService.class);
        return employeeService.findByIdsAndDateRanges(employeeAndDate, props);
    }

    @Override
    public Map<String, Map<String, Object>> queryEmployeeInfosHis(Map<String, Long> hisIds, Set<String> props) {
        EmployeeGatherService employeeService = BizServiceFactory.lookup(EmployeeGatherService.class);
        return employeeService.queryEmployeeInfosHis(hisIds, props);
    }
}
