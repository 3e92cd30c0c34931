package common.ui.custom_tab.base;

/**
 * 标签数据：序号和名称
 */
public class BaseTabBean {

    // transient: the beans extending this declare their own fields of these names for Gson
    private transient int id;
    private transient String name;

    public BaseTabBean() {
    }

    public BaseTabBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
