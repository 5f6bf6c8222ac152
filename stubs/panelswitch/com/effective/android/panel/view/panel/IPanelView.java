// Stand-in for PanelSwitchHelper's IPanelView (not served here): a panel that a trigger view opens.
package com.effective.android.panel.view.panel;

public interface IPanelView {

    /** Id of the view whose click opens this panel. */
    int getBindingTriggerViewId();

    /** Whether clicking the trigger again while the panel shows goes back to the keyboard. */
    boolean isTriggerViewCanToggle();

    boolean isShowing();
}
