/*
 * Declares the tax file service: saving or syncing files from field maps through a named
 * operation, finding files by id, by employee or in id groups, matching employees to files,
 * checking a file against an employee, and building preview form parameters. All methods but the
 * explicit-argument findPropOfTaxFile return a Map<String, Object>.
 */
package kd.sit.iit.mservice.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IndividualTaxFileService {
    Map<String, Object> saveTaxFiles(List<Map<String, Object>> taxFileTemps, String actionWay, String action);

    Map<String, Object> synTaxFileData(List<Map<String, Object>> taxFileTemps, String actionWay, String action, String skipPermCheck);

    Map<String, Object> findTaxFiles(long regionId, List<Long> taxFileIds, Set<String> props, boolean isShowStopTax, boolean useHis);

    Map<String, Object> matchCalTaxFiles(Map<String, Object> params);

    /**
     * Map form of the overload below, reading regionId, idGroup and propGroup from one map.
     */
    Map<String, Object> findPropOfTaxFile(Map<String, Object> group);

    Map<String, Object> findTaxFilesOfEmployee(long regionId, long employeeId, Set<String> props, boolean isShowStopTax, Set<Long> excludeFileIds);

    Map<String, Map<Long, Map<String, Object>>> findPropOfTaxFile(long regionId, Map<String, Set<Long>> idGroup, Map<String, Set<String>> propGroup);

    Map<String, Object> validateSalaryTaxFileRel(long regionId, Map<String, Object> params);

    Map<String, Object> taxFilePreviewFormParameter(long regionId, long taxFileId, int editStatus, long refFileId, String parentPageId);

    Map<String, Object> taxFilePreviewFormParameterByVid(long regionId, long taxFileId, int editStatus, long taxDataBasicId, String parentPageId);

    Map<String, Object> findTaxFile(long regionId, long taxFileId, Set<String> props, boolean includeStop);
}
