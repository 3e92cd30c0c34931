/*
 * Orders NearCommunity items by ascending getCreated value. When the comparison throws, for
 * example on a missing created value, the pair counts as equal.
 */
package common.utils;

import com.callalin.anyi.bean.NearCommunity;

import java.util.Comparator;

/**
 * 通过时间进行排序
 */
public class SortByTimeUtils implements Comparator<NearCommunity> {

    @Override
    public int compare(NearCommunity nearCommunity, NearCommunity t1) {
        int result = 0;
        try {
            result = nearCommunity.getCreated().compareTo(t1.getCreated());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
