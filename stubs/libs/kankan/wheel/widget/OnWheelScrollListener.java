/*
 * Stand-in for android-wheel's OnWheelScrollListener (kankan.wheel.widget), which no registry
 * serves. The project's own com.bc.ritao.ui.view.wheelcity.OnWheelScrollListener already declares
 * onScrollingStarted/onScrollingFinished(WheelView) for this WheelView, so this one only joins
 * that interface under the name LocationWheel imports.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener extends com.bc.ritao.ui.view.wheelcity.OnWheelScrollListener {
}
