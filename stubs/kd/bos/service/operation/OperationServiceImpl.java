// Host stand-in: operations set the status and save.
package kd.bos.service.operation;

import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class OperationServiceImpl {
    private static final Map<String, String> STATUS = Map.of("save", "A", "submit", "B", "audit", "C", "saveafteraudit", "C");

    /**
     * Ignores the option and runs no validators, unlike the platform's operation service.
     */
    public OperationResult localInvokeOperation(String operationKey, DynamicObject[] dynamicObjects, OperateOption option) {
        if (!STATUS.containsKey(operationKey)) {
            return new OperationResult("unknown operation: " + operationKey);
        }
        for (DynamicObject record : dynamicObjects) {
            record.set("status", STATUS.get(operationKey));
            new HRBaseServiceHelper(record.entityName).save(new DynamicObject[]{record});
        }
        return new OperationResult(null);
    }
}
