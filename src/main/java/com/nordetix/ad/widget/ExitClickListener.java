/*
 * Callback run when the exit dialog's exit button is clicked.
 */
package com.nordetix.ad.widget;

public interface ExitClickListener {
    void onExit();
}
