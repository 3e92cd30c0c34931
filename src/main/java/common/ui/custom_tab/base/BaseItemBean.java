/*
 * Base for popup-list item beans. The name and selected flag go through the accessors. The id is
 * assigned only by the id constructor, since no accessor for it exists here.
 */
package common.ui.custom_tab.base;

/**
 * 弹出列表项数据：名称和是否选中
 */
public class BaseItemBean {

    // transient: the beans extending this declare their own fields of these names for Gson
    private transient int id;
    private transient String name;
    private transient boolean isSelected;

    public BaseItemBean() {
    }

    /**
     * Leaves id at 0.
     */
    public BaseItemBean(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }

    /**
     * Leaves isSelected false.
     */
    public BaseItemBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
