/*
 * Carries one UserCustomProperty reference. The constructor and setter store the object itself, so
 * changes made to it elsewhere are visible through getUserCustomProperty.
 */
package common.event;

import com.callalin.anyi.bean.UserCustomProperty;

public class UserCustomPropertyEvent {
    private UserCustomProperty userCustomProperty;

    public UserCustomPropertyEvent(UserCustomProperty userCustomProperty) {
        this.userCustomProperty = userCustomProperty;
    }

    public UserCustomProperty getUserCustomProperty() {
        return userCustomProperty;
    }

    public void setUserCustomProperty(UserCustomProperty userCustomProperty) {
        this.userCustomProperty = userCustomProperty;
    }
}
