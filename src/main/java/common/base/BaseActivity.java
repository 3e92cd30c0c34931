package common.base;

/**
 * Activity基类。生命周期模板和界面辅助方法都在BaseFragmentActivity里，子类实现IViewControl的各步骤。
 */
public abstract class BaseActivity extends BaseFragmentActivity {
}
