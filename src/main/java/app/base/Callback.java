package app.base;

/**
 * 回调: BaseCallback.onReset(Callback) 的参数
 */
public interface Callback {
}
