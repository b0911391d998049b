/*
 * Bridges the platform's virtual-view accessibility calls to an ActionManager, which holds
 * keyboard and accessibility focus for virtual children of a host view. createNodeInfo copies the
 * manager's node info, findFocus reads one of the two focus ids, and performAction routes each
 * action by virtual id and action code. Both focus fields use Integer.MIN_VALUE to mean that no
 * virtual view holds that focus. Clicks on virtual views 0 and 1 go to a Chip, so the manager must
 * be a ChipTouchHelper for them.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.c0_2;

import app.chip.ChipTouchHelper;
import app.compat.NodeInfoCompat;
import app.compat.NodeProviderCompat;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityHelper extends NodeProviderCompat {
    public final ActionManager chipHost;

    public ChipAccessibilityHelper(ActionManager host) {
        super();
        this.chipHost = host;
    }

    @Override
    public final NodeInfoCompat createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) returns a new copy, so the wrapper does not share the
        // manager's node instance.
        AccessibilityNodeInfo nodeInfo =
                AccessibilityNodeInfo.obtain(this.chipHost.obtainNodeInfo(virtualViewId).info);
        return new NodeInfoCompat(nodeInfo);
    }

    @Override
    public final NodeInfoCompat findFocus(int focusType) {
        ActionManager helper = this.chipHost;
        // 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other value, including FOCUS_INPUT
        // (1), reads the keyboard focus id.
        int i = focusType == 2
                ? helper.accessibilityFocusedId
                : helper.keyboardFocusedId;

        // MIN_VALUE means no virtual view has that focus, so the result is null and no node is
        // built.
        return i == Integer.MIN_VALUE
                ? null
                : createNodeInfo(i);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        boolean zPerformClick;
        ActionManager helper = this.chipHost;
        View view = helper.hostView;
        // -1 addresses the host view itself, and that case is passed to the real view at the
        // bottom rather than to virtual-view handling.
        if (virtualViewId != -1) {
            if (action == 1) {
                zPerformClick = helper.requestKeyboardFocus(virtualViewId);
            } else if (action == 2) {
                zPerformClick = helper.clearKeyboardFocus(virtualViewId);
            } else if (action != 64) {
                // 128 is ACTION_CLEAR_ACCESSIBILITY_FOCUS, and it succeeds only for the id that
                // currently holds focus. The host is redrawn and a 65536 (focus cleared) event is
                // sent.
                if (action == 128) {
                    if (helper.accessibilityFocusedId == virtualViewId) {
                        helper.accessibilityFocusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        helper.sendEventForVirtualView(virtualViewId, 65536);
                        zPerformClick = true;
                    } else {
                        zPerformClick = false;
                    }
                } else {
                    // This cast requires the manager to be a ChipTouchHelper; any action other
                    // than 1, 2, 64 or 128 reaches it.
                    ChipTouchHelper chipHelper = (ChipTouchHelper) helper;
                    zPerformClick = false;
                    if (action == 16) {
                        Chip chip = chipHelper.chip;
                        // 16 is ACTION_CLICK. Id 0 clicks the chip itself, and id 1 runs the
                        // chip's close-icon listener.
                        if (virtualViewId == 0) {
                            zPerformClick = chip.performClick();
                        } else if (virtualViewId == 1) {
                            // The click sound plays and, when enabled, the click event is sent
                            // even without a listener, but the result is true only if a listener
                            // ran.
                            chip.playSoundEffect(0);
                            View.OnClickListener onClickListener = chip.onCloseIconClickListener;
                            if (onClickListener != null) {
                                onClickListener.onClick(chip);
                                zPerformClick = true;
                            }
                            if (chip.touchHelperEnabled) {
                                // Event type 1 is TYPE_VIEW_CLICKED, reported for virtual view 1.
                                chip.touchHelper.sendEventForVirtualView(1, 1);
                            }
                        }
                    }
                }
            } else {
                AccessibilityManager accessibilityManager = helper.accessibilityManager;
                // 64 is ACTION_ACCESSIBILITY_FOCUS; it is refused unless accessibility and touch
                // exploration are both on.
                if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                    zPerformClick = false;
                } else {
                    int i = helper.accessibilityFocusedId;
                    // Focusing the current holder again returns false. Example: if id 0 holds
                    // focus and id 1 asks for it, id 0 gets event 65536, the field becomes 1, and
                    // id 1 gets 32768 (focused).
                    if (i !=
                            virtualViewId) {
                        if (i != Integer.MIN_VALUE) {
                            helper.accessibilityFocusedId = Integer.MIN_VALUE;
                            helper.hostView.invalidate();
                            helper.sendEventForVirtualView(i, 65536);
                        }
                        helper.accessibilityFocusedId = virtualViewId;
                        view.invalidate();
                        helper.sendEventForVirtualView(virtualViewId, 32768);
                        zPerformClick = true;
                    } else {
                        zPerformClick = false;
                    }
                }
            }
        } else {
            WeakHashMap weakHashMap = c0_2.a;
            zPerformClick = view.performAccessibilityAction(action, arguments);
        }
        return zPerformClick;
    }
}
