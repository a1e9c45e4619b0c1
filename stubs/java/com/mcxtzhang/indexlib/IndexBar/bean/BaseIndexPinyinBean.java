// Stand-in for IndexBar (com.github.mcxtzhang:SuspensionIndexBar, not served): a list item that IndexBar indexes by a text.
package com.mcxtzhang.indexlib.IndexBar.bean;

/** Items of IndexBar's source list may extend this to name the text they are indexed by. */
public abstract class BaseIndexPinyinBean {

    /** The text whose first letter (of its pinyin, for Chinese) is the item's index. */
    public abstract String getTarget();
}
