/*
 * Wraps a list of Property_groups. The reference passed in is kept as is, without a copy, and may
 * be null.
 */
package common.event;

import com.callalin.anyi.bean.Property_groups;

import java.util.List;

public class PropertyGroupsEvent {
    private List<Property_groups> propertyGroups;

    public PropertyGroupsEvent(List<Property_groups> propertyGroups) {
        this.propertyGroups = propertyGroups;
    }

    public List<Property_groups> getPropertyGroups() {
        return propertyGroups;
    }

    public void setPropertyGroups(List<Property_groups> propertyGroups) {
        this.propertyGroups = propertyGroups;
    }

    @Override
    public String toString() {
        // List contents are rendered through each element's own toString.
        return "MobileItemEvent{" +
                "property_item_groups=" + propertyGroups +
                '}';
    }
}
