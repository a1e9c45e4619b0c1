/*
 * Single-method callback whose onClick is handed a PromptButton.
 */
package com.raltatec.crydcb.promptdialog;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
