/*
 * Stand-in for QMUI Android's QMUIDialogAction (QMUI is not served here): a button at the foot of a
 * QMUIDialog.
 */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        /**
         * @param index the action's place among the dialog's actions, from 0
         */
        void onClick(QMUIDialog dialog, int index);
    }
}
