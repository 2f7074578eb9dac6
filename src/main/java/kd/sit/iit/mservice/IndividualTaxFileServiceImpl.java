/*
 * Forwards individual tax file operations to an IitTaxFileService implementation: saving, syncing,
 * finding, matching for calculation, validating salary links and building preview form parameters.
 * The service is resolved once, when the object is constructed, and held in a final field that
 * every method uses. Each method passes its arguments through unchanged and returns the delegate's
 * result directly, so all behaviour, including null and error handling, lives in the resolved
 * service.
 */
package kd.sit.iit.mservice;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.sit.iit.business.api.IitTaxFileService;
import kd.sit.iit.mservice.api.IndividualTaxFileService;
import kd.sit.sitbp.common.util.BizServiceFactory;

/**
 * @Description 个税档案服务实现
 */
public class IndividualTaxFileServiceImpl implements IndividualTaxFileService {

    /**
     * Delegate shared by all methods and set only in the constructor, so every call on one
     * instance goes to the same implementation.
     */
    private final IitTaxFileService iitTaxFileService;

    public IndividualTaxFileServiceImpl() {
        // The lookup happens once per instance, so none of the forwarding methods below consult
        // the factory again.
        this.iitTaxFileService = BizServiceFactory.lookup(IitTaxFileService.class);
    }

    @Override
    public Map<String, Object> saveTaxFiles(List<Map<String, Object>> taxFileTemps, String actionWay, String action) {
        return iitTaxFileService.saveTaxFiles(taxFileTemps, actionWay, action);
    }

    @Override
    public Map<String, Object> synTaxFileData(List<Map<String, Object>> taxFileTemps, String actionWay, String action, String skipPermCheck) {
        return iitTaxFileService.synTaxFileData(taxFileTemps, actionWay, action, skipPermCheck);
    }

    @Override
    public Map<String, Object> findTaxFiles(long regionId, List<Long> taxFileIds, Set<String> props, boolean isShowStopTax, boolean useHis) {
        return iitTaxFileService.findTaxFiles(regionId, taxFileIds, props, isShowStopTax, useHis);
    }

    @Override
    public Map<String, Object> matchCalTaxFiles(Map<String, Object> params) {
        return iitTaxFileService.matchCalTaxFiles(params);
    }

    @Override
    public Map<String, Object> findPropOfTaxFile(Map<String, Object> group) {
        return iitTaxFileService.findPropOfTaxFile(group);
    }

    @Override
    public Map<String, Object> findTaxFilesOfEmployee(long regionId, long employeeId, Set<String> props, boolean isShowStopTax, Set<Long> excludeFileIds) {
        return iitTaxFileService.findTaxFilesOfEmployee(regionId, employeeId, props, isShowStopTax, excludeFileIds);
    }

    /**
     * Overload of findPropOfTaxFile that takes a region plus grouped ids and grouped property
     * names. Unlike the single-map version above, it returns nested maps keyed first by a string
     * and then by a Long id.
     */
    @Override
    public Map<String, Map<Long, Map<String, Object>>> findPropOfTaxFile(long regionId, Map<String, Set<Long>> idGroup, Map<String, Set<String>> propGroup) {
        return iitTaxFileService.findPropOfTaxFile(regionId, idGroup, propGroup);
    }

    @Override
    public Map<String, Object> validateSalaryTaxFileRel(long regionId, Map<String, Object> params) {
        return iitTaxFileService.validateSalaryTaxFileRel(regionId, params);
    }

    @Override
    public Map<String, Object> taxFilePreviewFormParameter(long regionId, long taxFileId, int editStatus, long refFileId, String parentPageId) {
        return iitTaxFileService.taxFilePreviewFormParameter(regionId, taxFileId, editStatus, refFileId, parentPageId);
    }

    @Override
    public Map<String, Object> taxFilePreviewFormParameterByVid(long regionId, long taxFileId, int editStatus, long taxDataBasicId, String parentPageId) {
        return iitTaxFileService.taxFilePreviewFormParameterByVid(regionId, taxFileId, editStatus, taxDataBasicId, parentPageId);
    }

    @Override
    public Map<String, Object> findTaxFile(long regionId, long taxFileId, Set<String> props, boolean includeStop) {
        return iitTaxFileService.findTaxFile(regionId, taxFileId, props, includeStop);
    }


}
