/*
 * Wraps a list of MobileProperty items. The constructor and setter keep the given list reference
 * without copying it, so later changes to that list show through the getter.
 */
package common.event;

import com.callalin.anyi.bean.MobileProperty;

import java.util.List;

public class MobilePropertyEvent {
    private List<MobileProperty> mobileProperties;

    public MobilePropertyEvent(List<MobileProperty> mobileProperties) {
        this.mobileProperties = mobileProperties;
    }

    public List<MobileProperty> getMobileProperties() {
        return mobileProperties;
    }

    public void setMobileProperties(List<MobileProperty> mobileProperties) {
        this.mobileProperties = mobileProperties;
    }

    @Override
    public String toString() {
        // List contents are printed through each element's own toString.
        return "MobilePropertyEvent{" +
                "mobileProperties=" + mobileProperties +
                '}';
    }
}
