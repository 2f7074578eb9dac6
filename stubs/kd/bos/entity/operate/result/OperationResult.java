// Host stand-in: an operation result.
package kd.bos.entity.operate.result;

import java.util.List;

public class OperationResult {
    private final String message;

    public OperationResult(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return message == null;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Always empty, unlike the platform's error list.
     */
    public List<IOperateInfo> getAllErrorOrValidateInfo() {
        return List.of();
    }
}
