/*
 * Business-layer name for IitEmployeeService, adding no methods.
 */
package kd.sit.iit.business.api;

import kd.sit.iit.mservice.api.IitEmployeeService;

public interface EmployeeGatherService extends IitEmployeeService {
}
