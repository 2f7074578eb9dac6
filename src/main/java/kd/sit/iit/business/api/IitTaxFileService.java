/*
 * Business-layer name for IndividualTaxFileService, adding no methods.
 */
package kd.sit.iit.business.api;

import kd.sit.iit.mservice.api.IndividualTaxFileService;

public interface IitTaxFileService extends IndividualTaxFileService {
}
