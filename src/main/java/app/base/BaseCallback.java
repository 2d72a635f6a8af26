/*
 * Callback base whose two reset hooks do nothing until a subclass overrides them.
 */
package app.base;

public abstract class BaseCallback {

    public void onReset(){};

    public void onReset(Callback callback){};
}
