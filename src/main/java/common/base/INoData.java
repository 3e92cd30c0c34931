/*
 * Switches a screen among loading, two empty, failure and real content.
 */
package common.base;

public interface INoData {

    void showLoadingView();
    void showEmptyView();
    void showEmptyViewSecond();
    void showFailView();
    void showRealView();
}
