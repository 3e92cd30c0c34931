package common.base;

/**
 * 界面生命周期的各步骤，由基类按顺序调用
 */
public interface IViewControl {

    /** 读取参数（Intent等） */
    void initParmers();

    /** 设置布局、查找控件 */
    void initViews();

    /** 填充数据、设置监听 */
    void initValues();

    /** 销毁时释放资源 */
    void releaseOnDestory();

    /** 点击事件，按控件id分发 */
    void onClickable(int id);
}
