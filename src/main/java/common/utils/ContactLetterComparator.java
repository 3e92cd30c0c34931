/*
 * Orders contacts by each contact's first-letter string, putting "@" before every other value and
 * "#" after every other value. Any other pair of values is compared with String.compareTo.
 */
package common.utils;

import com.callalin.anyi.bean.ContactBean;

import java.util.Comparator;

/**
 * 联系人字母排序比较器
 */
public class ContactLetterComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        ContactBean c1 = (ContactBean)lhs;
        ContactBean c2 = (ContactBean)rhs;
        return compareFirstLetter(c1, c2);
    }

    //按名字首字母排序比较器
    public int compareFirstLetter(ContactBean c1, ContactBean c2) {
        String firstLetter1 = c1.getFirstLetter();
        String firstLetter2 = c2.getFirstLetter();
        if(firstLetter1 != null && firstLetter1.equals(firstLetter2)) {
            return 0;
        }
        // Equal values are checked first, so two "@" or two "#" give 0. A mixed pair is decided by
        // these two tests in order, e.g. ("@","#") gives -1 and ("#","@") gives 1.
        if("@".equals(firstLetter1) || "#".equals(firstLetter2)) {
            return -1;
        }
        if("#".equals(firstLetter1) || "@".equals(firstLetter2)) {
            return 1;
        }
        return  firstLetter1.compareTo(firstLetter2);
    }
}
