/*
 * Holds the fineness choices in a shared, modifiable static list and finds a value's position by
 * exact double equality.
 */
package common.utils;

import com.callalin.anyi.bean.Fineness;

import java.util.ArrayList;
import java.util.List;

/**
 * 成色选项，从旧到新；最后一项"全新"是默认值。
 */
public class FinenessOptions {

    public static List<Fineness> list = new ArrayList<Fineness>();

    static {
        list.add(new Fineness(7, "七成新及以下"));
        list.add(new Fineness(8, "八成新"));
        list.add(new Fineness(9, "九成新"));
        list.add(new Fineness(9.5, "九五新"));
        list.add(new Fineness(9.9, "九九新"));
        list.add(new Fineness(10, "全新"));
    }

    /**
     * 成色值所在的位置，没有时为 0
     */
    public static int indexOf(double value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFinenessValue() == value) {
                return i;
            }
        }
        // An unknown value maps to 0, the lowest option, not to the "全新" default at the end.
        return 0;
    }
}
