package com.raltatec.crydcb.ui.fragment.main.contactlist;

import com.raltatec.crydcb.base.mvp.BaseView;

/**
 * <p>描述：see {@link MainContactFragment}</p>
 */
public interface MainMessageListView extends BaseView {
}
