/*
 * Holds one SkuLv1 reference, supplied to the constructor and replaceable through setSkuLv1.
 */
package common.event;

import com.callalin.anyi.bean.SkuLv1;

public class SkuLv1Event {
    private SkuLv1 skuLv1;

    public SkuLv1Event(SkuLv1 skuLv1) {
        this.skuLv1 = skuLv1;
    }

    public SkuLv1 getSkuLv1() {
        return skuLv1;
    }

    public void setSkuLv1(SkuLv1 skuLv1) {
        this.skuLv1 = skuLv1;
    }
}
