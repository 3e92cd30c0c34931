package com.callalin.anyi.bean;

import common.ui.custom_tab.base.BaseTabBean;

/**
 * 搜索过滤选项卡
 */
public class SearchFilterTab extends BaseTabBean {

    /**
     * @param position 该tab的位置
     * @param title    菜单
     */
    public SearchFilterTab(int position, String title) {
        // Position and title are passed to BaseTabBean. This class adds no state of its own.
        super(position, title);
    }
}
