/*
 * Formats names and text for display. Names pass through formatName, which swaps in the user's own
 * label for a contact when the signed-in user has that switch on. The trust lines collect such
 * names, and reliedText joins them into one sentence. The photo helpers pull one field from each
 * photo, drop empty values, and can join the rest with commas. Several public methods are aliases
 * that forward unchanged.
 */
package common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.callalin.anyi.bean.GoodsDetail;
import com.callalin.anyi.bean.GoodsPhoto;
import com.callalin.anyi.bean.OrderDetail;
import com.callalin.anyi.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 名字和文字的格式化（NameFormatter、TextConvertor 是同一个类）。
 */
public class ContactNameFormatter {

    /**
     * 打开了"替换好友名字"开关时，换成用户给这个联系人起的名字（ContactApi 载入的联系人表）
     */
    public static String formatName(Context context, int userId, String name) {
        UserInfo user = UserSession.getUserInfo();
        // The switch is stored per user under a key made of the enum name followed by the user id,
        // with a default of false. So when no user is signed in or nothing is saved, the given
        // name is kept.
        if (user != null && PreferenceUtils.getTypedPreference(context,
                AppConstants.PrefKey.IS_REPLACE_FRIEND_NAME.name() + user.getUser_id(), false)) {
            String contactName = AppConstants.ITEM_STATUS_MAP.get(userId);
            // An id missing from ITEM_STATUS_MAP, or one mapped to an empty string, also falls
            // back to the given name.
            if (!TextUtils.isEmpty(contactName)) {
                return contactName;
            }
        }
        return name;
    }

    public static String getDisplayName(Context context, int userId, String name) {
        return formatName(context, userId, name);
    }

    /**
     * null 和 "null" 显示为空
     */
    public static String format(Object value) {
        // Any object is shown through toString; for example, 5 becomes "5", and the text "null"
        // becomes "".
        return value == null || "null".equals(value.toString()) ? "" : value.toString();
    }

    /**
     * 信赖卖家的人，如 "A、B、C等5人信赖他"
     */
    public static String format(Context context, GoodsDetail detail) {
        List<String> names = new ArrayList<String>();
        // getItem must return non-null. A null sample list leaves names empty, which gives "".
        List<GoodsDetail.Item.ReliedUsersSample> users = detail.getItem().getRelied_users_sample();
        if (users != null) {
            for (GoodsDetail.Item.ReliedUsersSample user : users) {
                names.add(formatName(context, user.getUser_id(), user.getUsername()));
            }
        }
        // The count comes from the detail, not from the sample size, so it can exceed the number
        // of names listed.
        return reliedText(names, detail.getItem().getRelied_users_count());
    }

    public static String format(Context context, OrderDetail detail) {
        List<String> names = new ArrayList<String>();
        List<OrderDetail.RelySample> users = detail.getRely_sample();
        if (users != null) {
            for (OrderDetail.RelySample user : users) {
                names.add(formatName(context, user.getUser_id(), user.getContact_name()));
            }
        }
        return reliedText(names, detail.getRely_count());
    }

    /**
     * 最多列出三个名字，人数更多时写出总数；没有人时为空
     */
    private static String reliedText(List<String> names, int count) {
        // An empty sample gives "" even when the count is positive.
        if (names.isEmpty()) {
            return "";
        }
        // For example, names A, B, C, D with count 5 give "A、B、C等5人信赖他", and names A, B with count
        // 2 give "A、B信赖他".
        List<String> shown = names.size() > 3 ? names.subList(0, 3) : names;
        String text = TextUtils.join("、", shown);
        return count > shown.size() ? text + "等" + count + "人信赖他" : text + "信赖他";
    }

    /**
     * 去掉首尾空白后为空
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /**
     * 照片的 url（field 为 "filePath" 时取本地路径），跳过空值（如"添加照片"格）
     */
    public static List<String> extractFieldList(List<GoodsPhoto> photos, String field) {
        List<String> values = new ArrayList<String>();
        for (GoodsPhoto photo : photos) {
            // Any field value other than "filePath" reads the url.
            String value = "filePath".equals(field) ? photo.getFilePath() : photo.getUrl();
            if (!TextUtils.isEmpty(value)) {
                values.add(value);
            }
        }
        return values;
    }

    public static List<String> collectField(List<GoodsPhoto> photos, String field) {
        return extractFieldList(photos, field);
    }

    /**
     * 用逗号连接，如 "url1,url2"
     */
    public static String extractField(List<GoodsPhoto> photos, String field) {
        return TextUtils.join(",", extractFieldList(photos, field));
    }

    public static String joinField(List<GoodsPhoto> photos, String field) {
        return extractField(photos, field);
    }
}
