package com.raltatec.crydcb.promptdialog;

/**
 * 提示框上的按钮，点击时交给 PromptButtonListener。除了作为回调参数，代码里没有用到它的成员。
 */
public class PromptButton {
}
