/*
 * Serves tax file records of the itc_taxfile entity. The save path turns field maps into new
 * records and runs a named operation on them. Every finder goes through query, which adds a region
 * filter, drops stopped files and non-current versions unless told otherwise, and maps each id to
 * the asked properties. All public methods but the four-argument findPropOfTaxFile wrap their
 * answer via result into a map holding a code of 200 or 500 plus a data or errorMsg entry.
 */
package kd.sit.iit.business;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.query.QFilter;
import kd.bos.service.operation.OperationServiceImpl;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sit.iit.business.api.IitTaxFileService;

/**
 * @Description 个税档案业务服务实现
 */
public class IitTaxFileServiceImpl implements IitTaxFileService {
    /**
     * Delegates with skipPermCheck "false", so skipCheckDataPermission is set to "false".
     */
    @Override
    public Map<String, Object> saveTaxFiles(List<Map<String, Object>> taxFileTemps, String actionWay, String action) {
        return synTaxFileData(taxFileTemps, actionWay, action, "false");
    }

    /**
     * Builds one record per map and runs the action on all of them at once. On success it returns
     * their ids in input order. On failure it returns code 500 with the result message followed by
     * each error message, appended without separators.
     */
    @Override
    public Map<String, Object> synTaxFileData(List<Map<String, Object>> taxFileTemps, String actionWay, String action, String skipPermCheck) {
        HRBaseServiceHelper helper = new HRBaseServiceHelper("itc_taxfile");
        DynamicObject[] taxFiles = taxFileTemps.stream().map(temp -> {
            DynamicObject taxFile = helper.generateEmptyDynamicObject();
            // Set before the map is copied, so a map holding iscurrentversion or datastatus
            // overrides these defaults.
            taxFile.set("iscurrentversion", "1");
            taxFile.set("datastatus", "1");
            temp.forEach(taxFile::set);
            // Set after copying, so actionWay replaces any actionway key in the map.
            taxFile.set("actionway", actionWay);
            return taxFile;
        }).toArray(DynamicObject[]::new);
        OperateOption option = OperateOption.create();
        option.setVariableValue("skipCheckDataPermission", skipPermCheck);
        OperationResult result = new OperationServiceImpl().localInvokeOperation(action, taxFiles, option);
        if (!result.isSuccess()) {
            StringBuilder msgSb = new StringBuilder(result.getMessage());
            result.getAllErrorOrValidateInfo().forEach(info -> msgSb.append(info.getMessage()));
            return result(500, "errorMsg", msgSb.toString());
        }
        return result(200, "data", Arrays.stream(taxFiles).map(taxFile -> taxFile.get("id")).toList());
    }

    @Override
    public Map<String, Object> findTaxFiles(long regionId, List<Long> taxFileIds, Set<String> props, boolean isShowStopTax, boolean useHis) {
        return result(200, "data", query(regionId, props, isShowStopTax, useHis, new QFilter("id", "in", taxFileIds)));
    }

    /**
     * A null regionId throws NullPointerException on unboxing. Maps each employee to a current,
     * unstopped file in status C, e.g. employee 9 with audited file 5 gives {9=5}. With several
     * such files, which one survives follows HashMap order.
     */
    @Override
    public Map<String, Object> matchCalTaxFiles(Map<String, Object> params) {
        Map<Object, Long> employeeTaxFiles = new HashMap<>();
        query((Long) params.get("regionId"), Set.of("employee"), false, false, new QFilter("employee.id", "in", params.get("employeeIds")),
                new QFilter("status", "=", "C")).forEach((taxFileId, values) -> employeeTaxFiles.put(values.get("employee"), taxFileId));
        return result(200, "data", employeeTaxFiles);
    }

    @Override
    public Map<String, Object> findPropOfTaxFile(Map<String, Object> group) {
        return result(200, "data", findPropOfTaxFile((Long) group.get("regionId"), (Map<String, Set<Long>>) group.get("idGroup"),
                (Map<String, Set<String>>) group.get("propGroup")));
    }

    /**
     * Current versions only. Removing through keySet drops the entries, and a null exclusion set
     * removes nothing, e.g. files {3, 5} minus {5} leave {3}.
     */
    @Override
    public Map<String, Object> findTaxFilesOfEmployee(long regionId, long employeeId, Set<String> props, boolean isShowStopTax, Set<Long> excludeFileIds) {
        Map<Long, Map<String, Object>> taxFiles = query(regionId, props, isShowStopTax, false, new QFilter("employee.id", "=", employeeId));
        taxFiles.keySet().removeAll(excludeFileIds == null ? Set.of() : excludeFileIds);
        return result(200, "data", taxFiles);
    }

    /**
     * Includes stopped files and old versions. A key whose ids match records but that has no
     * propGroup entry makes query throw NullPointerException.
     */
    @Override
    public Map<String, Map<Long, Map<String, Object>>> findPropOfTaxFile(long regionId, Map<String, Set<Long>> idGroup, Map<String, Set<String>> propGroup) {
        Map<String, Map<Long, Map<String, Object>>> groups = new HashMap<>();
        idGroup.forEach((key, ids) -> groups.put(key, query(regionId, propGroup.get(key), true, true, new QFilter("id", "in", ids))));
        return groups;
    }

    /**
     * Empty props make this a pure existence test: it passes for a current file with this id and
     * employee, stopped or not.
     */
    @Override
    public Map<String, Object> validateSalaryTaxFileRel(long regionId, Map<String, Object> params) {
        if (query(regionId, Set.of(), true, false, new QFilter("id", "=", params.get("taxFileId")),
                new QFilter("employee.id", "=", params.get("employeeId"))).isEmpty()) {
            return result(500, "errorMsg", "tax file is not of the employee");
        }
        return result(200, "data", null);
    }

    @Override
    public Map<String, Object> taxFilePreviewFormParameter(long regionId, long taxFileId, int editStatus, long refFileId, String parentPageId) {
        return formParameter(regionId, taxFileId, editStatus, parentPageId, "refFileId", refFileId);
    }

    @Override
    public Map<String, Object> taxFilePreviewFormParameterByVid(long regionId, long taxFileId, int editStatus, long taxDataBasicId, String parentPageId) {
        return formParameter(regionId, taxFileId, editStatus, parentPageId, "taxDataBasicId", taxDataBasicId);
    }

    /**
     * Data is null when the id is absent or filtered out, e.g. a stopped file with includeStop
     * false.
     */
    @Override
    public Map<String, Object> findTaxFile(long regionId, long taxFileId, Set<String> props, boolean includeStop) {
        return result(200, "data", query(regionId, props, includeStop, false, new QFilter("id", "=", taxFileId)).get(taxFileId));
    }

    /**
     * Keeps a record only if includeStop is set or isstoptax is not "1", and only if useHis is set
     * or iscurrentversion is "1". Only the string "1" counts, so a non-String 1 never does. Absent
     * props map to null.
     */
    private Map<Long, Map<String, Object>> query(long regionId, Set<String> props, boolean includeStop, boolean useHis, QFilter... filters) {
        // Copies into a longer array so the region filter is appended without changing the
        // caller's array.
        QFilter[] allFilters = Arrays.copyOf(filters, filters.length + 1);
        allFilters[filters.length] = new QFilter("region.id", "=", regionId);
        Map<Long, Map<String, Object>> taxFiles = new HashMap<>();
        for (DynamicObject taxFile : new HRBaseServiceHelper("itc_taxfile").loadDynamicObjectArray(allFilters)) {
            if ((includeStop || !"1".equals(taxFile.get("isstoptax"))) && (useHis || "1".equals(taxFile.get("iscurrentversion")))) {
                Map<String, Object> values = new HashMap<>();
                props.forEach(prop -> values.put(prop, taxFile.get(prop)));
                taxFiles.put((Long) taxFile.get("id"), values);
            }
        }
        return taxFiles;
    }

    /**
     * Map.of rejects nulls and duplicate keys, so a possibly null parentPageId is put afterwards,
     * and refKey must not repeat the other keys.
     */
    private Map<String, Object> formParameter(long regionId, long taxFileId, int editStatus, String parentPageId, String refKey, long refId) {
        Map<String, Object> parameter = new HashMap<>(Map.of("formId", "itc_taxfile", "pkId", taxFileId, "status", editStatus, "regionId", regionId, refKey, refId));
        parameter.put("parentPageId", parentPageId);
        return result(200, "data", parameter);
    }

    private static Map<String, Object> result(int code, String key, Object value) {
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("code", code);
        resultMap.put(key, value);
        return resultMap;
    }
}
