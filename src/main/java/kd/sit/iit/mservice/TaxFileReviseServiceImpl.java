/*
 * Re-saves an employee's current individual tax files so they pass through the save operations
 * again. taxFileRevise checks the employeeId parameter, loads matching itc_taxfile records, splits
 * them by status and hands each group to invokeSaveOperation, which runs the platform operation
 * with permission checks bypassed. Both methods share resultMap. On failure invokeSaveOperation
 * writes code 500 and an accumulated errorMsg, and taxFileRevise sets code 200 only if no errorMsg
 * was written.
 */
package kd.sit.iit.mservice;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.ArrayUtils;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.service.operation.OperationServiceImpl;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sit.iit.mservice.api.ITaxFileReviseService;

/**
 * @Description 档案修正
 */
public class TaxFileReviseServiceImpl implements ITaxFileReviseService {
    /**
     * 审核后保存
     */
    private static final String BTN_SAVEAFTERAUDIT = "saveafteraudit";
    /**
     * 保存
     */
    private static final String BTN_SAVE = "save";

    @Override
    public Map<String, Object> taxFileRevise(Map<String, Object> params) {
        Map<String, Object> resultMap = new HashMap<>(8);
        // A missing employeeId ends the call with code 500 before any query is made.
        if (null == params.get("employeeId")) {
            resultMap.put("code", 500);
            resultMap.put("errorMsg", "employeeId is null");
            return resultMap;
        }

        HRBaseServiceHelper helper = new HRBaseServiceHelper("itc_taxfile");
        Object employeeId = params.get("employeeId");

        // Records must match all four filters: the employee, the current version, status C or A,
        // and one of the listed data status values.
        QFilter qFilter = new QFilter("employee.id", "in",employeeId);
        QFilter currentVersionFilter = new QFilter("iscurrentversion","=","1");
        QFilter statusFilter = new QFilter("status","in",new String[]{"C","A"});
        QFilter dataStatusFilter = new QFilter("datastatus","in",new String[]{"0","1","-3"});

        DynamicObject[] dynamicObjects = helper.loadDynamicObjectArray(new QFilter[]{qFilter,currentVersionFilter,statusFilter,dataStatusFilter});
        // Finding no matching files is not an error: the result is code 200 with no errorMsg.
        if (ArrayUtils.isEmpty(dynamicObjects)) {
            resultMap.put("code", 200);
            return resultMap;
        }

        // audited files ("C") and saved files ("A") are re-saved with different operations
        Map<String, List<DynamicObject>> map =  Arrays.stream(dynamicObjects).collect(Collectors.groupingBy(dy -> dy.getString("status")));
        if (map.containsKey("C")) {
            List<DynamicObject> list = map.get("C");
            // Audited files are saved first. A failure here does not stop the saved-status group
            // from being attempted.
            invokeSaveOperation(BTN_SAVEAFTERAUDIT,list.toArray(new DynamicObject[0]),resultMap);
        }

        if (map.containsKey("A")) {
            List<DynamicObject> list = map.get("A");
            invokeSaveOperation(BTN_SAVE,list.toArray(new DynamicObject[0]),resultMap);
        }

        // Code 200 is set only when neither operation wrote errorMsg; otherwise the 500 from
        // invokeSaveOperation stays.
        if (null == resultMap.get("errorMsg")) {
            resultMap.put("code",200);
        }

        return resultMap;
    }

    private void invokeSaveOperation(String operationKey, DynamicObject[] taxFileArr, Map<String, Object> resultMap) {
        OperationServiceImpl opImpl = new OperationServiceImpl();
        OperateOption option = OperateOption.create();
        // 是否有权限操作
        option.setVariableValue("ishasright", "true");
        // 跳过数据权限检查
        option.setVariableValue("skipCheckDataPermission", "true");
        // 跳过特殊数据权限检查
        option.setVariableValue("skipCheckSpecialDataPermission", "true");

        OperationResult opResult = opImpl.localInvokeOperation(operationKey, taxFileArr, option);
        if (!opResult.isSuccess()) {
            StringBuilder msgSb = new StringBuilder();
            msgSb.append(opResult.getMessage());
            List<IOperateInfo> allErrorOrValidateInfo = opResult.getAllErrorOrValidateInfo();
            if (!CollectionUtils.isEmpty(allErrorOrValidateInfo)) {
                // Each error or validation message is appended directly after the operation's
                // overall message, with no separator.
                allErrorOrValidateInfo.forEach(obj -> {
                    msgSb.append(obj.getMessage());
                });
            }
            resultMap.put("code",500);
            String errorMsg = (String)resultMap.get("errorMsg");
            // When an earlier group already failed, its message goes after the new one. For
            // example, a first failure with message X and a second with message Y give errorMsg Y
            // followed by X.
            if (null != errorMsg) {
                msgSb.append(errorMsg);
                resultMap.put("errorMsg",msgSb.toString());
            } else {
                resultMap.put("errorMsg", msgSb.toString());
            }


        }
    }
}
