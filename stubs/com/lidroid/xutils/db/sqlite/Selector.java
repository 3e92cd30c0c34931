// Stand-in for the xUtils 2 Selector, which no registry serves:
// SELECT * FROM table [WHERE ...] [ORDER BY ...] [LIMIT n], values bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {

    private final Class<?> entityType;
    private final WhereBuilder where = new WhereBuilder();
    private final List<String> orderBy = new ArrayList<String>();
    private int limit;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        where.and(columnName, op, value);
        return this;
    }

    public Selector and(WhereBuilder whereBuilder) {
        where.and(whereBuilder);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add(desc ? columnName + " DESC" : columnName);
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The query for the given table name; its values are getArgs(). */
    public String toSql(String tableName) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(tableName).append('"');
        if (where.toString().length() > 0) sql.append(" WHERE ").append(where);
        for (int i = 0; i < orderBy.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orderBy.get(i));
        }
        if (limit > 0) sql.append(" LIMIT ").append(limit);
        return sql.toString();
    }

    /** Bound values as strings (rawQuery); SQLite applies the column's affinity when comparing. */
    public String[] getArgs() {
        List<Object> args = where.getArgs();
        String[] result = new String[args.size()];
        for (int i = 0; i < result.length; i++) {
            Object v = args.get(i);
            result[i] = v == null ? null : String.valueOf(v);
        }
        return result;
    }
}
