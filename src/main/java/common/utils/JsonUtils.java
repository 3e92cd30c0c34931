/*
 * Converts between JSON text, org.json objects, plain Java maps and lists, and Gson-mapped beans
 * through one shared Gson instance. Several parsers expect an envelope whose data field holds an
 * object or an array. They drill into it with org.json, turn the chosen part back into text and
 * hand that to Gson, and parseJsonList maps arrays element by element. jsonToMap, jsonToList and
 * unwrapJsonValue call one another to strip org.json wrappers from nested values at any depth.
 */
package common.utils;

import com.callalin.anyi.bean.MsMessage;
import com.callalin.anyi.bean.SkuProperty;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Every static method here shares this one Gson instance.
     */
    private static Gson gson = new Gson();

    /**
     * 将给定的Map或Iterable对象转化为通用数据对象，即JSONObject或JSONArray
     * 否则，直接返回
     *
     * @param src 给定的数据对象
     * @return toJsonCompatible之后数据对象
     * @throws JSONException
     */
    public static Object toJsonCompatible(Object src) throws JSONException {
        Object result;
        // The conversion recurses through every level, so a map of lists of maps becomes nested
        // JSONObject and JSONArray values. Each map key goes through toString, a null map value
        // makes put drop that key, and values of any other type come back unchanged.
        if (src instanceof Map) {
            //将Map转化为JSONObject对象
            JSONObject jsonObject = new JSONObject();
            Map<?, ?> srcMap = (Map<?, ?>) src;
            for (Object key : srcMap.keySet()) {
                jsonObject.put(key.toString(), toJsonCompatible(srcMap.get(key)));
            }
            result = jsonObject;
        } else if (src instanceof Iterable) {
            //将Iterable转化为JSONArray对象
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) src) {
                array.put(toJsonCompatible(item));
            }
            result = array;
        } else result = src;
        return result;
    }

    public static String toJson(Object payload) {
        return gson.toJson(payload);
    }

    /**
     * 判断给定的JSONObject对象是否为空
     *
     * @param jsonObject 给定的JSONObject对象
     * @return 是否为空
     */
    public static boolean isEmptyJson(JSONObject jsonObject) {
        //如果JSONObject的键集合为空，即JsonObject为空
        return jsonObject.names() == null;
    }

    /**
     * 从给定的通用数据对象中根据KEY获得一个键值对映射表
     *
     * @param jsonObject 给定的通用数据对象
     * @param key        给定的KEY
     * @return 数据对应的映射表
     * @throws JSONException
     */
    public static Map<String, Object> parseMap(JSONObject jsonObject, String key) throws JSONException {
        // getJSONObject throws JSONException when the key is missing or its value is not an
        // object, so there is no empty-map fallback.
        JSONObject nestedJsonObject = jsonObject.getJSONObject(key);
        return jsonToMap(nestedJsonObject);
    }

    /**
     * 递归实现，将通用数据对象转化安卓JAVA能够识别的Map对象
     *
     * @param jsonObject 给定的通用数据对象
     * @return JSONObject转化的Map
     * @throws JSONException
     */
    public static Map<String, Object> jsonToMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> result = new HashMap<String, Object>();
        //遍历JSONObject中所有的键
        Iterator<?> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            //判断键对应的值是否为JSONObject或者JSONArray
            //如果不是，则不需要转化
            Object value = jsonObject.get(key);
            // Nested objects and arrays become Map and List here and JSON null becomes Java null,
            // so the result holds no org.json types.
            value = unwrapJsonValue(value);
            result.put(key, value);
        }

        return result;
    }

    /**
     * 递归实现，将通用数据对象类型JSONArray转化为JAVA的列表
     *
     * @param array 通用数据对象类型JSONArray
     * @return 转化后的JAVA列表
     * @throws JSONException
     */
    public static List jsonToList(JSONArray array) throws JSONException {
        List res = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object elem = array.get(i);
            elem = unwrapJsonValue(elem);
            res.add(elem);
        }

        return res;
    }

    /**
     * 如果给定的Json数据对象是JSONObject或者JSONArray，递归将通用对象转化安卓JAVA能够识别的类型
     *
     * @param value 给定的Json数据对象
     * @return 转化后的数据对象，为Map, List或者其它常用数据类型，
     * 因此，该函数经常与jsonToList, jsonToMap函数配合使用
     * @throws JSONException
     */
    private static Object unwrapJsonValue(Object value) throws JSONException {
        // JSON null is the JSONObject.NULL sentinel, so it is turned into Java null before the
        // type checks.
        if (JSONObject.NULL.equals(value)) value = null;
        else if (value instanceof JSONObject) {
            value = jsonToMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            value = jsonToList((JSONArray) value);
        }
        return value;
    }

    /**
     * 将原始Json串中的标准数据格式中的data字段解析转换为指定类对应的JAVA对象集合
     *
     * @param jsonInput  原始Json串
     * @param clazz      映射类
     * @param dataKeyStr data中的字段
     * @return 转化后的JAVA集合
     * @throws JSONException
     */
    public static <T> List<T> parseNestedList(String jsonInput, Class<T> clazz, String dataKeyStr) throws JSONException {
        // Expects {"data": {dataKeyStr: [...]}}, and a missing level or a wrong type throws
        // JSONException. The array is serialized back to text so Gson can map it.
        JSONObject dataJson = new JSONObject(jsonInput).getJSONObject("data");
        JSONArray jsonArray = dataJson.getJSONArray(dataKeyStr);
        jsonInput = jsonArray.toString();
        return parseJsonList(jsonInput, clazz);
    }

    /**
     * 解析字符串数据，将其转化为给定类的JAVA对象列表
     *
     * @param jsonInput 给定的Json数据字符串
     * @param clazz     映射类
     * @return 映射后的JAVA对象列表
     * @throws JSONException
     */
    public static <T> List<T> parseDataList(String jsonInput, Class<T> clazz) throws JSONException {
        // Here data itself must be the array.
        String listString = new JSONObject(jsonInput).getJSONArray("data").toString();
        return parseJsonList(listString, clazz);
    }

    /**
     * 解析字符串数据，将其转化为给定类的JAVA对象列表
     *
     * @param jsonInput 给定的Json数据字符串
     * @param clazz     映射类
     * @return 映射后的JAVA对象列表
     */
    public static <T> List<T> parseJsonList(String jsonInput, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // getAsJsonArray throws IllegalStateException when the text is not a JSON array, and that
        // exception is not caught.
        JsonArray jsonArray = new JsonParser().parse(jsonInput).getAsJsonArray();
        for (JsonElement json : jsonArray) {
            // Each element is mapped on its own, so an element Gson cannot map is printed and
            // dropped, and the list can end up shorter than the array.
            try {
                T entity = gson.fromJson(json, clazz);
                list.add(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return list;
    }

    public static <T> List<T> parseMessageList(String jsonInput, Class<T> clazz) {
        // The envelope is read through MsMessage, its data part is serialized again with Gson, and
        // that text must be a JSON array for parseJsonList.
        MsMessage msMessage = gson.fromJson(jsonInput, MsMessage.class);
        String list = gson.toJson(msMessage.getData());
        return parseJsonList(list, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 解析单个的Data字段对象
     *
     * @param jsonInput 给定的Json数据字符串
     * @param clazz     映射类
     * @return 映射后的JAVA对象
     * @throws JSONException
     */
    public static <T> T parseDataObject(String jsonInput, Class<T> clazz) throws JSONException {
        // data must be an object here, and its text is mapped straight to clazz.
        String dataString = new JSONObject(jsonInput).getJSONObject("data").toString();
        return gson.fromJson(dataString, clazz);
    }

    /**
     * 从给定的原始串中解析数据，转化为给定的类
     *
     * @param jsonInput     给定的原始Json串
     * @param clazz         映射类
     * @param nestedDataStr 嵌套字段
     * @return 映射后的JAVA对象
     * @throws JSONException
     */
    public static <T> T parseNestedObject(String jsonInput, Class<T> clazz, String nestedDataStr) throws JSONException {
        JSONObject dataObject = new JSONObject(jsonInput).getJSONObject("data");
        // Goes one level deeper than parseDataObject, so data.nestedDataStr must also be an
        // object.
        String dataString = dataObject.getJSONObject(nestedDataStr).toString();
        return gson.fromJson(dataString, clazz);
    }

    /**
     * Takes a Type rather than a Class, so generic targets such as a list of beans can be given
     * through a Gson TypeToken.
     */
    public static <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String extractHint(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when hint is absent, so malformed input and a missing hint both
            // yield an empty string.
            String payload = jsonObject.getString("hint");
            return payload;
        } catch (JSONException e) {
            e.printStackTrace();

            return "";
        }

    }

    public static <W> String toJsonString(Map<String, W> map) {
        return gson.toJson(map);
    }

    public static boolean hasPropertyGrade(SkuProperty.PropertyGrades grades, JSONObject json) {
        try {
            // Looks up json[propertyId][gradeId]. org.json's get throws for a missing key instead
            // of returning null, and the empty catch turns that into false. The result is
            // therefore true only when both levels exist.
            if (json.getJSONObject(String.valueOf(grades.get_property_id())).get(String.valueOf(grades.getId())) != null) {
                return true;
            }
        } catch (JSONException e) {
        }
        return false;
    }
}
