/*
 * Holds one MobileType.Models value, set in the constructor and replaceable through setModels.
 * toString embeds that value's own string form.
 */
package common.event;

import com.callalin.anyi.bean.MobileType;

public class MobileTypeEvent {
    private MobileType.Models models;

    public MobileTypeEvent(MobileType.Models models) {
        this.models = models;
    }

    public MobileType.Models getModels() {
        return models;
    }

    public void setModels(MobileType.Models models) {
        this.models = models;
    }

    @Override
    public String toString() {
        return "MobileTypeEvent{" +
                "models=" + models +
                '}';
    }
}
