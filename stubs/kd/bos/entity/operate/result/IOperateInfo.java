// Host stand-in: an operation info.
package kd.bos.entity.operate.result;

public interface IOperateInfo {
    String getMessage();
}
