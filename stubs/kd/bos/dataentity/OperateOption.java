// Host stand-in: operation options, ignored.
package kd.bos.dataentity;

public class OperateOption {
    public static OperateOption create() {
        return new OperateOption();
    }

    public void setVariableValue(String name, String value) {
    }
}
