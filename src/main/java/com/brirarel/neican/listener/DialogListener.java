/*
 * Argument-less callback pair for a dialog's confirm and cancel choices.
 */
package com.brirarel.neican.listener;

public interface DialogListener {

    void onConfirm();

    void onCancel();
}
