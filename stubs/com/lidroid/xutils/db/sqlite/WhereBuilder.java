// Stand-in for the xUtils 2 WhereBuilder, which no registry serves: builds a WHERE clause of
// "col op ?" terms joined by AND, with the values kept apart as bound parameters.
package com.lidroid.xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class WhereBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().and(columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        join("AND");
        String o = op.trim().toUpperCase();
        if (value == null && ("=".equals(o) || "IS".equals(o))) {
            sql.append(columnName).append(" IS NULL");
        } else if (value == null && ("!=".equals(o) || "<>".equals(o) || "IS NOT".equals(o))) {
            sql.append(columnName).append(" IS NOT NULL");
        } else if (o.endsWith("IN") || o.endsWith("BETWEEN")) {
            // 集合或数组: IN (?,?..) / BETWEEN ? AND ?
            List<Object> values = new ArrayList<Object>();
            if (value instanceof Collection) {
                values.addAll((Collection<?>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) values.add(Array.get(value, i));
            }
            sql.append(columnName).append(' ').append(o);
            if (o.endsWith("IN")) {
                sql.append(" (");
                for (int i = 0; i < values.size(); i++) sql.append(i == 0 ? "?" : ",?");
                sql.append(')');
            } else {
                sql.append(" ? AND ?");
            }
            for (Object v : values) args.add(toDbValue(v));
        } else {
            sql.append(columnName).append(' ').append(op).append(" ?");
            args.add(toDbValue(value));
        }
        return this;
    }

    /** Adds another builder as one parenthesised term ("AND (...)"). */
    WhereBuilder and(WhereBuilder other) {
        if (other.sql.length() > 0) {
            join("AND");
            sql.append('(').append(other.sql).append(')');
            args.addAll(other.args);
        }
        return this;
    }

    private void join(String connector) {
        if (sql.length() > 0) sql.append(' ').append(connector).append(' ');
    }

    /** The bound values, in the order of the '?' in toString(). */
    public List<Object> getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return sql.toString();
    }

    /** Column value as stored: Boolean as 1/0, char as its code, Date as millis. */
    public static Object toDbValue(Object value) {
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        if (value instanceof Character) return (int) (Character) value;
        if (value instanceof Date) return ((Date) value).getTime();
        return value;
    }
}
