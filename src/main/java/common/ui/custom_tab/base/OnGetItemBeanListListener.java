package common.ui.custom_tab.base;

import java.util.List;

/**
 * 提供第tab个标签弹出列表的数据
 */
public interface OnGetItemBeanListListener {

    <U extends BaseItemBean> List<U> getItemBeanList(int tab);
}
