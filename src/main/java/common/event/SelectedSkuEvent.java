/*
 * Holds a single SelectedSku reference, given at construction and replaceable through setSku.
 */
package common.event;

import com.callalin.anyi.bean.SelectedSku;

public class SelectedSkuEvent {
    private SelectedSku sku;

    public SelectedSkuEvent(SelectedSku sku) {
        this.sku = sku;
    }

    public SelectedSku getSku() {
        return sku;
    }

    public void setSku(SelectedSku sku) {
        this.sku = sku;
    }
}
